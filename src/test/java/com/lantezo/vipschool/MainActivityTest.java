/*
 * Starts the main screen as the launcher would. It checks that the first start builds the database
 * file and shows zero course progress and the best arcade time from preferences, and that Exit
 * finishes. A second start after a direct score update shows that the database is kept and the bar
 * is recomputed.
 */
package com.lantezo.vipschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantezo.vipschool.adapters.CoursesDbAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startCreatesDatabaseAndShowsProgressAndBestThenExitFinishes() {
		Context app = RuntimeEnvironment.getApplication();
		// 125000 ms is shown as "2m 5s".
		app.getSharedPreferences("Arcade", Context.MODE_PRIVATE).edit().putLong("apb", 125000).commit();

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		// The first start builds the database file from the SQL asset.
		assertTrue(app.getDatabasePath("vipschool.db").exists());
		// No lesson has been scored yet, so progress is 0.
		assertEquals(0, ((ProgressBar) main.findViewById(R.id.lessons_progressBar)).getProgress());
		assertEquals("PB: 2m 5s", ((TextView) main.findViewById(R.id.arcade_pb_textView)).getText().toString());
		main.findViewById(R.id.exit).performClick();
		assertTrue(main.isFinishing());

		// A second start keeps the database and its scores: 3 of the 8 questions is 37%, truncated.
		new CoursesDbAdapter(app).openDb().execSQL("UPDATE lessons SET correctQuestions = 3 WHERE _id = 1");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(37, ((ProgressBar) main.findViewById(R.id.lessons_progressBar)).getProgress());
	}
}
