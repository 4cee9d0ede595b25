package com.lantezo.vipschool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantezo.vipschool.adapters.LessonsDbAdapter;
import com.lantezo.vipschool.adapters.QuestionsDbAdapter;
import com.lantezo.vipschool.fragments.ResultsDialog;

import java.util.ArrayList;
import java.util.Random;

/**
 * Helper class for individual lesson
 * Controls lesson progress and logic, the bonus card pick
 * and the final result screen
 */
public class Lesson {

    /* Context of the lesson */
    private final Context context;
    final LayoutInflater mInflater;
    private Typeface typefacePacifico;
    private Typeface typefaceHelvetica;

    /* Database helpers */
    final LessonsDbAdapter lessonsAdapter;

    /* Lesson data */
    public final int id;
    final String title;
    public int currentXP;
    public long currentTime;

    /* Currently displayed question */
    int currentQuestionIndex = -1;
    final int totalQuestions;
    ArrayList<Question> questions;

    /* Last bonus card */
    public String cardString;

    /* User data */
    public int attempts;
    boolean bonusClaimed = false;
    int overallXP;
    public int bonusXP;
    public int correctQuestions = 0;
    public float scorePercent;
    public int xp;
    public int totalxp;
    /**
     * Elapsed lesson time in milliseconds, read by finalScreen. This class never assigns it.
     */
    public long millis = 0;
    int currentCorrectQuestions = 0;

    /* Persistent storage keys for save slot */
    SharedPreferences settings;
    public static final String PREFS_NAME = "poker_grinder";
    public static final String KEY_PROGRESS = "progress";


    /* Final screen view */
    View finalView;

    private long nextLessonId;

    /**
     * Constructor which loads needed data into member variables
     * @param context Context of the activity this lesson is part
     * @param id Lesson id to be loaded and displayed
     */
    public Lesson(Context context, int id) {
        this.context = context;

        lessonsAdapter = new LessonsDbAdapter(context);
        // Read before the lesson row. A value of 0 is treated in finalScreen as no next lesson.
        nextLessonId = lessonsAdapter.getNextLessonId(id);
        Cursor cursor = lessonsAdapter.getLessonById(id);
        // Load typefaces
        typefacePacifico = Typeface.createFromAsset(context.getAssets(), "pacifico.ttf");
        // Both typefaces must be loaded before getQuestions() below, which hands them to every
        // question.
        typefaceHelvetica = Typeface.createFromAsset(context.getAssets(), "helvetica_bold.ttf");

        // The id must be set before getQuestions(), which queries by it and stamps it on each
        // question.
        this.id = id;
        title = cursor.getString(cursor.getColumnIndex("title"));
        currentXP = cursor.getInt(cursor.getColumnIndex("total_xp"));
        currentTime = cursor.getLong(cursor.getColumnIndex("time"));

        // If lesson has not been done before time is set to max time
        if (currentTime == 0) {
            currentTime = Long.MAX_VALUE;
        }

        // Get questions
        questions = getQuestions();
        // This is fixed at load time. getQuestions() also reassigns the questions field itself.
        totalQuestions = questions.size();

        // Current user score
        currentCorrectQuestions = cursor.getInt(cursor.getColumnIndex("correctQuestions"));
        attempts = cursor.getInt(cursor.getColumnIndex("attempts"));
        cursor.close();

        mInflater = LayoutInflater.from(context);

        // Load the overall progress info
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With no saved progress the overall XP starts at 0.
        overallXP = settings.getInt(KEY_PROGRESS, 0);
    }

    /**
     * Get the question which comes after current one from array in this lesson object
     *
     * @return Question, or the current one if it is the last question
     */
    public Question getNextQuestion() {
        // Needs at least one question. On the last question the index stays put and the same
        // question is returned again.
        if (currentQuestionIndex + 1 >= totalQuestions) {
            return questions.get(currentQuestionIndex);
        } else {
            currentQuestionIndex++;
            return questions.get(currentQuestionIndex);
        }
    }

    public Long nextQuestionId() {
        // The index may advance to totalQuestions, one past the last question, for example to 5
        // with five questions.
        if (currentQuestionIndex + 1 <= totalQuestions) {
            currentQuestionIndex++;
        }
        return (long)currentQuestionIndex;
    }

    /**
     * Move to the index of the question before the current one
     *
     * @return Index of the current question after moving
     */
    public Long prevQuestionId() {
        // The index never goes below 0.
        if (currentQuestionIndex - 1 >= 0) {
            currentQuestionIndex--;
        }
        return (long)currentQuestionIndex;
    }

    /**
     * Get the question which comes before current one from array in this lesson object
     *
     * @return Question, or the current one if it is the first question
     */
    public Question getPrevQuestion() {
        // Expects a current index of 0 or more. On the first question the index stays put.
        if (currentQuestionIndex - 1 <= -1) {
            return questions.get(currentQuestionIndex);
        } else {
            currentQuestionIndex--;
            return questions.get(currentQuestionIndex);
        }
    }

    /**
     * Helper method to count correctly answered questions percentage
     *
     * @return number percentage of correctly answered question
     */
    public int getScorePercentage() {
        return Math.round(correctQuestions * 100f / totalQuestions);
    }

    /**
     * Get all question objects related to this lesson
     */
    public ArrayList<Question> getQuestions() {
        // Init new array
        questions = new ArrayList<Question>();
        QuestionsDbAdapter adapter = new QuestionsDbAdapter(context);
        // get questions cursor from database
        Cursor cursor = adapter.getQuestionsByLessonId(id);

        // If cursor is not found most likely it means there was no questions for this lesson
        if (cursor == null) {
            // With no cursor the lesson has an empty list and totalQuestions becomes 0.
            return questions;
        }

        // Move on to first element in cursor and create loop
        cursor.moveToFirst();
        // Cursor row order decides each question's index in the list.
        while (cursor.isAfterLast() == false) {
            // Question specific data
            final Question tempQuestion = new Question(context);

            // Set Typefaces
            tempQuestion.setTypefaces(typefaceHelvetica, typefacePacifico);

            // Get database Cursor attributes for question
            tempQuestion.title = cursor.getString(cursor.getColumnIndex("title"));
            tempQuestion.hint = cursor.getString(cursor.getColumnIndex("hint"));
            tempQuestion.type = cursor.getInt(cursor.getColumnIndex("type"));

            // Get question options from database
            tempQuestion.setOption(cursor.getString(cursor.getColumnIndex("option1")));
            tempQuestion.setOption(cursor.getString(cursor.getColumnIndex("option2")));
            tempQuestion.setOption(cursor.getString(cursor.getColumnIndex("option3")));
            tempQuestion.setOption(cursor.getString(cursor.getColumnIndex("option4")));
            tempQuestion.setOption(cursor.getString(cursor.getColumnIndex("option5")));
            tempQuestion.setOption(cursor.getString(cursor.getColumnIndex("option6")));

            // Set the lessons id where question belongs too
            tempQuestion.lesson_id = id;

            // Get the correct answer(s)
            tempQuestion.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));

            // Questions require different datasets
            switch (tempQuestion.type) {
                // Types 8 and 4 read board and pocket cards. Types 5-7 read board, six player
                // slots and pot. Type 3 reads only board. Any other type reads none of these
                // columns.
                case 8:
                case 4:
                    tempQuestion.setCommunityCards(cursor.getString(cursor.getColumnIndex("board")));
                    tempQuestion.setPocketCards(cursor.getString(cursor.getColumnIndex("pocket")));
                    break;
                case 6:
                case 7:
                case 5:
                    tempQuestion.setCommunityCards(cursor.getString(cursor.getColumnIndex("board")));
                    tempQuestion.setPlayer(cursor.getString(cursor.getColumnIndex("player1")));
                    tempQuestion.setPlayer(cursor.getString(cursor.getColumnIndex("player2")));
                    tempQuestion.setPlayer(cursor.getString(cursor.getColumnIndex("player3")));
                    tempQuestion.setPlayer(cursor.getString(cursor.getColumnIndex("player4")));
                    tempQuestion.setPlayer(cursor.getString(cursor.getColumnIndex("player5")));
                    tempQuestion.setPlayer(cursor.getString(cursor.getColumnIndex("player6")));
                    tempQuestion.pot = cursor.getString(cursor.getColumnIndex("pot"));
                    break;
                case 3:
                    tempQuestion.setCommunityCards(cursor.getString(cursor.getColumnIndex("board")));
                    break;
            }

            // Save to array
            questions.add(tempQuestion);
            // Move on to next element in cursor
            cursor.moveToNext();
        }
        cursor.close();

        return questions;
    }

    /**
     * Loads data of current question to be displayed on view pager in this lesson
     *
     * @return Question object associated with cursor of current question
     */
    public Question getCurrentQuestion() {
        return questions.get(currentQuestionIndex);
    }

    /**
     * Finds and loads correct view from question in given index of
     *
     * @param id        Questions order id to load
     * @param container Container the view is inflated for
     * @return View of the question given, or null if it could not be created
     */
    public View getQuestionView(int id, ViewGroup container) {
        // Any failure, including an index out of range, yields null, so callers must handle a null
        // view.
        View v = null;
        try {
            Question question = questions.get(id);
            v = question.getQuestionView(container);
        } catch (Exception e) {
        }
        return v;
    }

    /**
     * Init bonus card pick dialog
     *
     * @return Dialog view for user to pick bonus card from 3
     */
    public View pickBonusCard(ViewGroup container) {
        // Get layout
        final RelativeLayout v = (RelativeLayout) mInflater.inflate(
                R.layout.lesson_pick_a_card, container, false);

        // Set card holder to hold cards
        final LinearLayout cardsHolder = (LinearLayout) v.findViewById(R.id.cards);

        // Get text view for setting message how points were won
        final TextView bonusText = (TextView) v.findViewById(R.id.bonus_text);
        bonusText.setTypeface(typefaceHelvetica);
        TextView title = (TextView) v.findViewById(R.id.header_title);

        // Set typeface
        title.setTypeface(typefacePacifico);

        // Init dummy question from which to use resources
        Question helper = new Question(context);

        // Get random bonus card
        cardString = getRandomBonusCardString();

        // Get bonus card
        final View card = helper.makeCard(cardString, helper.CARD_MEDIUM_SMALL, cardsHolder, false);

        // Create filler cards to fill the space
        for (int i = 0; i < 3; i++) {
            // Only the three blanks are added and clickable. The bonus card built above stays
            // detached until one of them is clicked.
            final View temp = helper.makeCard("blank", helper.CARD_MEDIUM_SMALL, cardsHolder, false);
            // Attach onclick listener to view, so user can pick a card
            temp.setClickable(true);
            temp.setDuplicateParentStateEnabled(false);
            temp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first click wins. Later clicks on the other blanks do nothing.
                    if (!bonusClaimed) {
                        // Claim the bonus
                        bonusClaimed = true;

                        // now replace blank card with bonus card
                        ViewGroup parent = (ViewGroup) temp.getParent();
                        // A blank that has already been detached is skipped, so the bonus card is
                        // added at most once.
                        if (parent != null) {
                            int index = parent.indexOfChild(temp);
                            parent.removeView(temp);
                            // The bonus card takes the exact position of the clicked blank.
                            parent.addView(card, index);

                            // Calculate how many points the bonus card is worth
                            addBonusPoints(cardString, bonusText);

                            // Wait brief moment and show result
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // An AsyncTask can run only once, so a new one is created for
                                    // each run.
                                    FinalizeLesson fini = new FinalizeLesson();
                                    fini.execute();
                                }
                            }, 2000);
                        }
                    }
                }
            });

            // Add card to holder
            cardsHolder.addView(temp);
        }

        return v;
    }

    /**
     * Method to display final results of the lesson
     *
     * @param container
     * @return View of dialog which contains final results
     */
    public View finalScreen(ViewGroup container) {

        // Get layout
        final RelativeLayout v = (RelativeLayout) mInflater.inflate(
                R.layout.lesson_final_screen, container, false);

        // Set typefaces
        TextView headerTitle = (TextView) v.findViewById(R.id.header_title);
        headerTitle.setTypeface(typefacePacifico);
        TextView percentageText = (TextView) v.findViewById(R.id.percentage_text);
        percentageText.setTypeface(typefaceHelvetica);
        TextView timeText = (TextView) v.findViewById(R.id.time_text);
        timeText.setTypeface(typefaceHelvetica);
        TextView xpText = (TextView) v.findViewById(R.id.xp_text);
        xpText.setTypeface(typefaceHelvetica);
        TextView bottomText = (TextView) v.findViewById(R.id.bottom_text);
        bottomText.setTypeface(typefaceHelvetica);
        ImageView statusImageBig = (ImageView) v.findViewById(R.id.result_icon);
        ImageView statusImageSmall = (ImageView) v.findViewById(R.id.percentage_icon);

        // Get elapsed time as seconds
        int seconds = (int) (millis / 1000);

        // Calculate number of correct questions
        for (int i = 0; i < questions.size(); i++) {
            Question temp = questions.get(i);
            if (temp.isCorrect) {
                correctQuestions++;
            }
        }

        // Calculate correct answer score and percentage
        scorePercent = (float) Math.round(((float) correctQuestions * 10000 / (float) totalQuestions)) / 100;

        // Calculate score
        double timeCalc = (double) (100 - seconds) / 100;
        int timeBonus = 0;
        if (timeCalc > 0) {
            timeBonus = (int) (Math.round(scorePercent * timeCalc / 10));
        }
        // XP is worth nr. of correct answers times 1.5
        xp = Math.round(correctQuestions * 1.5f) + timeBonus;
        // Joker bonus card doubles the XP
        if (cardString.equals("Joker")) {
            bonusXP = xp;
        }
        totalxp = xp + bonusXP;

        // Increase attempts count
        attempts++;


        // Get bottom area buttons
        Button nextLesson = (Button) v.findViewById(R.id.button_next_lesson);

        // Player passes the lesson with more than 40% correct answers
        if (scorePercent > 40f) {
            // Set header text for successful lesson
            headerTitle.setText(R.string.activity_lesson_final_header_positive);
            // Set bottom text for successful lesson
            bottomText.setText(R.string.activity_lesson_final_positive);
            // Display pass icons
            statusImageBig.setImageResource(R.drawable.icon_pass);
            statusImageSmall.setImageResource(R.drawable.icon_pass_little);
            // Click handler for next lesson button, removed if there is no next lesson
            if (nextLessonId != 0) {
                nextLesson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, LessonActivity.class);
                        i.putExtra(LessonActivity.LESSON_ID, (int) nextLessonId);
                        // NO_HISTORY keeps the next lesson activity out of the back stack once it
                        // is left.
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        context.startActivity(i);
                        ((Activity) context).finish();
                    }
                });
            } else {
                ViewGroup deletableView = (ViewGroup) nextLesson.getParent();
                deletableView.removeView(nextLesson);
            }
        } else {
            // Set header text for failed lesson
            headerTitle.setText(R.string.activity_lesson_final_header_negative);
            // Set bottom text for failed lesson
            bottomText.setText(R.string.activity_lesson_final_negative);
            // Display fail icons
            statusImageBig.setImageResource(R.drawable.icon_fail);
            statusImageSmall.setImageResource(R.drawable.icon_fail_little);
            // Repurpose next lesson button to try again
            nextLesson.setText("Try again");
            // Refresh the lesson
            nextLesson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity activity = (Activity) context;
                    // Restarts with the same intent, so the same lessonId extra reloads this
                    // lesson. The zero transitions and NO_ANIMATION hide the swap.
                    Intent intent = activity.getIntent();
                    activity.overridePendingTransition(0, 0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.finish();

                    activity.overridePendingTransition(0, 0);
                    activity.startActivity(intent);
                }
            });
        }

        // Update text views
        percentageText.setText(scorePercent + "% correct");
        timeText.setText(seconds + " seconds");
        xpText.setText(totalxp + " XP");

        // Save score and update overall XP if it was saved
        if (lessonsAdapter.saveScore(this)) {
            // Remove old result from overall XP
            if (currentXP > 0) {
                overallXP -= currentXP;
            }
            // Add now XP to overall
            overallXP += totalxp;
            // commit writes synchronously before returning.
            settings.edit().putInt(KEY_PROGRESS, overallXP).commit();
            // Show saved text
            TextView saved = (TextView) v.findViewById(R.id.saved);
            saved.setTypeface(typefaceHelvetica);
            saved.setVisibility(View.VISIBLE);
        }

        // Main menu button
        Button menu = (Button) v.findViewById(R.id.button_main_menu);
        menu.setTypeface(typefaceHelvetica);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Go back to main menu
                ((Activity) context).finish();
            }
        });

        nextLesson.setTypeface(typefaceHelvetica);

        // Set button for showing results page as dialog screen
        Button results = (Button) v.findViewById(R.id.button_result);
        results.setTypeface(typefaceHelvetica);
        results.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResultsDialog newFragment = new ResultsDialog();
                // The dialog receives the same question objects with their answer states.
                newFragment.setResources(questions, typefaceHelvetica);
                newFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "result");
            }
        });

        nextLesson.setTypeface(typefaceHelvetica);

        return v;
    }

    /**
     * Method for randomly picking bonus card, picking is weighted
     *
     * @return picked bonus card string
     */
    public String getRandomBonusCardString() {
        // Strings used in calculating bonus points
        String[] special = {"Joker", "A", "J", "Q", "K"};
        String[] suits = {"d", "s", "c", "h"};
        // Pick weight of each card rank
        int[] ranks = {1, 5, 20, 15, 10};

        String card = "";

        // Pick the card rank
        Random rand = new Random();
        // Weighted rank pick: nextInt(51) + 1 gives 1..51 and the weights add up to 51. Each weight
        // is subtracted in turn, and the rank whose subtraction first brings the value to 0 or below
        // is appended. For example, 1 gives Joker, 2-6 give A, 7-26 give J, 27-41 give Q and 42-51
        // give K.
        int randomNum = rand.nextInt(51) + 1;
        for (int i = 0; i < ranks.length; i++) {
            // Once randomNum is 0 or below this guard skips the remaining ranks, so at most one
            // rank is appended.
            if (randomNum > 0) {
                randomNum -= ranks[i];
                if (randomNum <= 0) {
                    card += special[i];
                }
            }
        }
        // If suit is needed pick it otherwise it is Joker
        if (!card.equals("Joker")) {
            // Picking of card suit is considered being random
            card += suits[rand.nextInt(4)];
        }
        // Return card sum for later use
        return card;
    }

    /**
     * Adds bonus points to xp, premium cards give either points or bonus for overall points
     *
     * @param card
     * @param bonusText
     */
    public void addBonusPoints(String card, TextView bonusText) {
        // Joker gives double points
        if (card.equals("Joker")) {
            // For a Joker, xp is not yet known at pick time. finalScreen later sets bonusXP equal
            // to xp, which doubles totalxp.
            bonusXP = 0;
            bonusText.setText("You have won double points");
        } else {
            // Get rank
            char cardRank = card.charAt(0);
            // Different ranks have different values
            switch (cardRank) {
                // The values are A 10, K 8, Q 5 and J 3. Any other first character leaves bonusXP
                // unchanged.
                case 'A':
                    bonusXP = 10;
                    bonusText.setText("You have won 10 XP");
                    break;
                case 'K':
                    bonusXP = 8;
                    bonusText.setText("You have won 8 XP");
                    break;
                case 'Q':
                    bonusXP = 5;
                    bonusText.setText("You have won 5 XP");
                    break;
                case 'J':
                    bonusXP = 3;
                    bonusText.setText("You have won 3 XP");
                    break;
            }
        }
    }

    /**
     * Private class for asyncronlisty rendering of final view of this lesson,
     * after pick the bonus card view rendering time would freeze up ui, so
     * change was done for finalView to use asyncronlisty to render it in background
     */
    private class FinalizeLesson extends AsyncTask<Long, Void, String> {

        protected void onPreExecute() {

        }

        /**
         * Builds the final screen view of the lesson
         *
         * @param params
         * @return
         */
        @Override
        protected String doInBackground(Long... params) {
            // The context must be an Activity here. The results button also casts it to
            // FragmentActivity.
            Activity act = (Activity) context;
            finalView = finalScreen((ViewGroup) act.findViewById(android.R.id.content));
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Show final view when loading background task is ready
            Activity act = (Activity) context;
            // Replaces the whole activity layout with the final screen. This runs on the main
            // thread.
            act.setContentView(finalView);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

    }
}
