/*
 * Builds the home screen: it applies the asset fonts, sends the lessons and arcade panels and
 * their buttons to the courses and arcade screens, and closes on exit. onCreate makes sure the
 * database exists before reading the overall course progress into the lessons bar. onStart
 * recomputes the arcade personal best from shared preferences each time the screen becomes visible
 * and starts analytics tracking, which onStop ends.
 */
package com.lantezo.vipschool;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.lantezo.vipschool.adapters.CoursesDbAdapter;
import com.lantezo.vipschool.adapters.DBBaseAdapter;

import java.io.IOException;

/**
 * Class for main activity
 */
public class MainActivity extends Activity {

	/**
	 * Kept as fields because onStart applies the Helvetica face again after onCreate.
	 */
	private Typeface typefacePacifico, typefaceHelvetica;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		typefacePacifico = Typeface.createFromAsset(getAssets(), "pacifico.ttf");
		typefaceHelvetica = Typeface.createFromAsset(getAssets(), "helvetica_bold.ttf");

		TextView title = (TextView) findViewById(R.id.header_title);
		title.setTypeface(typefacePacifico);

		/**********************************
		 * LESSONS SECTION
		 **********************************/
		LinearLayout lessonsHolder = (LinearLayout) findViewById(R.id.lessons_holder);

		Button lessonsPlay = (Button) lessonsHolder.findViewById(R.id.lessons_button);
		lessonsPlay.setTypeface(typefaceHelvetica);
		lessonsPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent showCoursesIntent = new Intent(MainActivity.this, CoursesActivity.class);
				startActivity(showCoursesIntent);
			}
		});
		// Taps anywhere on the panel are passed to the button, so both share one handler.
		lessonsHolder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lessonsPlay.performClick();
			}
		});

		TextView lessonsTitle = (TextView) lessonsHolder.findViewById(R.id.lessons_textView);
		lessonsTitle.setTypeface(typefacePacifico);

		ProgressBar progressBar = (ProgressBar) lessonsHolder.findViewById(R.id.lessons_progressBar);

		/**********************************
		 * ARCADE SECTION
		 **********************************/
		LinearLayout arcadeHolder = (LinearLayout) findViewById(R.id.arcade_holder);

		Button arcadePlay = (Button) arcadeHolder.findViewById(R.id.arcade_button);
		arcadePlay.setTypeface(typefaceHelvetica);
		arcadePlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent showArcadeIntent = new Intent(MainActivity.this, ArcadeActivity.class);
				startActivity(showArcadeIntent);
			}
		});

		arcadeHolder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				arcadePlay.performClick();
			}
		});

		TextView arcadeTitle = (TextView) arcadeHolder.findViewById(R.id.arcade_textView);
		arcadeTitle.setTypeface(typefacePacifico);

		/**********************************
		 * OTHER BUTTONS
		 **********************************/
		Button settingsButton = (Button) findViewById(R.id.settings);
		settingsButton.setTypeface(typefaceHelvetica);

		Button exitButton = (Button) findViewById(R.id.exit);
		exitButton.setTypeface(typefaceHelvetica);
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// create db if it does not exist
		try {
			// Has to run before CoursesDbAdapter is opened below, since that adapter reads the
			// database created here.
			DBBaseAdapter.createDatabase(this);
		} catch (IOException e) {
			// Turning the IOException into an Error stops the activity rather than letting it
			// continue without a database.
			throw new Error("Unable to create database");
		}

		// initialize db and get progress
		CoursesDbAdapter courseDb = new CoursesDbAdapter(this);
		int progress = courseDb.getOverallProgress();
		progressBar.setProgress(progress);
		// The adapter is needed only for this single read, so it is closed at once.
		courseDb.closeDb();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Done in onStart rather than onCreate so a new best set in the arcade shows on return.
		TextView arcadePB = (TextView) findViewById(R.id.arcade_pb_textView);
		arcadePB.setTypeface(typefaceHelvetica);

		SharedPreferences sp = getSharedPreferences("Arcade", MODE_PRIVATE);

		// calculate personal best formated text to be displayed
		long currentBest = sp.getLong("apb", 0);
		// Example: 125000 ms gives m 2 and s 5, shown as "PB: 2m 5s"; with no stored value it
		// shows "PB: 0m 0s".
		int m = (int) ((currentBest / 1000) / 60);
		int s = (int) ((currentBest / 1000) % 60);
		String stringPersonalBest = "PB: " + m + "m " + s + "s";

		arcadePB.setText(stringPersonalBest);
		
		EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * Overriden method called when activity stops. Used to stop analytics
	 * tracking.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
