/*
 * Stand-in for cocos2d's CCDirector (engine and renderer are not rebuilt). It draws nothing, but
 * while its scene runs and it is resumed, it runs every scheduled callback once a frame on the
 * main thread, with the animation interval as delta.
 */
package org.cocos2d.nodes;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {

    private static CCDirector sharedDirector;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View openGLView;
    private CCNode runningScene;
    private float animationInterval = 1.0f / 60;

    private final Runnable frame = new Runnable() {
        public void run() {
            runningScene.step(animationInterval);
            startAnimation();
        }
    };

    public static CCDirector sharedDirector() {
        if (sharedDirector == null) {
            sharedDirector = new CCDirector();
        }
        return sharedDirector;
    }

    public void attachInView(View view) {
        openGLView = view;
    }

    public View getOpenGLView() {
        return openGLView;
    }

    /** Nothing is drawn, so the orientation changes nothing visible. */
    public void setDeviceOrientation(int orientation) {
    }

    /** Nothing is drawn, so there is no frame rate to show. */
    public void setDisplayFPS(boolean display) {
    }

    public void setAnimationInterval(double interval) {
        animationInterval = (float) interval;
    }

    /** The window size in pixels, from the display metrics of the attached view's context. */
    public CGSize winSize() {
        DisplayMetrics metrics = openGLView.getContext().getResources().getDisplayMetrics();
        return CGSize.make(metrics.widthPixels, metrics.heightPixels);
    }

    public void runWithScene(CCScene scene) {
        runningScene = scene;
        startAnimation();
    }

    public void onPause() {
        handler.removeCallbacks(frame);
    }

    public void onResume() {
        if (runningScene != null) {
            startAnimation();
        }
    }

    /** Stops the frames for good; the next sharedDirector() is a new director. */
    public void end() {
        handler.removeCallbacks(frame);
        runningScene = null;
        openGLView = null;
        if (sharedDirector == this) {
            sharedDirector = null;
        }
    }

    /** Posts the next frame, one animation interval from now, in place of any pending one. */
    private void startAnimation() {
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, (long) (animationInterval * 1000));
    }
}
