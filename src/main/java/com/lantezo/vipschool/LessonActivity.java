/*
 * Runs one timed lesson quiz for the lesson id passed in the launching intent. A ready screen's
 * play button starts a countdown splash, and when the countdown ends the elapsed-time runnable
 * starts and re-posts itself on the main thread. Each question is loaded by a LoadQuestion task,
 * which swaps the question view into the question layout and re-enables the prev/next buttons that
 * the click handlers disabled. onStop cancels the countdown and timer, and onRestart resumes
 * whichever of the two phases is still on screen. Once the requested id reaches the question
 * count, the timer stops and a bonus card replaces the whole content view.
 */
package com.lantezo.vipschool;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.lantezo.vipschool.fragments.HintDialog;

/**
 * Lesson activity class
 */
public class LessonActivity extends FragmentActivity {

	public final static String LESSON_ID = "lessonId";
	/**
	 * Stays -1 when the intent has no extra, and that value is passed on to Lesson and to the
	 * article screen.
	 */
	int lessonId = -1;

	private SplashCounter splashCounter;
	/**
	 * Wall-clock time of the last timer run; each run adds only the gap since this value to
	 * millis.
	 */
	long startTime = 0;
	/**
	 * Lesson time in ms accumulated across timer runs; it excludes the time stopped, because
	 * startTime is reset before the timer resumes.
	 */
	long millis = 0;

	/**
	 * Created while the activity is constructed on the main thread, so the timer runnable and its
	 * view updates run on that thread.
	 */
	Handler timerHandler = new Handler();

	Runnable timer = new Runnable() {

		@Override
		public void run() {
			long curTime = System.currentTimeMillis();
			millis += curTime - startTime;
			startTime = curTime;

			// Example: millis 125000 gives 125 seconds, shown as 2 minutes and 05 seconds, "2:05".
			int seconds = (int) (millis / 1000);
			lesson.millis = millis;
			
			int minutes = seconds / 60;
			seconds = seconds % 60;

			timerView.setText(String.format("%d:%02d", minutes, seconds));

			// Re-posting every 200 ms keeps the display within a fraction of a second;
			// removeCallbacks is the only way this loop stops.
			timerHandler.postDelayed(this, 200);
		}
	};

	private TextView timerView;

	private LinearLayout questionLayout;
	private Button prev, next;
	private ImageButton hint;
	private TextView progressText;
	private TextView questionTitle;
	private Lesson lesson;

	private Typeface typefacePacifico, typefaceHelvetica;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent startIntent = getIntent();
		lessonId = startIntent.getIntExtra(LESSON_ID, -1);

		lesson = new Lesson(this, lessonId);

		// create typefaces
		typefacePacifico = Typeface.createFromAsset(getAssets(), "pacifico.ttf");
		typefaceHelvetica = Typeface.createFromAsset(getAssets(), "helvetica_bold.ttf");

		setContentView(R.layout.activity_lesson);

		// timer is started when the countdown finishes

		// init top bar
		questionLayout = (LinearLayout) findViewById(R.id.question_answer);

		// show first question, once the layout it is built in is set
		LoadQuestion task = new LoadQuestion();
		// The first load starts before the title, progress and button fields are looked up, but
		// onPostExecute runs on the main thread after onCreate returns, when those fields are
		// already set.
		task.execute(lesson.nextQuestionId());

		questionTitle = (TextView) findViewById(R.id.title);
		questionTitle.setTypeface(typefaceHelvetica);

		timerView = (TextView) findViewById(R.id.timer);
		timerView.setTypeface(typefaceHelvetica);

		progressText = (TextView) findViewById(R.id.progress_text);
		progressText.setTypeface(typefaceHelvetica);

		// init prev and next buttons
		prev = (Button) findViewById(R.id.prevQuestion);
		prev.setTypeface(typefaceHelvetica);
		prev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Disabling both arrows until onPostExecute stops a second click from starting an
				// overlapping load.
				disableButtons();
				prev.setSelected(true);

				LoadQuestion task = new LoadQuestion();
				task.execute(lesson.prevQuestionId());
			}
		});
		next = (Button) findViewById(R.id.nextQuestion);
		next.setTypeface(typefaceHelvetica);
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				disableButtons();
				next.setSelected(true);

				LoadQuestion task = new LoadQuestion();
				task.execute(lesson.nextQuestionId());
			}
		});

		// init hint button
		hint = (ImageButton) findViewById(R.id.button_hint);

		// init ready layout and set typeface
		final RelativeLayout readyHolder = (RelativeLayout) findViewById(R.id.splash_ready);
		TextView readyTitle = (TextView) readyHolder.findViewById(R.id.header_title);
		readyTitle.setTypeface(typefacePacifico);
		readyTitle.setText(lesson.title);
		// set play button typeface
		Button startCountdown = (Button) findViewById(R.id.buttonPlay);
		startCountdown.setTypeface(typefaceHelvetica);

		startCountdown.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ViewGroup vg = (ViewGroup) (readyHolder.getParent());
				// Removing the ready view exposes the countdown splash underneath.
				vg.removeView(readyHolder);

				RelativeLayout holder = (RelativeLayout) findViewById(R.id.splash_countdown);
				ImageView view = (ImageView) holder.findViewById(R.id.counter_image);
				// 3500 ms in total with a tick every 700 ms, the same divisor onTick uses to
				// choose an image.
				splashCounter = new SplashCounter(holder, view, 3500, 700);
				splashCounter.start();
			}
		});

		// initialize read article button
		Button readArticle = (Button) findViewById(R.id.buttonRead);
		readArticle.setTypeface(typefaceHelvetica);
		readArticle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent showArticle = new Intent(LessonActivity.this, ArticleActivity.class);
				showArticle.putExtra("articleId", lessonId);
				startActivity(showArticle);
			}
		});
	}

	/**
	 * Overriden method called when activity is started. Used to start analytics
	 * tracking.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	/**
	 * Overriden method called when activity stops. Cancels the countdown and
	 * the lesson timer, and stops analytics tracking.
	 */
	@Override
	protected void onStop() {
		super.onStop();

		if (splashCounter != null) {
			splashCounter.cancel();
		}

		// Without this the runnable would keep updating the timer while the activity is not
		// visible.
		timerHandler.removeCallbacks(timer);
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * Called when the stopped activity comes back. Starts again what onStop cancelled: the
	 * countdown from its start, or the lesson timer while the questions show. The time away is
	 * not counted.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		// splashCounter is null until play is pressed, so nothing resumes before that; the
		// countdown holder is still in the layout only while the countdown has not finished.
		if (splashCounter != null && findViewById(R.id.splash_countdown) != null) {
			splashCounter.start();
		} else if (splashCounter != null && findViewById(R.id.question_answer) != null) {
			// The runnable adds curTime minus startTime, so resetting it here makes the first
			// added gap start now.
			startTime = System.currentTimeMillis();
			timerHandler.postDelayed(timer, 0);
		}
	}
	
	/**
	 * Sets up next button text and visibility of previous arrow 
	 */
	public void setArrowsState() {
		// first question, remove previous arrow
		if (lesson.currentQuestionIndex == 0) {
			prev.setVisibility(View.INVISIBLE);
		}
		// Example with 5 questions: indexes 0 to 3 show "Next >>", and index 4 matches the check
		// below and shows "Finish".
		if (lesson.currentQuestionIndex + 1 < lesson.totalQuestions) {
			next.setText("Next >>");
		}

		// last question
		if (lesson.currentQuestionIndex + 1 == lesson.totalQuestions) {
			next.setText("Finish");
		}

		if (lesson.currentQuestionIndex > 0) {
			prev.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Enables previous and next buttons
	 */
	private void enableButtons() {
		// enable arrows
		next.setEnabled(true);
		// Clears the selected state the click handlers set on the pressed arrow.
		next.setSelected(false);

		prev.setEnabled(true);
		prev.setSelected(false);
	}
	
	/**
	 * Disables previous and next buttons
	 */
	private void disableButtons() {
		// disable arrows
		next.setEnabled(false);
		prev.setEnabled(false);
	}

	/**
	 * Countdown timer
	 */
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
		public void onTick(long millisUntilFinished) {
			// Example: 3000 ms left gives 4 (image count_down_3) and 1000 ms left gives 1 ("go");
			// results outside 1 to 4 leave the image unchanged.
			int rawTime = (int) millisUntilFinished / 700;

			switch (rawTime) {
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
			}
		}

		@Override
		public void onFinish() {
			// Removing the countdown holder is also what makes onRestart treat the lesson as being
			// in its timer phase.
			ViewGroup vg = (ViewGroup) (holder.getParent());
			vg.removeView(holder);

			// Assigns the activity's startTime, not the constructor parameter of the same name, so
			// the first timer run counts from this moment.
			startTime = System.currentTimeMillis();
			timerHandler.postDelayed(timer, 0);
		}
	}

	/**
	 * Loads question async (runs on background thread)
	 */
	private class LoadQuestion extends AsyncTask<Long, Void, String> {

		private boolean bonusView = false;
		private Question question;
		private View questionView;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(Long... params) {
			Long questionId = params[0];

			// The id only chooses between a question and the bonus card; the question itself comes
			// from the lesson's current position.
			if (questionId < lesson.totalQuestions) {
				question = lesson.getCurrentQuestion();
				questionView = question.getQuestionView(questionLayout);
			} else {
				bonusView = true;

				// Stops the timer before the bonus card, so lesson.millis keeps the time at which
				// the last question was left.
				timerHandler.removeCallbacks(timer);
				questionView = lesson.pickBonusCard(questionLayout);
			}

			return "Executed";
		}
		
		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected void onPostExecute(String result) {
			if (!bonusView) {
				questionTitle.setText(question.title);

				progressText.setText(String.valueOf(lesson.currentQuestionIndex + 1) + " of "
						+ String.valueOf(lesson.totalQuestions));

				// Clears the previous question so only one question view is in the layout at a
				// time.
				questionLayout.removeAllViews();
				questionLayout.addView(questionView);
				
				// update hint onClick
				hint.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DialogFragment newFragment = new HintDialog(question.hint);
						newFragment.show(getSupportFragmentManager(), "hint");
					}
				});
				
				// update buttons
				enableButtons();
				setArrowsState();
				
			} else {
				// Replaces the whole screen, so the arrows, timer and hint are no longer shown.
				setContentView(questionView);
			}
		}
	}
}
