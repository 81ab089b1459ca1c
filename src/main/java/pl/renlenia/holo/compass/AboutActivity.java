/*
 * Shows an about screen whose colours follow the theme number passed in the "device" extra, and
 * whose rate button opens the app's store page in whatever activity handles a view intent.
 * onCreate inflates the layout before calling buildUi, because buildUi looks views up by id and
 * would get nulls without it.
 */
package pl.renlenia.holo.compass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		
		Intent intent = getIntent();
		// When the caller sends no extra, the default of 1 selects the light palette.
		int themeNumber = intent.getIntExtra("device", 1);
		buildUi(themeNumber);

	}
	
	/**
	 * A value of 1 gives the grey background with dark text and dark separator. Any other value,
	 * including 2, gives the dark background drawable with light text.
	 */
	private void buildUi(int themeNumber) {
		LinearLayout aboutLayout = (LinearLayout) findViewById(R.id.aboutLayout);
		TextView versionText = (TextView) findViewById(R.id.versionText);
		TextView madeText = (TextView) findViewById(R.id.madeText);
		ImageView separator = (ImageView) findViewById(R.id.separator);
		Button rateBtn = (Button) findViewById(R.id.rateBtn);
		
		if(themeNumber == 1) {
			aboutLayout.setBackgroundColor(getResources().getColor(R.color.mygreylight));
			versionText.setTextColor(getResources().getColor(R.color.dim_foreground_holo_light));
			madeText.setTextColor(getResources().getColor(R.color.dim_foreground_holo_light));
			separator.setBackgroundResource(R.drawable.edge_dark);
			rateBtn.setBackgroundResource(R.drawable.buttons_light);
			rateBtn.setTextColor(getResources().getColor(R.color.dim_foreground_holo_light));
		} else {
			aboutLayout.setBackgroundResource(R.drawable.background_holo_dark);
			versionText.setTextColor(getResources().getColor(R.color.mywhitelight));
			madeText.setTextColor(getResources().getColor(R.color.mywhitelight));
			separator.setBackgroundResource(R.drawable.edge_light);
			rateBtn.setBackgroundResource(R.drawable.buttons_dark);
			rateBtn.setTextColor(getResources().getColor(R.color.mywhitelight));
		}
		
		rateBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String str = "https://play.google.com/store/apps/details?id=pl.renlenia.holo.compass";
				// ACTION_VIEW with a web URI lets the system choose the handler. If no activity
				// can handle it, startActivity throws ActivityNotFoundException.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
			}
		});
	}

	/**
	 * Asks for a 32-bit RGBA window format, the same override the main screen uses.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}

}
