/*
 * Runs AboutActivity under Robolectric with native graphics and checks two things: its text
 * colours follow the integer "device" extra, falling back to the light palette when the extra is
 * absent, and the rate button starts a view intent for the store page.
 */
package pl.renlenia.holo.compass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutActivityTest {

	/**
	 * The application context both builds the intents and resolves the expected colours and
	 * strings, so the checks follow the resources rather than fixed values.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	private Activity start(Intent intent) {
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// and are styled before findViewById reads them.
		return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
	}

	private static int textColour(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void paletteFollowsTheDeviceExtraAndDefaultsToLight() {
		// A "device" value of 2 must give the white dark-palette text; the second start sends no
		// extra at all, so it exercises the default.
		Intent dark = new Intent(context, AboutActivity.class).putExtra("device", 2);
		Activity activity = start(dark);
		assertEquals(context.getColor(R.color.mywhitelight), textColour(activity, R.id.madeText));
		assertEquals(context.getString(R.string.madestring),
				((TextView) activity.findViewById(R.id.madeText)).getText().toString());

		activity = start(new Intent(context, AboutActivity.class));
		assertEquals(context.getColor(R.color.dim_foreground_holo_light),
				textColour(activity, R.id.madeText));
		assertEquals(context.getColor(R.color.dim_foreground_holo_light),
				textColour(activity, R.id.rateBtn));
	}

	@Test
	public void rateOpensTheStorePage() {
		Activity activity = start(new Intent(context, AboutActivity.class));
		activity.findViewById(R.id.rateBtn).performClick();
		// Nothing is launched; the shadow only records the intent the click passed to
		// startActivity, and here it gives back the first one still waiting.
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=pl.renlenia.holo.compass",
				rate.getDataString());
	}
}
