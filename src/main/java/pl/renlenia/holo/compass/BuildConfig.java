package pl.renlenia.holo.compass;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
