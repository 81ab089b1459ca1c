/*
 * Runs the compass screen: a cocos2d OpenGL scene draws the dial, while Android views show the
 * heading in degrees and highlight the compass letters for the current direction. onCreate reads
 * the saved theme. startCompass then builds the GL view and scene, themes the views and the
 * settings dialog, and looks up the orientation sensor. onResume registers this activity as the
 * sensor listener and onPause unregisters it. Each sensor event feeds the azimuth to the scene
 * layer, the degree label and changeColor. The theme number read at start-up is shared by the
 * layer, the dialog, the colour changes and the about screen.
 */
package pl.renlenia.holo.compass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class HoloCompass extends Activity implements SensorEventListener {

	/**
	 * Preferences file and key that hold the theme as a string, "1" for light and "2" for dark.
	 * The file is opened in private mode.
	 */
	private final static String PREFERENCES_NAME = "Preferences";
	private final static String THEME_LIST = "theme_list";

	/**
	 * Scene layer created in startCompass with the theme number; onSensorChanged passes each
	 * azimuth to it.
	 */
	private HoloCompassScene.HoloCompassLayer compassLayer;
	/**
	 * Root layout, assigned in startCompass before buildUi themes it and reorders its children.
	 */
	private RelativeLayout layout;

	private CCGLSurfaceView mGLSurfaceView;
	/**
	 * Settings dialog, built once per creation in buildUi. It is shown by the top-bar button or
	 * the menu key, and dismissed in onDestroy.
	 */
	private Dialog dialog;

	private SharedPreferences preferences;

	/**
	 * 1 means light and any other value means dark. getConfig reads it once, and it does not
	 * change afterwards, even when the theme button stores a new value.
	 */
	private int themeNumber;

	/**
	 * Static, so every instance shares it. initSensor sets it, and must run before onResume uses
	 * it.
	 */
	private static SensorManager sensorManager;
	private Sensor sensorOrientation;

	// Layout
	private TextView appName;
	private TextView angle;
	private TextView north;
	private TextView south;
	private TextView west;
	private TextView east;
	private Button changeThemeBtn;

	static {
		// Loads the native gdx library once, when the class is first initialised and before any
		// instance exists. A missing library throws UnsatisfiedLinkError at that point.
		System.loadLibrary("gdx");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Keeps the screen on while this window is visible, so the compass does not dim during
		// use.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.main);
		// getConfig must run first, because startCompass and buildUi both read themeNumber.
		getConfig();
		startCompass();
	}

	/**
	 * Themes the compass labels, builds the settings dialog for the current theme and wires its
	 * buttons. It needs layout to be set and the GL view already added, because it moves the top
	 * bar after that view.
	 */
	private void buildUi() {
		// Loads the font from the app's assets on each call. It is applied to the degree label,
		// the compass letters and the dialog text.
		Typeface roboto = Typeface.createFromAsset(this.getAssets(),
				"roboto.ttf");
		appName = (TextView) findViewById(R.id.appName);
		angle = (TextView) findViewById(R.id.angleText);
		north = (TextView) findViewById(R.id.north);
		south = (TextView) findViewById(R.id.south);
		west = (TextView) findViewById(R.id.west);
		east = (TextView) findViewById(R.id.east);
		TextView dialogText;
		Button backBtn, aboutBtn, exitBtn;

		angle.setTypeface(roboto);
		north.setTypeface(roboto);
		south.setTypeface(roboto);
		west.setTypeface(roboto);
		east.setTypeface(roboto);

		north.setText("N");
		south.setText("S");
		west.setText("W");
		east.setText("E");

		TableLayout topbar = (TableLayout) findViewById(R.id.topbar);
		ImageButton dialogBtn = (ImageButton) findViewById(R.id.dialogBtn);

		// Theme 1 uses the light dialog style, a grey background and dark text; every other value
		// uses dark drawables and light text. changeThemeBtn is a field so that its own click
		// listener can disable it.
		if (themeNumber == 1) {
			dialog = new Dialog(HoloCompass.this, R.style.DialogLight);
			dialog.setContentView(R.layout.dialog_light);
			dialogText = (TextView) dialog.findViewById(R.id.dialogText);
			dialogText.setTextColor(getResources().getColor(
					R.color.dim_foreground_holo_light));

			backBtn = (Button) dialog.findViewById(R.id.backBtn);
			changeThemeBtn = (Button) dialog.findViewById(R.id.changeThemeBtn);
			aboutBtn = (Button) dialog.findViewById(R.id.aboutBtn);
			exitBtn = (Button) dialog.findViewById(R.id.exitBtn);

			backBtn.setTextColor(getResources().getColor(
					R.color.dim_foreground_holo_light));
			changeThemeBtn.setTextColor(getResources().getColor(
					R.color.dim_foreground_holo_light));
			aboutBtn.setTextColor(getResources().getColor(
					R.color.dim_foreground_holo_light));
			exitBtn.setTextColor(getResources().getColor(
					R.color.dim_foreground_holo_light));

			layout.setBackgroundColor(getResources().getColor(
					R.color.mygreylight));
			topbar.setBackgroundResource(R.drawable.abs__ab_stacked_solid_light_holo);
			dialogBtn.setBackgroundResource(R.drawable.holo_light);

			appName.setTextColor(getResources().getColor(
					R.color.dim_foreground_holo_light));
			angle.setTextColor(getResources().getColor(
					R.color.dim_foreground_holo_light));
			north.setTextColor(getResources().getColor(
					R.color.dim_foreground_holo_light));
			south.setTextColor(getResources().getColor(
					R.color.dim_foreground_holo_light));
			west.setTextColor(getResources().getColor(
					R.color.dim_foreground_holo_light));
			east.setTextColor(getResources().getColor(
					R.color.dim_foreground_holo_light));

		} else {
			dialog = new Dialog(HoloCompass.this, R.style.DialogDark);
			dialog.setContentView(R.layout.dialog_dark);
			dialogText = (TextView) dialog.findViewById(R.id.dialogText);
			dialogText.setTextColor(getResources().getColor(R.color.mywhitelight));

			backBtn = (Button) dialog.findViewById(R.id.backBtn);
			changeThemeBtn = (Button) dialog.findViewById(R.id.changeThemeBtn);
			aboutBtn = (Button) dialog.findViewById(R.id.aboutBtn);
			exitBtn = (Button) dialog.findViewById(R.id.exitBtn);

			backBtn.setTextColor(getResources().getColor(R.color.mywhitelight));
			changeThemeBtn.setTextColor(getResources().getColor(
					R.color.mywhitelight));
			aboutBtn.setTextColor(getResources().getColor(R.color.mywhitelight));
			exitBtn.setTextColor(getResources().getColor(R.color.mywhitelight));

			layout.setBackgroundResource(R.drawable.background_holo_dark);
			topbar.setBackgroundResource(R.drawable.abs__ab_transparent_dark_holo);	
			dialogBtn.setBackgroundResource(R.drawable.holo_dark);
			
			appName.setTextColor(getResources().getColor(R.color.mywhitelight));
			angle.setTextColor(getResources().getColor(R.color.mywhitelight));
			north.setTextColor(getResources().getColor(R.color.mywhitelight));
			south.setTextColor(getResources().getColor(R.color.mywhitelight));
			west.setTextColor(getResources().getColor(R.color.mywhitelight));
			east.setTextColor(getResources().getColor(R.color.mywhitelight));
		}
		

		changeThemeBtn.setTypeface(roboto);
		aboutBtn.setTypeface(roboto);
		exitBtn.setTypeface(roboto);
		dialogText.setTypeface(roboto);
		
		// Re-add the top bar so it comes after the GL view
		layout.removeView(topbar);
		layout.addView(topbar);
		
		dialogBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.show();

			}
		});
		changeThemeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getConfig reads the new theme only during onCreate, so the toast asks for a
				// restart and themeNumber keeps its old value until then.
				String restart = getString(R.string.restartstring);
				Toast.makeText(getApplicationContext(), restart, Toast.LENGTH_LONG)
						.show();

				SharedPreferences.Editor editor = preferences.edit();
				// Stores the opposite of the current theme: 1 becomes "2", and anything else
				// becomes "1".
				if (themeNumber == 1) {
					editor.putString(THEME_LIST, "2");
				} else {
					editor.putString(THEME_LIST, "1");
				}
				// commit writes to storage synchronously before returning.
				editor.commit();

				// Disables the button so that further clicks in this session show no more toasts.
				// Because themeNumber is unchanged, another click would only write the same value
				// again.
				changeThemeBtn.setClickable(false);
				changeThemeBtn.setFocusable(false);
			}
		});

		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		aboutBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent about = new Intent(getApplicationContext(),
						AboutActivity.class);
				// AboutActivity reads this value under the same "device" key to pick its palette.
				about.putExtra("device", themeNumber);
				startActivity(about);

			}
		});

		exitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();

			}
		});
	}
	
	/**
	 * Reads the theme from preferences and parses it into the int used everywhere else. When
	 * nothing is stored, for example on first launch, it defaults to "1".
	 */
	private void getConfig() {
		preferences = getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
		String theme = preferences.getString(THEME_LIST, "1");
		themeNumber = Integer.parseInt(theme);
	}

	/**
	 * Sets up cocos2d first, then the views. The order matters: layout must be found before
	 * buildUi themes it, the GL view must be added before buildUi moves the top bar after it, and
	 * initSensor must run before onResume registers the listener.
	 */
	private void startCompass() {
		this.mGLSurfaceView = new CCGLSurfaceView(this);
		// Requests 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and no stencil
		// buffer. With the translucent holder format, the alpha channel lets the layout background
		// show through transparent parts of the scene.
		this.mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		this.mGLSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		// Places the GL surface above the activity window rather than behind it.
		this.mGLSurfaceView.setZOrderOnTop(true);

		CCDirector director = CCDirector.sharedDirector();
		// The shared director renders into this view. onPause, onResume and onDestroy reach the
		// same director through sharedDirector().
		director.attachInView(mGLSurfaceView);
		director.setDeviceOrientation(1);
		CCDirector.sharedDirector().setDisplayFPS(false);
		// Targets 60 frames per second, an interval of about 16.7 ms per frame.
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);

		CCScene scene = HoloCompassScene.node();
		// Created with the theme number and kept in a field so that onSensorChanged can pass it
		// azimuth values.
		this.compassLayer = new HoloCompassScene.HoloCompassLayer(themeNumber);
		scene.addChild(compassLayer);

		layout = (RelativeLayout) findViewById(R.id.mainLayout);
		layout.addView(mGLSurfaceView);

		// Starts the director on the scene, which already holds the compass layer.
		CCDirector.sharedDirector().runWithScene(scene);
		
		buildUi();
		initSensor();
	}

	/**
	 * Highlights the letters of the heading sector chosen in onSensorChanged. Values 1 to 8 run
	 * clockwise from N through NE, E, SE, S, SW and W to NW. A diagonal sector colours both of its
	 * letters, for example 2 colours N and E. Each case sets all four letters, so a letter
	 * highlighted earlier is reset. A value outside 1 to 8 leaves the colours unchanged.
	 */
	private void changeColor(int direction) {
		if (themeNumber == 1) {
			switch (direction) {
			case 1:
				north.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				south.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				west.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				east.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				break;
			case 2:
				north.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				south.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				west.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				east.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				break;
			case 3:
				north.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				south.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				west.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				east.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				break;
			case 4:
				north.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				south.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				west.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				east.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				break;
			case 5:
				north.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				south.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				west.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				east.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				break;
			case 6:
				north.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				south.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				west.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				east.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				break;
			case 7:
				north.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				south.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				west.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				east.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				break;
			case 8:
				north.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				south.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				west.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				east.setTextColor(getResources().getColor(
						R.color.dim_foreground_holo_light));
				break;
			}

		} else {
			// Uses the same sector mapping as the light branch, but letters that are not
			// highlighted return to the light text colour used on the dark background.
			switch (direction) {
			case 1:
				north.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				south.setTextColor(getResources()
						.getColor(R.color.mywhitelight));
				west.setTextColor(getResources().getColor(R.color.mywhitelight));
				east.setTextColor(getResources().getColor(R.color.mywhitelight));
				break;
			case 2:
				north.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				south.setTextColor(getResources()
						.getColor(R.color.mywhitelight));
				west.setTextColor(getResources().getColor(R.color.mywhitelight));
				east.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				break;
			case 3:
				north.setTextColor(getResources()
						.getColor(R.color.mywhitelight));
				south.setTextColor(getResources()
						.getColor(R.color.mywhitelight));
				west.setTextColor(getResources().getColor(R.color.mywhitelight));
				east.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				break;
			case 4:
				north.setTextColor(getResources()
						.getColor(R.color.mywhitelight));
				south.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				west.setTextColor(getResources().getColor(R.color.mywhitelight));
				east.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				break;
			case 5:
				north.setTextColor(getResources()
						.getColor(R.color.mywhitelight));
				south.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				west.setTextColor(getResources().getColor(R.color.mywhitelight));
				east.setTextColor(getResources().getColor(R.color.mywhitelight));
				break;
			case 6:
				north.setTextColor(getResources()
						.getColor(R.color.mywhitelight));
				south.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				west.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				east.setTextColor(getResources().getColor(R.color.mywhitelight));
				break;
			case 7:
				north.setTextColor(getResources()
						.getColor(R.color.mywhitelight));
				south.setTextColor(getResources()
						.getColor(R.color.mywhitelight));
				west.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				east.setTextColor(getResources().getColor(R.color.mywhitelight));
				break;
			case 8:
				north.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				south.setTextColor(getResources()
						.getColor(R.color.mywhitelight));
				west.setTextColor(getResources().getColor(
						R.color.holo_blue_dark));
				east.setTextColor(getResources().getColor(R.color.mywhitelight));
				break;
			}

		}

	}

	private void initSensor() {
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// This sensor type reports azimuth, pitch and roll in degrees in values[0], values[1] and
		// values[2].
		sensorOrientation = sensorManager
				.getDefaultSensor(Sensor.TYPE_ORIENTATION);
	}

	/**
	 * The menu key opens the settings dialog and consumes the event. Other keys, including back,
	 * keep their default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = false;

		if (keyCode == KeyEvent.KEYCODE_MENU) {
			this.dialog.show();
			ret = true;
		} else
			ret = super.onKeyDown(keyCode, event);

		return ret;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}

	/**
	 * Accuracy changes are ignored, and every reading is used as it arrives.
	 */
	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {

	}

	/**
	 * The listener is registered without a handler, so events arrive on the main thread and the
	 * views can be updated here directly.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ORIENTATION:
			// values[0] is the azimuth in degrees, from 0 up to 360, with 0 at magnetic north.
			float azimuth = event.values[0];
			compassLayer.setSensorValue(azimuth);
			// The cast truncates toward zero, so 359.7 is shown as "359°".
			angle.setText(Integer.toString((int) azimuth) + "\u00B0");

			// Splits the circle into eight sectors of about 45 degrees. The cardinal sectors use
			// strict bounds and the diagonal sectors use inclusive ones, so a value exactly on a
			// boundary goes to the diagonal. For example, exactly 23 gives 2 (N and E), 337 gives
			// 8 (N and W), and 22.9 gives 1.
			if ((azimuth > 337) || (azimuth < 23))
				changeColor(1); // North
			else if ((azimuth >= 23) && (azimuth <= 67))
				changeColor(2); // North-East
			else if ((azimuth > 67) && (azimuth < 113))
				changeColor(3); // East
			else if ((azimuth >= 113) && (azimuth <= 157))
				changeColor(4); // South-East
			else if ((azimuth > 157) && (azimuth < 203))
				changeColor(5); // South
			else if ((azimuth >= 203) && (azimuth <= 247))
				changeColor(6); // South-West
			else if ((azimuth > 247) && (azimuth < 293))
				changeColor(7); // West
			else if ((azimuth >= 293) && (azimuth <= 337))
				changeColor(8); // North-West
			break;
		}
	}

	/**
	 * Unregistering stops sensor events while the activity is not in the foreground, and the
	 * director stops rendering. onResume reverses both steps.
	 */
	@Override
	public void onPause() {
		super.onPause();

		/*** Sensor manager stuff ***/
		sensorManager.unregisterListener(this, sensorOrientation);

		CCDirector.sharedDirector().onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// SENSOR_DELAY_GAME asks for a faster event rate than the normal UI rate.
		sensorManager.registerListener(this, sensorOrientation,
				SensorManager.SENSOR_DELAY_GAME);
		// Cocos2d director stuff
		CCDirector.sharedDirector().onResume();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Dismissing the dialog keeps its window from outliving the activity. end() then stops the
		// shared director.
		dialog.dismiss();
		CCDirector.sharedDirector().end();
	}

}
