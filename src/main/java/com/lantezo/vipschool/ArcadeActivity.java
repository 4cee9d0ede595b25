/*
 * Runs a timed quiz round: a ready splash and a 3-2-1 countdown come first, then a one-minute
 * clock starts and each answered question adds or removes time. Questions are fetched one at a
 * time by an AsyncTask, which also scores the previous answer before fetching and adjusts the
 * clock through MyTimer. The score is how long the clock lasted, measured with uptime stamps. A
 * longer score than the stored best is saved in preferences, and the view is then swapped for a
 * summary screen. The shared flag timesUp stops any later load from fetching or showing a
 * question.
 */
package com.lantezo.vipschool;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.lantezo.vipschool.adapters.QuestionsDbAdapter;
import com.lantezo.vipschool.fragments.HintDialog;

public class ArcadeActivity extends FragmentActivity {

	/**
	 * Preferences key for the longest round so far, in milliseconds.
	 */
	private final String PB = "apb";
	/**
	 * Set only when the clock runs out; after that, LoadQuestion neither fetches nor shows a
	 * question.
	 */
	private boolean timesUp = false;

	private QuestionsDbAdapter questionsAdapter;
	private Question currentQuestion;
	private SharedPreferences preferences;
	private Typeface typefacePacifico;
	private Typeface typefaceHelvetica;

	private RelativeLayout lessonContainer;
	private TextView questionTitle;
	private LinearLayout questionLayout;
	private TextView progressText;
	private Button next;
	private ImageButton hint;
	private TextView resultFlashText;
	private TextView timerView;
	
	private MyTimer timer;
	private SplashCounter splashCounter;

	/**
	 * Read once at setup and not updated after a save, so the final screen compares against the
	 * same value the save used.
	 */
	private long currentBest;
	private long current;
	/**
	 * Bumped on every load, the first included, so it counts the question still on screen when
	 * time ran out.
	 */
	private int totalQuestions = 0;
	private int correctQuestions = 0;

	/**
	 * A round starts with one minute; each right answer adds AWARD_TIME and each other answer
	 * takes off PENALTY_TIME.
	 */
	private final long START_TIME = 1 * 60 * 1000L;
	private final long AWARD_TIME = 5000L;
	private final long PENALTY_TIME = 3000L;

	private long startTimestamp;
	private long endTimestamp;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		typefacePacifico = Typeface.createFromAsset(getAssets(), "pacifico.ttf");
		typefaceHelvetica = Typeface.createFromAsset(getAssets(), "helvetica_bold.ttf");

		setupArcade();
	}

	private void setupArcade() {
		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_arcade, null);
		setContentView(layout);

		lessonContainer = (RelativeLayout) findViewById(R.id.lesson_container);
		questionLayout = (LinearLayout) findViewById(R.id.question_answer);
		questionTitle = (TextView) findViewById(R.id.title);
		questionTitle.setTypeface(typefaceHelvetica);

		timerView = (TextView) findViewById(R.id.timer);
		timerView.setTypeface(typefaceHelvetica);
		progressText = (TextView) findViewById(R.id.progress_text);
		progressText.setTypeface(typefaceHelvetica);

		next = (Button) findViewById(R.id.nextQuestion);
		next.setTypeface(typefaceHelvetica);
		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Next stays disabled until onPostExecute calls enableButtons, so a second tap
				// cannot score the same answer twice; after time is up it stays disabled.
				next.setSelected(true);
				next.setEnabled(false);

				LoadQuestion task = new LoadQuestion();
				task.execute();
			}
		});
		hint = (ImageButton) findViewById(R.id.button_hint);

		// Loads the first question while the ready splash covers the screen; with currentQuestion
		// still null, onPreExecute scores nothing and only sets totalQuestions to 1.
		LoadQuestion task = new LoadQuestion();
		task.execute();

		final RelativeLayout readyHolder = (RelativeLayout) findViewById(R.id.splash_ready);
		Button startCountdown = (Button) findViewById(R.id.buttonPlay);
		startCountdown.setTypeface(typefaceHelvetica);
		startCountdown.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				ViewGroup vg = (ViewGroup) (readyHolder.getParent());
				vg.removeView(readyHolder);

				RelativeLayout countdownHolder = (RelativeLayout) findViewById(R.id.splash_countdown);
				ImageView counterView = (ImageView) countdownHolder.findViewById(R.id.counter_image);

				// 3500 ms ticking every 700 ms drives the countdown images; the main clock only
				// starts in onFinish.
				splashCounter = new SplashCounter(countdownHolder, counterView, 3500, 700);
				splashCounter.start();

			}
		});

		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setTypeface(typefaceHelvetica);
		resultFlashText = (TextView) findViewById(R.id.time_flash);
		
		// A missing best time reads as 0, so any finished round beats it.
		preferences = getSharedPreferences("Arcade", MODE_PRIVATE);
		currentBest = preferences.getLong(PB, 0);
		
	}

	public class SplashCounter extends CountDownTimer {
		private RelativeLayout holder;
		private ImageView view;

		public SplashCounter(RelativeLayout holder, ImageView view, long startTime, long countDownInterval) {
			super(startTime, countDownInterval);
			this.holder = holder;
			this.view = view;
		}

		public SplashCounter(long startTime, long countDownInterval) {
			super(startTime, countDownInterval);
		}

		@Override
		public void onTick(long time) {
			// The cast applies before the division; a tick with about 2,800 ms left gives step 3
			// and shows count_down_2, and a tick under 700 ms gives 0 and changes nothing.
			int step = (int) time / 700;
			switch (step) {
			case 1:
				view.setImageResource(R.drawable.count_down_go);
				break;
			case 2:
				view.setImageResource(R.drawable.count_down_1);
				break;
			case 3:
				view.setImageResource(R.drawable.count_down_2);
				break;
			case 4:
				view.setImageResource(R.drawable.count_down_3);
				break;
			default:
				break;
			}
		}


		@Override
		public void onFinish() {
			// Removes the countdown overlay so the quiz underneath is visible, then starts the
			// one-minute clock with one-second ticks.
			ViewGroup vg = (ViewGroup) (holder.getParent());
			vg.removeView(holder);
			timer = new MyTimer(START_TIME, 1000L);
			timer.start();
		}
	}

	private class LoadQuestion extends AsyncTask<Long, Void, String> {
		View questionView;

		@Override
		protected String doInBackground(Long... params) {
			// Picks a random question and builds its view before onPostExecute puts it on screen.
			if (!timesUp) {
				currentQuestion = getQuestionsAdapter().getRandomQuestion(typefaceHelvetica, typefacePacifico);
				questionView = currentQuestion.getQuestionView(questionLayout);
			}
			return "Executed";
		}

		@Override
		protected void onPostExecute(String result) {
			if (!timesUp) {
				questionTitle.setText(currentQuestion.title);
				// Shows the count after onPreExecute has bumped it, so the first question reads as
				// 1.
				progressText.setText("Question: " + String.valueOf(totalQuestions));

				questionLayout.removeAllViews();
				questionLayout.addView(questionView);
				// Re-attached on each load so the dialog shows the hint of the question now on
				// screen.
				hint.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						DialogFragment newFragment = new HintDialog(currentQuestion.hint);
						newFragment.show(getSupportFragmentManager(), "hint");
					}
				});
				enableButtons();
			}
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the fetch and scores the answer left on the outgoing
			// question: a right answer adds time and counts as correct, any other answer costs
			// time.
			if (currentQuestion != null && currentQuestion.isCorrect) {
				timer.userDidRight();
				correctQuestions += 1;
				showResult(true);
			} else if (currentQuestion != null) {
				timer.userDidWrong();
				showResult(false);
			} 
			totalQuestions += 1;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}
	}

	/**
	 * Restarts this screen from its own intent with animations suppressed, so a new round begins
	 * with zeroed counters and a freshly read best time.
	 */
	public void reload() {
		Intent intent = getIntent();
		overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();

		overridePendingTransition(0, 0);
		startActivity(intent);
	}

	private void enableButtons() {
		next.setEnabled(true);
		next.setSelected(false);
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		// The adapter is closed on stop and dropped; getQuestionsAdapter opens a new one on the
		// next load.
		if (questionsAdapter != null) {
			questionsAdapter.closeDb();
		}
		questionsAdapter = null;

		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * A round left before its end stops with the screen: no clock runs on and nothing is saved.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (splashCounter != null) {
			splashCounter.cancel();
		}
		if (timer != null) {
			timer.mTimer.cancel();
		}
	}

	private QuestionsDbAdapter getQuestionsAdapter() {
		if (questionsAdapter != null)
			return questionsAdapter;
		else {
			questionsAdapter = new QuestionsDbAdapter(this);
			return questionsAdapter;
		}
	}

	/**
	 * A CountDownTimer cannot change its remaining time, so this wrapper keeps that time itself
	 * and replaces the inner timer whenever it is adjusted.
	 */
	private class MyTimer {
		private MyCountDownTimer mTimer;
		private long mInterval;
		private long mDeadline;

		public MyTimer(long millisInFuture, long countDownInterval) {
			mDeadline = millisInFuture;
			mInterval = countDownInterval;
			mTimer = new MyCountDownTimer(mDeadline, mInterval);
		}

		public synchronized void start() {
			timerView.setText("0m 0s");
			startTimestamp = SystemClock.uptimeMillis();
			mTimer.start();
		}

		/**
		 * The score is the elapsed uptime: starting at 60 s, four right and two wrong answers give
		 * about 60 + 20 - 6 = 74 s, that is 74,000 ms.
		 */
		public void onFinish() {
			timerView.setText("0m 0s");
			endTimestamp = SystemClock.uptimeMillis();
			timesUp = true;
			
			current = endTimestamp - startTimestamp;
			Log.e("Arcade", "current time is " + current + " and the best is " + currentBest);
			// Only a longer round becomes the record; commit writes the value before the final
			// screen is built.
			if (current > currentBest) {
				preferences.edit().putLong(PB, current).commit();
				Log.e("Arcade","Saving record time");
			}

			showFinalScreen();
		}

		public void onTick(long millisUntilFinished) {
			// Holds the time left as of the last tick, so an adjustment made between ticks starts
			// from that value.
			mDeadline = millisUntilFinished;
			String text = getMinuteSecondString(millisUntilFinished);
			timerView.setText(text);
		}

		/**
		 * With 20,000 ms left at the last tick, the clock restarts at 25,000 ms.
		 */
		public synchronized void userDidRight() {
			mTimer.cancel();
			mDeadline = mDeadline + AWARD_TIME;

			mTimer = new MyCountDownTimer(mDeadline, mInterval);
			mTimer.start();
		}

		/**
		 * With 20,000 ms left at the last tick, the clock restarts at 17,000 ms; with 2,000 ms
		 * left the new length is -1,000 ms and the round ends.
		 */
		public synchronized void userDidWrong() {
			mTimer.cancel();
			mDeadline = mDeadline - PENALTY_TIME;

			mTimer = new MyCountDownTimer(mDeadline, mInterval);
			mTimer.start();
		}

		private class MyCountDownTimer extends CountDownTimer {

			public MyCountDownTimer(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);
			}

			@Override
			public void onFinish() {
				MyTimer.this.onFinish();
			}

			@Override
			public void onTick(long millisUntilFinished) {
				MyTimer.this.onTick(millisUntilFinished);
			}
		}
	}

	/**
	 * Drops the milliseconds: 74,500 ms gives 74 s and so "1m 14s".
	 */
	private String getMinuteSecondString(long timeInMS) {
		int minutes = (int) (timeInMS / 1000) / 60;
		int second = (int) (timeInMS / 1000) % 60;
		return minutes + "m " + second + "s";
	}

	/**
	 * Flashes "+5s" in green or "-3s" in red by adding a copy of the hidden template text, so
	 * flashes that overlap do not share one view.
	 */
	private void showResult(boolean added) {
		final TextView cloneView = new TextView(this);
		cloneView.setLayoutParams(resultFlashText.getLayoutParams());
		cloneView.setTypeface(typefaceHelvetica);
		cloneView.setTextSize(resultFlashText.getTextSize());
		if (added) {
			cloneView.setText("+" + String.valueOf(AWARD_TIME / 1000) + "s");
			cloneView.setTextColor(getResources().getColor(R.color.text_green));
		} else {
			cloneView.setText("-" + String.valueOf(PENALTY_TIME / 1000) + "s");
			cloneView.setTextColor(getResources().getColor(R.color.text_red));
		}
		lessonContainer.addView(cloneView);

		Animation anim = AnimationUtils.loadAnimation(this, R.anim.arcade_time);
		cloneView.setVisibility(View.VISIBLE);
		cloneView.startAnimation(anim);
		// Removes the copy after one second so flashes do not pile up in the container.
		cloneView.postDelayed(new Runnable() {

			@Override
			public void run() {
				lessonContainer.removeView(cloneView);
			}

		}, 1000L);
	}

	/**
	 * Replaces the whole content view, so the quiz views are gone and only try again or menu
	 * remain.
	 */
	private void showFinalScreen() {
		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.arcade_final_screen, null);
		TextView verdict = (TextView) layout.findViewById(R.id.verdict);
		verdict.setTypeface(typefaceHelvetica);
		// currentBest still holds the old record here, so this repeats the check that decided the
		// save.
		if (current > currentBest)
			verdict.setText(R.string.activity_arcade_final_positive);
		else
			verdict.setText(R.string.activity_arcade_final_negative);

		TextView stats = (TextView) layout.findViewById(R.id.stats);
		stats.setTypeface(typefaceHelvetica);
		stats.setText("You answered " + correctQuestions + " out of " + totalQuestions + " questions over "
				+ getMinuteSecondString(current));

		Button tryAgain = (Button) layout.findViewById(R.id.try_again);
		tryAgain.setTypeface(typefaceHelvetica);
		tryAgain.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				reload();
			}
		});

		Button menu = (Button) layout.findViewById(R.id.menu);
		menu.setTypeface(typefaceHelvetica);
		menu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setContentView(layout);

	}
}
