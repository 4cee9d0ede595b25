/*
 * Holds the data for one quiz question and builds its Android view tree on demand: option strings,
 * 1-based answer numbers, board cards, player seats, a pot and a hand. The setters run first.
 * getQuestionView then picks a setupType builder from the type field, and each builder inflates a
 * layout and fills it with card views from makeCard. Every builder attaches touch, click or
 * checked listeners that write 1-based option numbers into the shared selected list and call
 * react, which recomputes isCorrect against answer. Because selected outlives the views, building
 * the view again restores earlier choices through focus, checked or selected state.
 */
package com.lantezo.vipschool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Question {

    /**
     * pot is shown as "Pot: " followed by its text in types five and six; when it is null or
     * empty, those builders remove the pot view instead.
     */
    public String title, hint, pot;
    public String pocket;
    /**
     * Picks the builder in getQuestionView. Values 1 to 8 are handled, 5 and 7 share one builder,
     * and any other value yields a null view.
     */
    public int type;
    /**
     * Size codes passed to makeCard, one per card layout. Any other value falls back to the small
     * layout.
     */
    public final int CARD_SMALL = 1, CARD_MEDIUM = 2, CARD_LARGE = 3, CARD_MEDIUM_SMALL = 4, CARD_SMALL_LARGE = 5, CARD_SMALLEST = 6;
    /**
     * Answer choices in display order, numbered from 1 by the builders. For types two and three
     * each entry is a comma-separated pair of cards; for types four, six and eight it is label
     * text.
     */
    ArrayList<String> options;
    long lesson_id;
    private Typeface typefaceHelvetica, typefacePacifico;
    ArrayList<String> communityCards, players;
    final Context context;
    final LayoutInflater mInflater;
    /**
     * Recomputed by react after every selection change and read through getIsCorrect. It stays
     * false until react first runs with matching sizes.
     */
    boolean isCorrect = false;
    /**
     * Correct option numbers, 1-based like selected, filled by setAnswer.
     */
    ArrayList<Integer> answer = new ArrayList<>();
    /**
     * The user's current choice as 1-based option numbers. Single-choice listeners keep at most
     * one entry by overwriting slot 0; the multi-select seat listener adds and removes entries. It
     * is never cleared here, so views built later restore the same choice.
     */
    ArrayList<Integer> selected = new ArrayList<>();

    /**
     * The context is also used for resources, assets and new RadioButtons. setupTypeSix casts it
     * to Activity, so that type needs an Activity context.
     */
    public Question(Context ctx) {
        context = ctx;
        mInflater = LayoutInflater.from(context);

        options = new ArrayList<String>();
    }

    /**
     * Null and empty strings are skipped without taking a number, so the calls "A", "", "B" make
     * "B" option 2.
     */
    public void setOption(String s) {
        if (s != null && !s.equals("")) {
            options.add(s);
        }
    }

    /**
     * Splits on commas and parses each piece; pieces that fail to parse are dropped silently. For
     * example, "2,4" gives answer [2, 4], while "2, 4" gives only [2] because " 4" with its space
     * throws in parseInt. Repeated calls append rather than replace.
     */
    public void setAnswer(String s) {
        if (s != null && !s.equals("")) {
            String[] list = convertStringToArray(s);
            for (int i = 0; i < list.length; i++) {
                try {
                    answer.add(Integer.parseInt(list[i]));
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * The list is created on the first call, so players stays null until then, and types five and
     * six read it directly. Null or empty entries are kept, which leaves that seat position unused
     * but keeps later players in their seats.
     */
    public void setPlayer(String s) {
//    	each player formatted as name:cards:button:action
        if (players == null) {
            players = new ArrayList<>();
        }
        players.add(s);
    }

    /**
     * Each call replaces the board with a new list. A null argument leaves an empty board, and
     * only the first five cards are kept; for example, "As,Kd,7h,2c,9s,Jh" drops "Jh". The
     * builders for types three to six and eight iterate this list, so it must be set before they
     * run.
     */
    public void setCommunityCards(String s) {
        communityCards = new ArrayList<>(5);
        if (s != null) {
            String[] cards = convertStringToArray(s);
            for (int i = 0; i < cards.length; i++) {
                if (i < 5) {
                    communityCards.add(cards[i]);
                }
            }
        }
    }

    /**
     * Comma-separated cards. Type four reads exactly the first two, while type eight draws every
     * card in the string.
     */
    public void setPocketCards(String s) {
        pocket = s;
    }

    /**
     * Helvetica is applied to card ranks, player names, the pot and radio labels. If it was never
     * supplied, makeCard loads it from assets the first time it draws a rank-and-suit card and
     * keeps it in this field.
     */
    public void setTypefaces(Typeface helvetica, Typeface pacifico) {
        typefaceHelvetica = helvetica;
        typefacePacifico = pacifico;
    }

    // An array list is converted to a String which is separated by commas
    public static String convertArrayToString(String[] array) {
        // Joins with commas and no trailing separator. For example, {"Ah","Kd"} gives "Ah,Kd", and
        // an empty array returns the initial empty string.
        String str = "";
        for (int i = 0; i < array.length; i++) {
            str = str + array[i];
            // Do not append comma at the end of last element
            if (i < array.length - 1) {
                str = str + ",";
            }
        }
        return str;
    }

    // A String is converted into a String array which is separated by commas
    public static String[] convertStringToArray(String str) {
        // split drops trailing empty pieces, so "Ah,Kd," yields two elements. Spaces are kept, so
        // "Ah, Kd" yields " Kd" as its second element.
        String[] arr = str.split(",");
        return arr;
    }

    /**
     * Inflates the layout for the size code, sized against root but not attached to it; callers
     * add the view themselves. The text is either "Joker", "blank" or a rank followed by a
     * one-letter suit. Callers cast the result to RelativeLayout, so every card layout's root has
     * to be one.
     */
    public View makeCard(String text, int size, ViewGroup root, boolean selectable) {//this is to inflate the card no matter where it comes from
        View card;
        switch (size) {
            case CARD_SMALL:
                card = mInflater.inflate(R.layout.card_small, root, false);
                break;

            case CARD_MEDIUM:
                card = mInflater.inflate(R.layout.card_medium, root, false);
                break;

            case CARD_LARGE:
                card = mInflater.inflate(R.layout.card_large, root, false);
                break;

            case CARD_MEDIUM_SMALL:
                card = mInflater.inflate(R.layout.card_medium_small, root, false);
                break;
            case CARD_SMALL_LARGE:
                card = mInflater.inflate(R.layout.card_small_large, root, false);
                break;
            case CARD_SMALLEST:
                card = mInflater.inflate(R.layout.card_smallest, root, false);
                break;

            // An unknown size code draws the small card, inflated without a parent.
            default:
                card = mInflater.inflate(R.layout.card_small, null, false);
                break;
        }

        // Every card layout needs a RelativeLayout with this id, since its background is replaced
        // below.
        RelativeLayout holder = (RelativeLayout) card.findViewById(R.id.cardHolder);

        // The two special names only change the background and skip the suit and rank steps, so
        // their text is never parsed.
        if (text.equals("Joker")) {
            holder.setBackgroundResource(R.drawable.joker_bg);
        } else if (text.equals("blank")) {
            holder.setBackgroundResource(R.drawable.card_reverse);
        } else {
            // Selectable cards keep the background from the layout; others get the solid one.
            if (!selectable) {
                holder.setBackgroundResource(R.drawable.card_background_solid);
            }

            ImageView suit = (ImageView) card.findViewById(R.id.sign);
            // The suit is the last character: s, h, c or d. Any other letter leaves the layout's
            // own suit image.
            switch (text.charAt(text.length() - 1)) {
                case 's':
                    suit.setImageResource(R.drawable.spades_xxxl);
                    break;
                case 'h':
                    suit.setImageResource(R.drawable.heart_xxxl);
                    break;
                case 'c':
                    suit.setImageResource(R.drawable.clubs_xxxl);
                    break;
                case 'd':
                    suit.setImageResource(R.drawable.diamonds_xxxl);
                    break;
            }

            // Strips the suit letter and keeps the rest as the rank. For example, "10h" shows a
            // heart with "10" in each corner.
            text = text.substring(0, text.length() - 1);
            TextView topLeft = (TextView) card.findViewById(R.id.topLeft);
            topLeft.setText(text);
            // Loaded once and cached in the field, so later cards and the other views that use it
            // share this instance.
            if (typefaceHelvetica == null) {
                typefaceHelvetica = Typeface.createFromAsset(context.getAssets(), "helvetica_bold.ttf");
            }
            topLeft.setTypeface(typefaceHelvetica);

            TextView bottomRight = (TextView) card.findViewById(R.id.bottomRight);

            // Only some card layouts have a bottom-right corner label, so it is optional.
            if (bottomRight != null) {
                bottomRight.setText(text);
                bottomRight.setTypeface(typefaceHelvetica);
            }
        }
        return card;
    }

    /**
     * Builds a fresh view each call. Listeners from earlier builds still point at the same
     * selected list, so the previous choice reappears.
     */
    public View getQuestionView(ViewGroup root) {//based on the type of the question  set up the question
        View question = null;
        switch (type) {

            case 1:
                question = setupTypeOne(root);
                break;

            case 2:
                question = setupTypeTwo(root);
                break;

            case 3:
                question = setupTypeThree(root);
                break;
            case 4:
                question = setupTypeFour(root);
                break;
            case 5:
                question = setupTypeFive(root, false);
                break;

            case 6:
                question = setupTypeSix(root);
                break;

            case 7:
                question = setupTypeFive(root, true);
                break;

            case 8:
                question = setupTypeEight(root);
                break;
        }
        return question;
    }

    /**
     * Each option is a single card shown large. Touching it makes that option's number the only
     * entry in selected.
     */
    public View setupTypeOne(ViewGroup root) {
        LinearLayout holder = (LinearLayout) mInflater.inflate(R.layout.question_layout_1, root, false);
        for (int i = 0; i < options.size(); i++) {
            //normal types
            View temp = makeCard(options.get(i), CARD_LARGE, holder, true);
            // The anonymous listener can capture only an effectively final value, so the 1-based
            // number is copied out of the loop counter.
            int j = i + 1;
            // Focusable in touch mode lets focus mark the chosen card, and the restore step below
            // relies on it.
            temp.setFocusable(true);
            temp.setFocusableInTouchMode(true);
            temp.setClickable(true);
            temp.setDuplicateParentStateEnabled(false);
            // onTouch runs for every event of a gesture, not only for a finished tap. Each event
            // writes the same number, so repeats don't change the outcome. Returning false lets
            // the view go on to take focus.
            temp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (selected.size() > 0) {
                        selected.set(0, j);
                    } else {
                        selected.add(j);
                    }
                    react();
                    return false;
                }
            });

            // When the view is rebuilt after a choice, the previously chosen card is focused
            // again.
            if (selected.contains(i + 1)) {
                temp.requestFocus();
            }
            holder.addView(temp);
        }
        return holder;
    }

    /**
     * Compares the whole selection with answer and stores the result in isCorrect.
     */
    private void react() {
        // A different count is wrong at once. For example, answer [2,4] with selected [2] gives
        // false.
        if (answer.size() != selected.size()) {
            isCorrect = false;
        } else {

            //loop through array and find match
            for (int i = 0; i < answer.size(); i++) {
                isCorrect = selected.containsAll(answer);
            }
        }
    }

    /**
     * Each option is a two-card hand such as "Ah,Kd". An option must contain at least two cards,
     * since index 1 is read unconditionally.
     */
    public View setupTypeTwo(ViewGroup root) {
        LinearLayout holder = (LinearLayout) mInflater.inflate(R.layout.question_layout_2, root, false);
        for (int i = 0; i < options.size(); i++) {
            String[] hand = convertStringToArray(options.get(i));

            LinearLayout card = (LinearLayout) mInflater.inflate(R.layout.card_holder_two, holder, false);

            FrameLayout face1 = (FrameLayout) card.findViewById(R.id.card1);
            FrameLayout face2 = (FrameLayout) card.findViewById(R.id.card2);

            // Two options fit at medium size. With three or more, every hand drops to
            // medium-small, so a three-option question uses the smaller cards throughout.
            face1.addView(makeCard(hand[0], options.size() < 3 ? CARD_MEDIUM : CARD_MEDIUM_SMALL, face1, true));
            face2.addView(makeCard(hand[1], options.size() < 3 ? CARD_MEDIUM : CARD_MEDIUM_SMALL, face2, true));

            // The same effectively-final copy as in type one; it is captured by the listener
            // below.
            int nr = i + 1;

            if (selected.contains(i + 1)) {
                card.requestFocus();
            }

            // The whole two-card holder takes the touch, so touching either card chooses that
            // hand.
            card.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (selected.size() > 0) {
                        selected.set(0, nr);
                    } else {
                        selected.add(nr);
                    }
                    react();
                    return false;
                }
            });
            holder.addView(card);
        }
        return holder;
    }

    /**
     * Shows the board as small-large cards that can't be selected, and lists the two-card options
     * underneath at medium-small size. Choosing works as in type two.
     */
    public View setupTypeThree(ViewGroup root) {
        LinearLayout holder = (LinearLayout) mInflater.inflate(R.layout.question_layout_3, root, false);

        LinearLayout community = (LinearLayout) holder.findViewById(R.id.community_cards);
        LinearLayout perspectives = (LinearLayout) holder.findViewById(R.id.answer_holder);

        // communityCards must already be set, because it is iterated without a null check.
        for (int i = 0; i < communityCards.size(); i++) {
            RelativeLayout card = (RelativeLayout) makeCard(communityCards.get(i), CARD_SMALL_LARGE, community, false);

            community.addView(card);
        }

        for (int i = 0; i < options.size(); i++) {
            String[] hand = convertStringToArray(options.get(i));

            LinearLayout card = (LinearLayout) mInflater.inflate(R.layout.card_holder_two, perspectives, false);

            FrameLayout face1 = (FrameLayout) card.findViewById(R.id.card1);
            face1.addView(makeCard(hand[0], CARD_MEDIUM_SMALL, face1, true));

            FrameLayout face2 = (FrameLayout) card.findViewById(R.id.card2);
            face2.addView(makeCard(hand[1], CARD_MEDIUM_SMALL, face2, true));

            int nr = i + 1;

            if (selected.contains(i + 1)) {
                card.requestFocus();
            }

            card.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (selected.size() > 0) {
                        selected.set(0, nr);
                    } else {
                        selected.add(nr);
                    }
                    react();
                    return false;
                }
            });

            perspectives.addView(card);
        }

        return holder;
    }

    /**
     * Shows the board and the two pocket cards as fixed context, and takes the answer from up to
     * four radio buttons.
     */
    public View setupTypeFour(ViewGroup root) {
        RelativeLayout holder = (RelativeLayout) mInflater.inflate(R.layout.question_layout_4, root, false);

        LinearLayout community = (LinearLayout) holder.findViewById(R.id.community_cards);
        LinearLayout hero = (LinearLayout) holder.findViewById(R.id.pocket);
        LinearLayout question = (LinearLayout) holder.findViewById(R.id.answer_holder);

        for (int i = 0; i < communityCards.size(); i++) {
            RelativeLayout card = (RelativeLayout) makeCard(communityCards.get(i), CARD_SMALL_LARGE, community, false);
            community.addView(card);
        }

        // pocket must hold at least two comma-separated cards, because indexes 0 and 1 are read.
        String[] pocketCards = convertStringToArray(pocket);

        // Inflated without a parent; the holder gets its layout params from hero when it is added
        // there.
        LinearLayout heroCards = (LinearLayout) mInflater.inflate(R.layout.card_holder_two, null);

        FrameLayout face1 = (FrameLayout) heroCards.findViewById(R.id.card1);
        face1.addView(makeCard(pocketCards[0], CARD_SMALL_LARGE, face1, false));

        FrameLayout face2 = (FrameLayout) heroCards.findViewById(R.id.card2);
        face2.addView(makeCard(pocketCards[1], CARD_SMALL_LARGE, face2, false));

        // The pocket pair is display-only, so it must not take focus or clicks away from the
        // answer buttons.
        heroCards.setFocusable(false);
        heroCards.setFocusableInTouchMode(false);
        heroCards.setClickable(false);

        hero.addView(heroCards);

        LinearLayout ansHolder = (LinearLayout) mInflater.inflate(R.layout.answer_checkbox_text, question, false);

        RadioGroup group = (RadioGroup) ansHolder.findViewById(R.id.group);

        // Each button gets 3dp of margin on the left and right, converted for the screen. At
        // density 2.0 that is 6px, and the int cast truncates fractions.
        RadioGroup.LayoutParams options_params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        options_params.setMargins(px, 0, px, 0);

        // Options after the fourth are not shown, so only numbers 1 to 4 can be chosen.
        for (int i = 0; i < options.size(); i++) {
            if (i < 4) {
                RadioButton option = new RadioButton(context);
                option.setButtonDrawable(R.drawable.checkbox_chalk);
                option.setText(options.get(i));
                option.setTextColor(context.getResources().getColor(R.color.white));
                option.setTypeface(typefaceHelvetica);

                int j = i + 1;
                // The group fires this listener with false for the button it unchecks. The guard
                // keeps that event from overwriting the new choice.
                option.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (selected.size() > 0) {
                                selected.set(0, j);
                            } else {
                                selected.add(j);
                            }
                            react();
                        }
                    }
                });

                // The listener is already attached, so restoring the check runs it too. It writes
                // the same number back and calls react again.
                if (selected.contains(i + 1)) {
                    option.setChecked(true);
                }

                group.addView(option, options_params);
            }
        }

        question.addView(ansHolder);

        return holder;
    }

    /**
     * Draws the board, the pot and up to six player seats, and the seats are the choices. With
     * multiSelect set, seats toggle on click and any number can be chosen. Otherwise a touch makes
     * that seat the only choice.
     */
    public View setupTypeFive(ViewGroup root, boolean multiSelect) {
        RelativeLayout holder = (RelativeLayout) mInflater.inflate(R.layout.question_layout_5, root, false);
        LinearLayout community = (LinearLayout) holder.findViewById(R.id.board);

        for (int i = 0; i < communityCards.size(); i++) {
            RelativeLayout card = (RelativeLayout) makeCard(communityCards.get(i), CARD_SMALL, community, false);
            community.addView(card);
        }

        // The pot view must be a direct child of holder for removeView to drop it.
        TextView potDisplay = (TextView) holder.findViewById(R.id.pot);
        potDisplay.setTypeface(typefaceHelvetica);
        // if it is blank, remove
        if (pot == null || pot.equals("")) {
            holder.removeView(potDisplay);
        } else {
            potDisplay.setText("Pot: " + pot);
        }

        // players must have been set at least once, since size() is read without a null check.
        // Seat i maps to option number i+1.
        for (int i = 0; i < players.size(); i++) {
            int nr = i + 1;
            String player = players.get(i);
            if (player != null && !player.equals("")) {
                RelativeLayout player_view = null;

                // Only list positions 0 to 5 have seats. Entries beyond the sixth get no case and
                // no listener.
                switch (i) {
                    case 0:
                        player_view = (RelativeLayout) holder.findViewById(R.id.player1);
                        setupPlayerView(player_view, player);
                        // A view that is focusable in touch mode uses the first tap to take focus
                        // and doesn't click. Turning focus off makes every tap reach the toggle
                        // listener.
                        if (multiSelect) {//this is where we can select any player
                            player_view.setFocusableInTouchMode(false);
                            player_view.setFocusable(false);
                            player_view.setOnClickListener(new MultiTouchListener(nr));
                        } else {
                            player_view.setOnTouchListener(new SingleTouchListener(nr));
                        }
                        break;

                    case 1:
                        player_view = (RelativeLayout) holder.findViewById(R.id.player2);
                        setupPlayerView(player_view, player);
                        if (multiSelect) {
                            player_view.setFocusableInTouchMode(false);
                            player_view.setFocusable(false);
                            player_view.setOnClickListener(new MultiTouchListener(nr));

                        } else {
                            player_view.setOnTouchListener(new SingleTouchListener(nr));
                        }
                        break;

                    case 2:
                        player_view = (RelativeLayout) holder.findViewById(R.id.player3);
                        setupPlayerView(player_view, player);
                        if (multiSelect) {
                            player_view.setFocusableInTouchMode(false);
                            player_view.setFocusable(false);
                            player_view.setOnClickListener(new MultiTouchListener(nr));
                        } else {
                            player_view.setOnTouchListener(new SingleTouchListener(nr));
                        }
                        break;

                    case 3:
                        player_view = (RelativeLayout) holder.findViewById(R.id.player4);
                        setupPlayerView(player_view, player);
                        if (multiSelect) {
                            player_view.setFocusableInTouchMode(false);
                            player_view.setFocusable(false);
                            player_view.setOnClickListener(new MultiTouchListener(nr));
                        } else {
                            player_view.setOnTouchListener(new SingleTouchListener(nr));
                        }
                        break;

                    case 4:
                        player_view = (RelativeLayout) holder.findViewById(R.id.player5);
                        setupPlayerView(player_view, player);
                        if (multiSelect) {
                            player_view.setFocusableInTouchMode(false);
                            player_view.setFocusable(false);
                            player_view.setOnClickListener(new MultiTouchListener(nr));
                        } else {
                            player_view.setOnTouchListener(new SingleTouchListener(nr));
                        }
                        break;

                    case 5:
                        player_view = (RelativeLayout) holder.findViewById(R.id.player6);
                        setupPlayerView(player_view, player);
                        if (multiSelect) {
                            player_view.setFocusableInTouchMode(false);
                            player_view.setFocusable(false);
                            player_view.setOnClickListener(new MultiTouchListener(nr));
                        } else {
                            player_view.setOnTouchListener(new SingleTouchListener(nr));
                        }
                        break;
                }

                // Seats show the restored choice both through focus and the selected state;
                // multi-select seats also show their tick.
                if (selected.contains(i + 1)) {
                    player_view.requestFocus();
                    player_view.setSelected(true);
                    if (multiSelect) {
                        player_view.findViewById(R.id.player_checked).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        return holder;

    }

    /**
     * Seat cards use the selectable style, keeping the card layout's own background.
     */
    public void setupPlayerView(View player_view, String data) {
        setupPlayerView(player_view, data, true);
    }

    /**
     * Fills one seat view from a colon-separated record, for example "P1:Ah,Kd:BB:Call". The
     * record needs all four fields, because indexes 1 to 3 are read without a length check.
     */
    public void setupPlayerView(View player_view, String data, boolean selectable) {// used to active a player with data derived
        String[] player_data = data.split(":");
        //0	name
        //1   pocket
        //2   dealer
        //3   state
        TextView name = (TextView) player_view.findViewById(R.id.player_name);
        name.setText(player_data[0]);
        name.setTypeface(typefaceHelvetica);

        LinearLayout pocket = (LinearLayout) player_view.findViewById(R.id.player_hand);

        // "empty" leaves whatever the layout holds in the hand area. Any other value must contain
        // at least two cards, which replace the area's current children.
        if (!player_data[1].equals("empty")) {
            String[] temp = convertStringToArray(player_data[1]);
            pocket.removeAllViews();
            pocket.addView(makeCard(temp[0], CARD_SMALLEST, pocket, selectable));
            pocket.addView(makeCard(temp[1], CARD_SMALLEST, pocket, selectable));
        }

        TextView flair = (TextView) player_view.findViewById(R.id.player_action);

        // "N" hides the action label with GONE, so it takes no space; any other text is shown as
        // the action.
        if (!player_data[3].equals("N")) {
            flair.setText(player_data[3]);
            flair.setTypeface(typefaceHelvetica);
        } else {
            flair.setVisibility(View.GONE);
        }

        ImageView dealer = (ImageView) player_view.findViewById(R.id.player_button);

        // Only D, SB and BB set a badge image. Other values keep the layout's default image.
        if (player_data[2].equals("D")) {
            dealer.setImageResource(R.drawable.d);
        } else if (player_data[2].equals("SB")) {
            dealer.setImageResource(R.drawable.sb);
        } else if (player_data[2].equals("BB")) {
            dealer.setImageResource(R.drawable.bb);
        }
    }

    /**
     * The same table as type five, but its seats can't be chosen; the answer comes from up to four
     * radio buttons. The screen height decides between a normal and a narrow layout.
     */
    public View setupTypeSix(ViewGroup root) {//this is rendered based on screen size
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Height in dp is pixels divided by density. For example, 1080px at 3.0 gives 360dp and
        // the normal layout, while 600px at 2.0 gives 300dp and the narrow one.
        float density = context.getResources().getDisplayMetrics().density;
        float dpHeight = outMetrics.heightPixels / density;

        LinearLayout holder;

        int narrowHeightDp = 340;

        // Screens shorter than 340dp get the narrow layout, and the board uses the smallest card
        // size in that case.
        if (dpHeight < narrowHeightDp) {
            holder = (LinearLayout) mInflater.inflate(R.layout.question_layout_6_narrow, root, false);
        } else {
            holder = (LinearLayout) mInflater.inflate(R.layout.question_layout_6, root, false);
        }

        LinearLayout perspectives = (LinearLayout) holder.findViewById(R.id.answer_holder);

        // The radio group sits inside the answer holder, not directly in holder.
        RadioGroup group = (RadioGroup) perspectives.findViewById(R.id.group);

        RadioGroup.LayoutParams options_params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        options_params.setMargins(px, 0, px, 0);

        for (int i = 0; i < options.size(); i++) {
            if (i < 4) {
                RadioButton option = new RadioButton(context);

                option.setButtonDrawable(R.drawable.checkbox_chalk);
                option.setText(options.get(i));
                option.setTypeface(typefaceHelvetica);
                option.setTextColor(context.getResources().getColor(R.color.white));

                int j = i + 1;
                option.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (selected.size() > 0) {
                                selected.set(0, j);
                            } else {
                                selected.add(j);
                            }
                            react();
                        }
                    }
                });

                if (selected.contains(i + 1)) {
                    option.setChecked(true);
                }

                group.addView(option, options_params);
            }
        }

        LinearLayout community = (LinearLayout) holder.findViewById(R.id.board);

        //smallest cards are used when the height is shortened
        for (int i = 0; i < communityCards.size(); i++) {

            RelativeLayout card;

            if (dpHeight < narrowHeightDp) {
                card = (RelativeLayout) makeCard(communityCards.get(i), CARD_SMALLEST, community, false);

            } else {
                card = (RelativeLayout) makeCard(communityCards.get(i), CARD_SMALL, community, false);

            }

            community.addView(card);
        }

        TextView potDisplay = (TextView) holder.findViewById(R.id.pot);

        // The pot view is removed through its actual parent, so this works however deeply the
        // layout nests it.
        if (pot == null || pot.equals("")) {
            ViewGroup parent = (ViewGroup) potDisplay.getParent();
            parent.removeView(potDisplay);
        } else {
            potDisplay.setText("Pot: " + pot);
            potDisplay.setTypeface(typefaceHelvetica);
        }

        // Seats are display-only. Their cards use the solid background and the seats take no focus
        // or clicks.
        for (int i = 0; i < players.size(); i++) {
            int nr = i + 1;
            String player = players.get(i);
            if (player != null && !player.equals("")) {

                RelativeLayout player_view;
                switch (i) {
                    case 0:
                        player_view = (RelativeLayout) holder.findViewById(R.id.player1);
                        setupPlayerView(player_view, player, false);
                        player_view.setFocusable(false);
                        player_view.setFocusableInTouchMode(false);
                        player_view.setClickable(false);
                        break;

                    case 1:
                        player_view = (RelativeLayout) holder.findViewById(R.id.player2);
                        setupPlayerView(player_view, player, false);
                        player_view.setFocusable(false);
                        player_view.setFocusableInTouchMode(false);
                        player_view.setClickable(false);
                        break;

                    case 2:
                        player_view = (RelativeLayout) holder.findViewById(R.id.player3);
                        setupPlayerView(player_view, player, false);
                        player_view.setFocusable(false);
                        player_view.setFocusableInTouchMode(false);
                        player_view.setClickable(false);
                        break;

                    case 3:
                        player_view = (RelativeLayout) holder.findViewById(R.id.player4);
                        setupPlayerView(player_view, player, false);
                        player_view.setFocusable(false);
                        player_view.setFocusableInTouchMode(false);
                        player_view.setClickable(false);
                        break;

                    case 4:
                        player_view = (RelativeLayout) holder.findViewById(R.id.player5);
                        setupPlayerView(player_view, player, false);
                        player_view.setFocusable(false);
                        player_view.setFocusableInTouchMode(false);
                        player_view.setClickable(false);
                        break;

                    case 5:
                        player_view = (RelativeLayout) holder.findViewById(R.id.player6);
                        setupPlayerView(player_view, player, false);
                        player_view.setFocusable(false);
                        player_view.setFocusableInTouchMode(false);
                        player_view.setClickable(false);
                        break;
                }
            }
        }
        return holder;
    }

    /**
     * Shows the board and the pocket cards at medium-small size, with up to four radio-button
     * answers as in type four.
     */
    public View setupTypeEight(ViewGroup root) {
        LinearLayout holder = (LinearLayout) mInflater.inflate(R.layout.question_layout_8, root, false);

        LinearLayout community = (LinearLayout) holder.findViewById(R.id.community_cards);
        LinearLayout pocket_cards = (LinearLayout) holder.findViewById(R.id.pocket);
        LinearLayout question = (LinearLayout) holder.findViewById(R.id.answer_holder);

        for (int i = 0; i < communityCards.size(); i++) {
            RelativeLayout card = (RelativeLayout) makeCard(communityCards.get(i), CARD_MEDIUM_SMALL, community, false);
            community.addView(card);
        }

        // Unlike type four, this draws every card in pocket, so hands of any length are shown.
        String[] hand = convertStringToArray(pocket);

        for (int i = 0; i < hand.length; i++) {
            RelativeLayout card = (RelativeLayout) makeCard(hand[i], CARD_MEDIUM_SMALL, pocket_cards, false);
            pocket_cards.addView(card);
        }


        LinearLayout ansHolder = (LinearLayout) mInflater.inflate(R.layout.answer_checkbox_text, question, false);

        RadioGroup group = (RadioGroup) ansHolder.findViewById(R.id.group);

        RadioGroup.LayoutParams options_params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
        options_params.setMargins(px, 0, px, 0);

        for (int i = 0; i < options.size(); i++) {
            if (i < 4) {
                RadioButton option = new RadioButton(context);
                option.setButtonDrawable(R.drawable.checkbox_chalk);
                option.setText(options.get(i));
                option.setTypeface(typefaceHelvetica);
                option.setTextColor(context.getResources().getColor(R.color.white));
                int j = i + 1;
                option.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (selected.size() > 0) {
                                selected.set(0, j);
                            } else {
                                selected.add(j);
                            }
                            react();
                        }
                    }
                });

                if (selected.contains(i + 1)) {
                    option.setChecked(true);
                }

                group.addView(option, options_params);
            }
        }

        question.addView(ansHolder);

        return holder;
    }

    /**
     * Toggles one seat's number in selected and keeps the seat's tick image in step with it.
     * Several seats can be chosen at once.
     */
    private class MultiTouchListener implements View.OnClickListener {

        int id;

        public MultiTouchListener(int counter) {
            id = counter;
        }

        @Override
        public void onClick(View v) {
            // Membership decides the direction: a number already chosen is removed and its tick
            // hidden; otherwise it is added and the tick shown.
            if (selected.contains(id)) {
                // find the checkbox in v and invisible it
                ImageView tick = (ImageView) v.findViewById(R.id.player_checked);
                tick.setVisibility(ImageView.INVISIBLE);
                // The Integer cast calls remove(Object) and removes the value. Passing the plain
                // int would remove by index instead. For example, with selected [3] and id 3,
                // remove(3) would look for a fourth element.
                selected.remove((Integer) id);
                Log.e("toucher", "unselected" + id);
            } else {
                // find the checkbox in v and visible it
                ImageView tick = (ImageView) v.findViewById(R.id.player_checked);
                tick.setVisibility(ImageView.VISIBLE);
                selected.add(id);
                Log.e("toucher", "selected" + id);
            }
            react();

        }

    }

    /**
     * Single-choice seat listener; returning false lets the view go on handling the touch.
     */
    private class SingleTouchListener implements View.OnTouchListener {

        int id;

        public SingleTouchListener(int counter) {
            id = counter;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Overwriting slot 0 keeps one choice. A second seat touched after seat 2 replaces 2
            // rather than adding to it.
            if (selected.size() > 0) {
                selected.set(0, id);
            } else {
                selected.add(id);
            }

            react();

            return false;
        }
    }

    /**
     * Reports whether parseInt accepts s. For example, "12" and "-7" are true, while "1.5", "",
     * null and "99999999999" (outside int range) are false.
     */
    public static boolean isInteger(String s) {
        boolean isValidInteger = false;
        try {
            Integer.parseInt(s);

            // s is a valid integer

            isValidInteger = true;
        } catch (Exception ex) {
            // s is not an integer
        }

        return isValidInteger;
    }

    /**
     * Returns the result of the last react call, so it reflects only choices made through this
     * object's listeners.
     */
    public boolean getIsCorrect() {
        return isCorrect;
    }
}
