/*
 * Finds the entry activity through the package manager's launch intent instead of naming a class,
 * so the test follows what the manifest marks as the launcher. It then renders the decor view into
 * a bitmap and checks the unlit letters and one sampled pixel.
 */
package pl.renlenia.holo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher does, saves its first screen as target/main-screen.png and checks
 * what a user sees there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	@Test
	public void launcherOpensTheLightMainScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		// Throws if the launch component is missing or is not an Activity.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		// Runs the tasks still posted on the main looper, so the first screen is settled before it
		// is drawn.
		shadowOf(Looper.getMainLooper()).idle();

		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The target folder must already exist relative to the working directory, or the stream
		// throws and the test fails. The screenshot is saved before any assertion, so a failing
		// run still leaves the image.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		assertTrue(activity instanceof HoloCompass);
		int text = context.getColor(R.color.dim_foreground_holo_light);
		String letters = "";
		for (int id : new int[] { R.id.north, R.id.east, R.id.south, R.id.west }) {
			TextView letter = activity.findViewById(id);
			letters += letter.getText();
			assertEquals(text, letter.getCurrentTextColor());
		}
		// No heading is ever sent, so no letter is lit and all four keep the dim light colour.
		assertEquals("NESW", letters);
		// Samples the pixel at a quarter of the width and three quarters of the height using
		// integer division; a 320 by 470 window gives pixel (80, 352).
		assertEquals(context.getColor(R.color.mygreylight),
				shot.getPixel(shot.getWidth() / 4, shot.getHeight() * 3 / 4));
	}
}
