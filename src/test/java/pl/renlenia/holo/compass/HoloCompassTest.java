package pl.renlenia.holo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;

import com.badlogic.gdx.physics.box2d.Body;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HoloCompassTest {

	/**
	 * Expected top-left pixels of the dial image in the light and dark themes, compared as raw
	 * ARGB ints.
	 */
	private static final int LIGHT_DIAL = 0xffb03030;
	private static final int DARK_DIAL = 0xffffb74d;

	private final Context context = RuntimeEnvironment.getApplication();
	private final Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
	private ShadowSensorManager sensors;

	/**
	 * Runs before each test builds its activity, so the orientation sensor is already registered
	 * with the shadow manager when the activity starts.
	 */
	@Before
	public void addOrientationSensor() {
		sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(orientation);
	}

	private ActivityController<HoloCompass> start() {
		return Robolectric.buildActivity(HoloCompass.class).setup();
	}

	private void heading(float degrees) {
		// Only values[0], the azimuth, carries the heading; the event goes straight to every
		// listener registered at that moment, so after a pause it reaches nobody.
		sensors.sendSensorEventToListeners(SensorEventBuilder
				.newBuilder(orientation, new float[] { degrees, 0, 0 }).setTimestamp(1).build());
	}

	private static void run(int seconds) {
		// Advances the paused main looper's clock and runs every post that falls due; at a 1/60 s
		// frame interval, 20 seconds is 1200 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** The letters shown in holo blue, in N, E, S, W order; the others must have textColour. */
	private String lit(Activity activity, int textColour) {
		// Each letter that is not lit must have the given colour, so every call also checks the
		// unlit palette; a heading of 90.4 yields "E".
		String lit = "";
		for (int id : new int[] { R.id.north, R.id.east, R.id.south, R.id.west }) {
			TextView letter = activity.findViewById(id);
			if (letter.getCurrentTextColor() == context.getColor(R.color.holo_blue_dark)) {
				lit += letter.getText();
			} else {
				assertEquals(textColour, letter.getCurrentTextColor());
			}
		}
		return lit;
	}

	private static int colour(Drawable drawable) {
		// getCurrent picks the state-selected drawable, and the cast fails unless that drawable is
		// a bitmap.
		return ((BitmapDrawable) drawable.getCurrent()).getBitmap().getPixel(0, 0);
	}

	private static Dialog openMenu(Activity activity) {
		activity.findViewById(R.id.dialogBtn).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void headingShowsAngleAndLightsItsSector() {
		Activity activity = start().get();
		heading(90.4f);
		// 90.4 is shown as "90", with the fraction dropped.
		assertEquals("90\u00B0", ((TextView) activity.findViewById(R.id.angleText)).getText());
		assertEquals("E", lit(activity, context.getColor(R.color.dim_foreground_holo_light)));
	}

	@Test
	public void sectorBoundsBelongToTheDiagonals() {
		Activity activity = start().get();
		int text = context.getColor(R.color.dim_foreground_holo_light);
		// Each heading is paired with the letters it should light. 22.9 still lights N while 23
		// lights NE, and 67 is NE while 67.5 is E, so each diagonal covers about 23 to 67 around
		// its centre. Two letters light in N, E, S, W order, which is why southeast reads "ES".
		float[] degrees = { 0, 22.9f, 23, 67, 67.5f, 112.9f, 113, 157, 157.5f, 203, 247, 250, 293,
				337, 337.5f, 359.7f };
		String[] expected = { "N", "N", "NE", "NE", "E", "E", "ES", "ES", "S", "SW", "SW", "W",
				"NW", "NW", "N", "N" };
		for (int i = 0; i < degrees.length; i++) {
			heading(degrees[i]);
			// The heading is the failure message, so a broken case names itself.
			assertEquals(degrees[i] + "", expected[i], lit(activity, text));
		}
		// The last heading, 359.7, shows "359", not "360", so the angle is truncated rather than
		// rounded.
		assertEquals("359\u00B0", ((TextView) activity.findViewById(R.id.angleText)).getText());
	}

	@Test
	public void dialTurnsTowardTheHeadingWhileResumed() {
		ActivityController<HoloCompass> controller = start();
		// The sprite is read once; the same object is checked across the pause and resume.
		CCSprite dial = HoloCompassScene.HoloCompassLayer._pointer;
		heading(90);
		run(20);
		// A heading of 90 settles near -90 degrees of sprite rotation, within 10.
		assertEquals(-90, dial.getRotation(), 10);
		Body body = HoloCompassScene.HoloCompassLayer.pointerBody;
		// The sprite mirrors its body: rotation is the body angle negated and turned into degrees,
		// and x is the body's x times 32.
		assertEquals((float) Math.toDegrees(-body.getAngle()), dial.getRotation(), 0.01f);
		assertEquals(body.getPosition().x * 32, dial.getPosition().x, 0.01f);

		// The 180 heading arrives before the pause, and the pause must then stop both the sensor
		// listener and the frames, so the rotation stays exactly where it was.
		heading(180);
		controller.pause();
		assertFalse(sensors.hasListener(controller.get()));
		float paused = dial.getRotation();
		run(5);
		assertEquals(paused, dial.getRotation(), 0);

		controller.resume();
		// After resume the activity must register again for the orientation sensor, and the
		// pending 180 heading drives the dial to about -180.
		assertTrue(sensors.hasListener(controller.get(), orientation));
		run(20);
		assertEquals(-180, dial.getRotation(), 10);
	}

	@Test
	public void dialTurnsTheShortWayRound() {
		start();
		CCSprite dial = HoloCompassScene.HoloCompassLayer._pointer;
		heading(350);
		run(20);
		float before = dial.getRotation();
		heading(10);
		run(20);
		// Going from 350 to 10 is a +20 step the short way, so the rotation must change by about
		// -20, not +340.
		assertEquals(-20, dial.getRotation() - before, 10);
	}

	@Test
	public void dialImageFollowsWindowWidthAndTheme() {
		String[] qualifiers = { "w320dp-h480dp", "w480dp-h800dp", "w540dp-h960dp",
				"w360dp-h640dp-xhdpi", "w600dp-h1024dp" };
		// Expected dial image widths in pixels, one per qualifier set; the 600dp window expects
		// 40, the same as the smallest.
		int[] widths = { 40, 60, 68, 90, 40 };
		for (int i = 0; i < qualifiers.length; i++) {
			RuntimeEnvironment.setQualifiers(qualifiers[i]);
			ActivityController<HoloCompass> controller = start();
			Bitmap image = HoloCompassScene.HoloCompassLayer._pointer.getTexture();
			assertEquals(qualifiers[i], widths[i], image.getWidth());
			assertEquals(LIGHT_DIAL, image.getPixel(0, 0));
			// Tearing down each activity makes the next start rebuild the scene and replace
			// _pointer.
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void menuOpensFromButtonAndKeyAndBackClosesAndGoesWithTheScreen() {
		ActivityController<HoloCompass> controller = start();
		Activity activity = controller.get();
		Dialog dialog = openMenu(activity);
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.backBtn).performClick();
		assertFalse(dialog.isShowing());

		// The same Dialog object is shown again by the menu key, and onKeyDown must report the key
		// as handled.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertTrue(dialog.isShowing());
		controller.pause().stop().destroy();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void changeThemeStoresTheOtherThemeForTheNextStart() {
		ActivityController<HoloCompass> light = start();
		Dialog dialog = openMenu(light.get());
		dialog.findViewById(R.id.changeThemeBtn).performClick();
		assertEquals(context.getString(R.string.restartstring), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.findViewById(R.id.changeThemeBtn).isClickable());
		assertFalse(dialog.findViewById(R.id.changeThemeBtn).isFocusable());
		light.pause().stop().destroy();

		Activity dark = start().get();
		int white = context.getColor(R.color.mywhitelight);
		assertEquals(0xff1a1a1a, colour(dark.findViewById(R.id.mainLayout).getBackground()));
		assertEquals(0xff333333, colour(dark.findViewById(R.id.topbar).getBackground()));
		assertEquals(0xff333333, colour(dark.findViewById(R.id.dialogBtn).getBackground()));
		assertEquals(white, ((TextView) dark.findViewById(R.id.appName)).getCurrentTextColor());
		assertEquals(DARK_DIAL, HoloCompassScene.HoloCompassLayer._pointer.getTexture().getPixel(0, 0));
		// 210 lies in the southwest diagonal band, so "SW" is lit and N, E, S and W stay white.
		heading(210);
		assertEquals("SW", lit(dark, white));

		dialog = openMenu(dark);
		TextView title = dialog.findViewById(R.id.dialogText);
		assertEquals(white, title.getCurrentTextColor());
		assertEquals(0xff454545, colour(dialog.findViewById(R.id.exitBtn).getBackground()));
		dialog.findViewById(R.id.changeThemeBtn).performClick();
		// Switching back from dark must store "1"; the null default makes a missing key fail the
		// check.
		assertEquals("1", context.getSharedPreferences("Preferences", 0).getString("theme_list", null));
	}

	@Test
	public void aboutOpensInTheCurrentPalette() {
		Activity activity = start().get();
		openMenu(activity).findViewById(R.id.aboutBtn).performClick();
		Intent about = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		// The light palette passes device 1, and the same intent then drives AboutActivity just as
		// a real launch would.
		assertEquals(1, about.getIntExtra("device", 0));

		Activity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		TextView version = screen.findViewById(R.id.versionText);
		assertEquals(context.getString(R.string.versionstring), version.getText().toString());
		assertEquals(context.getColor(R.color.dim_foreground_holo_light),
				version.getCurrentTextColor());
	}

	@Test
	public void exitClosesTheMenuAndFinishesAndEndsTheDirector() {
		ActivityController<HoloCompass> controller = start();
		Dialog dialog = openMenu(controller.get());
		dialog.findViewById(R.id.exitBtn).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
		// A director that was ended drops its view, and a fresh director has none, so null here
		// shows the old director's view is gone.
		assertNull(CCDirector.sharedDirector().getOpenGLView());
	}
}
