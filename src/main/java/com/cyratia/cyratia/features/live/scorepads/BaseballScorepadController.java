/*
 * Runs the baseball scorepad: it inflates the layout and draws the inning, the half-inning arrow,
 * team names, scores, ball/strike/out dots and occupied bases from the baseball game state held in
 * mScoreboard. Taps on dots, bases and the B/S/O labels change that state at once and post it. A
 * tap on the inning loads labels into the shared NumberPicker wheel, and doSave later applies the
 * chosen value according to the tag it is given. Each edit reads the state fresh with
 * LiveBaseballGameState.getBaseballGameState(mScoreboard), changes it, stores it back and posts
 * mScoreboard through the live manager on an IO thread. Incoming scoreboards arrive through
 * setScoreboard, replace mScoreboard and redraw through setView.
 */
package com.cyratia.cyratia.features.live.scorepads;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.CyraTiaApplication;
import com.cyratia.cyratia.core.managers.live.LiveManagerProvider;
import com.cyratia.cyratia.core.models.live.LiveScoreboard;
import com.cyratia.cyratia.core.models.live.states.LiveBaseballGameState;
import com.cyratia.cyratia.core.models.live.states.LiveGameState;
import com.cyratia.cyratia.core.utils.FontUtil;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase;
import com.cyratia.cyratia.features.live.controllers.BaseScorepadController;

import java.util.ArrayList;

import rx.schedulers.Schedulers;

/**
 * Dots and bases keep a Boolean in their view tag that mirrors whether they are drawn active; the
 * toggle handlers read that tag, so every path that swaps a drawable or background here also sets
 * the tag.
 */
public class BaseballScorepadController extends BaseScorepadController {
    protected static final String TAG = BaseballScorepadController.class.getSimpleName();

    /**
     * The away and home arrows use the same glyph; which team is batting is shown only by which of
     * the two views is visible.
     */
    private static final String AWAY_ARROW = "\u25c3";
    private static final String HOME_ARROW = "\u25c3";
    /**
     * The same glyph serves both halves of an inning: it is shown unrotated for the top and
     * rotated 180 degrees for the bottom.
     */
    private static final String topInningIndicatorIcon = "\u2191";
    /**
     * Tag put on the save button when the inning wheel opens; doSave matches against it to pick
     * the inning branch.
     */
    private static final String WHEEL_INNING = "wheel_inning";
    /**
     * Sentinel inning values: -1 marks a finished game and 0 a game not yet started, so real
     * innings are 1 and up.
     */
    private static final int FINAL = -1;
    private static final int PRE_GAME = 0;
    /**
     * Bounds of the innings offered on the wheel; 1..20 gives 40 top/bottom labels.
     */
    private static final int MAX_INNING_VALUE = 20;
    private static final int MIN_INNING_VALUE = 1;

    /**
     * Filled and empty circle drawables for the dots, built in onCreateView only when resources
     * are available; the set and reset helpers use them as they are.
     */
    private TextDrawable mActiveDrawable;
    private TextDrawable mInactiveDrawable;

    private TextView mHomeArrow;
    private TextView mAwayArrow;
    private LinearLayout mInningPlusIndicator;
    private TextView mInning;
    private TextView mInningIndicator;
    private ImageView mBall1;
    private ImageView mBall2;
    private ImageView mBall3;
    private ImageView mBalls;
    private ImageView mOut1;
    private ImageView mOut2;
    private ImageView mOuts;
    private ImageView mStrike1;
    private ImageView mStrike2;
    private ImageView mStrikes;
    private View mBase1Bottom;
    private View mBase1Top;
    private View mBase2Bottom;
    private View mBase2Top;
    private View mBase3Bottom;
    private View mBase3Top;

    private LinearLayout mBsoLayout;
    /**
     * Cache for the inning wheel labels, built once by setInningPicker and reused on every later
     * tap.
     */
    private String[] mStringArray;

    public BaseballScorepadController(Bundle args) {
        super(args);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
    }

    @Override
    protected void setView() {
        // Nothing is drawn until an event is present, because the home/away layout and the at-bat
        // arrow both depend on it.
        if (mEvent == null) {
            Log.d(TAG, "mEvent is null!");
            return;
        }

        // Reads the baseball state out of mScoreboard; this method dereferences it without a null
        // check, so callers must ensure it exists, as setScorepad does.
        LiveBaseballGameState gameState = LiveBaseballGameState.getBaseballGameState(mScoreboard);

        // Toggle inning indicator
        if (gameState.getIsTopInning() && gameState.getInning() != FINAL && gameState.getInning() != PRE_GAME) {
            // The Boolean tag records top (true) or bottom (false); doSave and
            // getInningValueForPicker read it back to rebuild a wheel label such as "top 3".
            mInningIndicator.setText(topInningIndicatorIcon);
            mInningIndicator.setTag(true);
            mInningIndicator.setRotation(0);
            mInningIndicator.setVisibility(View.VISIBLE);
        } else if (!gameState.getIsTopInning() && gameState.getInning() != FINAL && gameState.getInning() != PRE_GAME) {
            // Same glyph as the constant, turned 180 degrees so it marks the bottom half.
            mInningIndicator.setText("\u2191");
            mInningIndicator.setTag(false);
            mInningIndicator.setRotation(180);
            mInningIndicator.setVisibility(View.VISIBLE);
        } else {
            // Final and Pre have no half-inning, so the arrow is hidden.
            mInningIndicator.setVisibility(View.GONE);
        }

        // Example: inning -1 shows "Final", 0 shows "Pre", and 7 shows "7"; doSave and
        // getInningValueForPicker parse this text back, so these exact strings matter.
        String inningText = (gameState.getInning() == FINAL) ? "Final" :
                (gameState.getInning() == PRE_GAME) ? "Pre" :
                        String.valueOf(gameState.getInning());
        mInning.setText(inningText);

        // set away/home data
        if (mEvent.isHomeGame() || mEvent.isUnspecifiedGame()) {
            mHomeTeamName.setText(mTeam.getName());
            mAwayTeamName.setText(mEvent.getOpponentName());
            mHomeTeamScore.setText(String.valueOf(mScoreboard.getScoreFor()));
            mAwayTeamScore.setText(String.valueOf(mScoreboard.getScoreAgainst()));
        } else {
            mAwayTeamName.setText(mTeam.getName());
            mHomeTeamName.setText(mEvent.getOpponentName());
            mAwayTeamScore.setText(String.valueOf(mScoreboard.getScoreFor()));
            mHomeTeamScore.setText(String.valueOf(mScoreboard.getScoreAgainst()));
        }

        // Set Balls strikes outs
        setBalls(gameState.getBalls());
        setStrikes(gameState.getStrikes());
        setOuts(gameState.getOuts());
        setBases(gameState);
        // Runs last because it reads the top/bottom flag from the current state and the home/away
        // setting from the event.
        setAtBatArrow();
    }

    @Override
    public void resetWheels() {
        // After the base reset, the inning button goes back to its idle colours and the
        // ball/strike/out row is shown again.
        super.resetWheels();
        setInactiveInningButton();
        mBsoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setFinal(boolean loopBack) {
        LiveBaseballGameState gameState = LiveBaseballGameState.getBaseballGameState(mScoreboard);
        // Marks the game as finished and posts that state before any score is sent.
        gameState.setInning(FINAL);
        postGameStateChange();

        if (!mEvent.isLeagueControlled()) {
            // As in setView, home and unspecified games count as home here.
            boolean isUncontrolledAsHomeTeam = mEvent.isHomeGame() ||
                    mEvent.isUnspecifiedGame();
            // Scores are taken from the on-screen text, so they must hold plain integers; any
            // other text makes Integer.parseInt throw.
            int inputAwayScore = Integer.parseInt(mAwayTeamScore.getText().toString().trim());
            int inputHomeScore = Integer.parseInt(mHomeTeamScore.getText().toString().trim());
            // In both branches the first value passed on is the score shown for our team and the
            // second the opponent's. Example: in a home game with home text 5 and away text 3, the
            // call gets (5, 3); in an away game with away text 5 and home text 3, it also gets (5,
            // 3).
            int keptAwayScore = isUncontrolledAsHomeTeam
                    ? inputHomeScore : inputAwayScore;
            int keptHomeScore = isUncontrolledAsHomeTeam
                    ? inputAwayScore : inputHomeScore;
            postScoreToEvent(keptAwayScore, keptHomeScore);
        }

        // Only callers that pass loopBack also post the scoreboard as a score change.
        if (loopBack) {
            postScoreChange();
        }
    }

    @Override
    protected void doSave(String tag) {
        // Fetched once up front and changed in place by the inning branch before being stored back
        // into mScoreboard.
        LiveBaseballGameState baseballGameState = LiveBaseballGameState.getBaseballGameState(mScoreboard);

        if (tag.equals(WHEEL_INNING)) {
            // Store current Inning value to check later if it has changed
            boolean showFinal = mInning.getText().toString().trim().equals("Final");
            int savedInningIntValue = showFinal ? FINAL :
                    (mInning.getText().toString().equals("Pre")) ? PRE_GAME : Integer.parseInt(mInning.getText().toString());
            // A missing tag counts as bottom of the inning.
            boolean savedTopInning = (mInningIndicator.getTag() != null) ? (Boolean) mInningIndicator.getTag() : false;


            int intervalValue = mNumberPicker.getValue();
            String[] displayedValues = mNumberPicker.getDisplayedValues();
            // The wheel value is an index, so the label is read from the displayed array; with the
            // inning labels, index 20 gives "top 10".
            String input = displayedValues[intervalValue];

            // Check if we are showing Final
            if (input.trim().equals("Final") && !mEvent.isLeagueControlled()) {
                // The trimmed compare matches both the "Final " entry after bot 9 and the last
                // "Final" entry. Events that are not league controlled go through the final
                // dialog, league-controlled ones are finalised at once, and in both cases the rest
                // of the inning save is skipped.
                showFinalDialog(false);
                return;
            } else if (mEvent.isLeagueControlled() && input.trim().equals("Final")) {
                setFinal(false);
                return;
            }


            // Example: "bot 7" splits into "bot" and "7". "Pre" gives a single element, so it
            // takes the bottom path here and split[1] is never read for it.
            final String[] split = input.split(" ");
            boolean isTop = false;
            if (split[0].contains("top")) {
                mInningIndicator.setText(topInningIndicatorIcon);
                mInningIndicator.setTag(true);
                mInningIndicator.setRotation(0);
                isTop = true;
            } else {
                mInningIndicator.setText(topInningIndicatorIcon);
                mInningIndicator.setTag(false);
                mInningIndicator.setRotation(180);
            }

            // "Pre" maps to 0; any other label must have a number after the space, as every label
            // from setInningPicker except "Pre" and the Final ones does.
            int inningInt = (input.equals("Pre"))
                    ? 0 : (input.trim().equals("Final"))
                    ? FINAL : Integer.parseInt(split[1]);

            // Only post if value has changed
            if (inningInt != savedInningIntValue || isTop != savedTopInning) {
                mInning.setText(inningInt == PRE_GAME ? "Pre" : String.valueOf(inningInt));
                // Pre has no half-inning, so the arrow is hidden for it and shown for numbered
                // innings.
                mInningIndicator.setVisibility(inningInt == PRE_GAME ? View.GONE : View.VISIBLE);

                baseballGameState.setInning(inningInt);
                if (split[0].contains("top")) {
                    baseballGameState.setIsTopInning(true);
                } else {
                    baseballGameState.setIsTopInning(false);
                }
                // A new half-inning starts with a clean count, so balls, strikes, outs and runners
                // are cleared on screen and in the state before it is stored and posted.
                resetBallsStrikesOutBases(baseballGameState);
                mScoreboard.setGameState(baseballGameState);
                postGameStateChange();
            }

            // wheel animation section
            setInactiveInningButton();
        }

        // Read for the score branches; when the tag is the inning tag, neither score branch
        // matches and this value goes unused.
        int value = mNumberPicker.getValue();
        if (tag.equalsIgnoreCase("wheel_score_away")) {
            // Only post scores if values have changed
            if (Integer.parseInt(mAwayTeamScore.getText().toString()) != value) {
                // The away slot holds the opponent's score when we are home or unspecified, so it
                // goes to scoreAgainst; otherwise the away slot is our team and it goes to
                // scoreFor.
                if (mEvent.isHomeGame() || mEvent.isUnspecifiedGame()) {
                    mScoreboard.setScoreAgainst(value);
                } else {
                    mScoreboard.setScoreFor(value);
                }
                mAwayTeamScore.setText(String.valueOf(value));

                // loop back to disabling state
                if (mInning.getText().toString().trim().equals("Final")) {
                    showFinalDialog(true);
                    return;
                } else {
                    postScoreChange();
                }
            }

            // make button isn't blue anymore
            setInactiveButton(mAwayTeamScore);
        } else if (tag.equalsIgnoreCase("wheel_score_home")) {
            // Only post scores if values have changed
            if (Integer.parseInt(mHomeTeamScore.getText().toString()) != value) {
                // Mirror of the away branch: the home slot is our team for home and unspecified
                // games, so it updates scoreFor there and scoreAgainst otherwise.
                if (mEvent.isHomeGame() || mEvent.isUnspecifiedGame()) {
                    mScoreboard.setScoreFor(value);
                } else {
                    mScoreboard.setScoreAgainst(value);
                }
                mHomeTeamScore.setText(String.valueOf(value));

                // loop back to disabling state
                if (mInning.getText().toString().trim().equals("Final")) {
                    showFinalDialog(true);
                    return;
                } else {
                    postScoreChange();
                }
            }

            // make button isn't blue anymore
            setInactiveButton(mHomeTeamScore);
        }
    }

    /**
     * Builds the wheel labels once: "Pre", then "top i" and "bot i" for innings 1 to 20, with an
     * extra "Final " after bot 9 and a plain "Final" at the end. That gives 43 entries, indices 0
     * to 42; "top i" sits at 2i-1 up to inning 9 and at 2i from inning 10, so "bot 9" is 18,
     * "Final " is 19 and "top 10" is 20.
     */
    private String[] setInningPicker() {
        if (mStringArray == null) {
            ArrayList<String> list = new ArrayList<>();
            list.add("Pre");
            for (int i = MIN_INNING_VALUE; i <= MAX_INNING_VALUE; i++) {
                list.add("top " + i);
                list.add("bot " + i);
                if (i == 9) {
                    // The trailing space keeps this label distinct from the last entry; doSave
                    // trims before comparing, so both act as Final.
                    list.add("Final ");
                }

            }
            list.add("Final");
            mStringArray = list.toArray(new String[list.size()]);
        }
        return mStringArray;
    }

    /**
     * Returns the wheel index that matches the shown inning. It returns the FINAL constant itself
     * for Final; for Pre, PRE_GAME 0 is also the index of "Pre".
     */
    private int getInningValueForPicker() {
        if (mInning.getText().toString().trim().equals("Final")) {
            return FINAL;
        } else if (mInning.getText().toString().trim().equals("Pre")) {
            return PRE_GAME;
        } else {
            int intervalValue = Integer.parseInt(mInning.getText().toString());
            // Rebuilds a label from the inning text and the top/bottom tag. Example: text "10"
            // with tag true becomes "top 10", found at index 20. The tag is unboxed, so this path
            // needs the tag to have been set by setView or doSave.
            String desiredValueString = ((boolean) mInningIndicator.getTag())
                    ? ("top " + intervalValue)
                    : ("bot " + intervalValue);
            String[] sets = mNumberPicker.getDisplayedValues();
            for (int i = 0; i < sets.length; i++) {
                if (sets[i].equalsIgnoreCase(desiredValueString)) {
                    return i;
                }
            }
            // With no matching label, index 0 is used, which selects "Pre".
            return 0;
        }
    }

    /**
     * Highlights the inning button while its wheel is open; if resources are unavailable, the
     * colours are left as they are.
     */
    private void setActiveInningButton() {
        Resources res = getResources();
        if (res != null) {
            mInning.setBackgroundColor(ResourcesCompat.getColor(res, R.color.scoreboard_baseball_button_active, null));
            mInning.setTextColor(ResourcesCompat.getColor(res, android.R.color.white, null));
            mInningIndicator.setTextColor(ResourcesCompat.getColor(res, android.R.color.white, null));
        }
    }

    /**
     * Restores the idle inning colours; like the active version, it does nothing when resources
     * are unavailable.
     */
    private void setInactiveInningButton() {
        Resources res = getResources();
        if (res != null) {
            mInning.setBackgroundColor(ResourcesCompat.getColor(res, android.R.color.white, null));
            mInning.setTextColor(ResourcesCompat.getColor(res, R.color.scoreboard_baseball_primary_text, null));
            mInningIndicator.setTextColor(ResourcesCompat.getColor(res, R.color.scoreboard_baseball_primary_text, null));
        }
    }

    /**
     * Draws the first n ball dots active and the rest inactive, and keeps each tag in step for
     * toggleState.
     */
    private void setBalls(int balls) {
        switch (balls) {
            case 0:
                // set none active
                resetBalls();
                break;
            case 1:
                // set 1 active, rest inactive
                mBall1.setImageDrawable(mActiveDrawable);
                mBall1.setTag(true);
                mBall2.setImageDrawable(mInactiveDrawable);
                mBall2.setTag(false);
                mBall3.setImageDrawable(mInactiveDrawable);
                mBall3.setTag(false);
                break;
            case 2:
                // set 2 active, rest inactive
                mBall1.setImageDrawable(mActiveDrawable);
                mBall1.setTag(true);
                mBall2.setImageDrawable(mActiveDrawable);
                mBall2.setTag(true);
                mBall3.setImageDrawable(mInactiveDrawable);
                mBall3.setTag(false);
                break;
            case 3:
                // set 3 active
                mBall1.setImageDrawable(mActiveDrawable);
                mBall1.setTag(true);
                mBall2.setImageDrawable(mActiveDrawable);
                mBall2.setTag(true);
                mBall3.setImageDrawable(mActiveDrawable);
                mBall3.setTag(true);
                break;
        }
    }

    /**
     * Same scheme as setBalls with two strike dots; counts outside 0 to 2 leave the dots
     * unchanged.
     */
    private void setStrikes(int strike) {
        switch (strike) {
            case 0:
                resetStrikes();
                break;
            case 1:
                mStrike1.setImageDrawable(mActiveDrawable);
                mStrike1.setTag(true);
                mStrike2.setImageDrawable(mInactiveDrawable);
                mStrike2.setTag(false);
                break;
            case 2:
                mStrike1.setImageDrawable(mActiveDrawable);
                mStrike1.setTag(true);
                mStrike2.setImageDrawable(mActiveDrawable);
                mStrike2.setTag(true);
                break;
        }
    }

    /**
     * Same scheme with two out dots; counts outside 0 to 2 leave the dots unchanged.
     */
    private void setOuts(int out) {
        switch (out) {
            case 0:
                resetOuts();
                break;
            case 1:
                mOut1.setImageDrawable(mActiveDrawable);
                mOut1.setTag(true);
                mOut2.setImageDrawable(mInactiveDrawable);
                mOut2.setTag(false);
                break;
            case 2:
                mOut1.setImageDrawable(mActiveDrawable);
                mOut1.setTag(true);
                mOut2.setImageDrawable(mActiveDrawable);
                mOut2.setTag(true);
                break;
        }
    }

    /**
     * A runner counts as present when the roster id is greater than zero, so 0 or a negative id
     * shows an empty base. Each base is drawn as two views, and both halves are always set
     * together.
     */
    private void setBases(LiveBaseballGameState gameState) {
        if (gameState.getRosterIdOnFirst() > 0) {
            mBase1Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_active);
            mBase1Bottom.setTag(true);
            mBase1Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_active);
            mBase1Top.setTag(true);
        } else {
            mBase1Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
            mBase1Bottom.setTag(false);
            mBase1Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
            mBase1Top.setTag(false);
        }

        if (gameState.getRosterIdOnSecond() > 0) {
            mBase2Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_active);
            mBase2Bottom.setTag(true);
            mBase2Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_active);
            mBase2Top.setTag(true);
        } else {
            mBase2Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
            mBase2Bottom.setTag(false);
            mBase2Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
            mBase2Top.setTag(false);
        }

        if (gameState.getRosterIdOnThird() > 0) {
            mBase3Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_active);
            mBase3Bottom.setTag(true);
            mBase3Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_active);
            mBase3Top.setTag(true);
        } else {
            mBase3Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
            mBase3Bottom.setTag(false);
            mBase3Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
            mBase3Top.setTag(false);
        }
    }

    /**
     * Clears only the views and tags; callers set the count in the game state themselves.
     */
    private void resetBalls() {
        mBall1.setImageDrawable(mInactiveDrawable);
        mBall1.setTag(false);
        mBall2.setImageDrawable(mInactiveDrawable);
        mBall2.setTag(false);
        mBall3.setImageDrawable(mInactiveDrawable);
        mBall3.setTag(false);
    }

    private void resetStrikes() {
        mStrike1.setImageDrawable(mInactiveDrawable);
        mStrike1.setTag(false);
        mStrike2.setImageDrawable(mInactiveDrawable);
        mStrike2.setTag(false);
    }

    private void resetOuts() {
        mOut1.setImageDrawable(mInactiveDrawable);
        mOut1.setTag(false);
        mOut2.setImageDrawable(mInactiveDrawable);
        mOut2.setTag(false);
    }

    private void resetBases() {
        mBase1Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
        mBase1Bottom.setTag(false);
        mBase1Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
        mBase1Top.setTag(false);
        mBase2Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
        mBase2Bottom.setTag(false);
        mBase2Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
        mBase2Top.setTag(false);
        mBase3Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
        mBase3Bottom.setTag(false);
        mBase3Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
        mBase3Top.setTag(false);
    }

    /**
     * Clears the views first, then zeroes the counts and runner ids in the given state; the caller
     * must still store the state in mScoreboard and post it, as doSave does.
     */
    private void resetBallsStrikesOutBases(LiveBaseballGameState gameState) {
        resetOuts();
        resetStrikes();
        resetBalls();
        resetBases();
        gameState.setBalls(0);
        gameState.setOuts(0);
        gameState.setStrikes(0);
        gameState.setRosterIdOnFirst(0);
        gameState.setRosterIdOnSecond(0);
        gameState.setRosterIdOnThird(0);
    }

    // Inning Listener - show number picker and changes indicator arrow direction
    private View.OnClickListener mInningListener = v -> {
        // The maximum of 42 matches the 43 labels from setInningPicker; NumberPicker requires the
        // displayed array to cover the whole min-to-max range, so these bounds must change
        // together with the label list.
        mNumberPicker.setMinValue(0);
        mNumberPicker.setMaxValue(42);

        mNumberPicker.setDisplayedValues(setInningPicker());
        mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Set after the labels so that the index refers to the inning list rather than the 0 to
        // 300 score range set in onCreateView.
        mNumberPicker.setValue(getInningValueForPicker());

        // resetWheels shows the ball/strike/out row and animate then flips it, so the row is
        // hidden while the inning wheel is open.
        resetWheels();
        setActiveInningButton();
        // Marks this wheel session as an inning edit so that doSave takes its inning branch on
        // save.
        mSave.setTag(WHEEL_INNING);
        animate();
    };

    private View.OnClickListener mBSOListener = this::toggleState;

    /**
     * The count update runs before the tag is flipped because updateBSOCounts reads the tag to
     * tell whether the dot was on.
     */
    private void toggleState(View view) {
        ImageView clickedView = (ImageView) view;
        boolean value = (boolean) clickedView.getTag();
        updateBSOCounts(clickedView);

        if (value) {
            clickedView.setImageDrawable(mInactiveDrawable);
            clickedView.setTag(false);
        } else {
            clickedView.setImageDrawable(mActiveDrawable);
            clickedView.setTag(true);
        }
    }

    /**
     * Toggles first base from the tapped half's tag and applies the same look to both halves, so
     * either half can be tapped.
     */
    private View.OnClickListener mFirstBaseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LiveBaseballGameState gameState = LiveBaseballGameState.getBaseballGameState(mScoreboard);

            if ((boolean) view.getTag()) {
                mBase1Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
                mBase1Bottom.setTag(false);
                mBase1Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
                mBase1Top.setTag(false);
                // Runner ids above zero mean occupied, so 0 clears the base and 1 marks it
                // occupied without naming a player.
                gameState.setRosterIdOnFirst(0);
            } else {
                mBase1Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_active);
                mBase1Bottom.setTag(true);
                mBase1Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_active);
                mBase1Top.setTag(true);
                // placing dummy player on first
                gameState.setRosterIdOnFirst(1);
            }

            // Stored back and posted right away, so each base tap is a separate post.
            mScoreboard.setGameState(gameState);
            postGameStateChange();
        }
    };

    /**
     * Same toggle as first base, applied to second base and its runner id.
     */
    private View.OnClickListener mSecondBaseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LiveBaseballGameState gameState = LiveBaseballGameState.getBaseballGameState(mScoreboard);

            if ((boolean) view.getTag()) {
                mBase2Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
                mBase2Bottom.setTag(false);
                mBase2Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
                mBase2Top.setTag(false);
                gameState.setRosterIdOnSecond(0);
            } else {
                mBase2Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_active);
                mBase2Bottom.setTag(true);
                mBase2Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_active);
                mBase2Top.setTag(true);
                // placing dummy player on second
                gameState.setRosterIdOnSecond(1);
            }

            mScoreboard.setGameState(gameState);
            postGameStateChange();
        }
    };

    /**
     * Same toggle as first base, applied to third base and its runner id.
     */
    private View.OnClickListener mThirdBaseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LiveBaseballGameState gameState = LiveBaseballGameState.getBaseballGameState(mScoreboard);

            if ((boolean) view.getTag()) {
                mBase3Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
                mBase3Bottom.setTag(false);
                mBase3Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_inactive);
                mBase3Top.setTag(false);
                gameState.setRosterIdOnThird(0);
            } else {
                mBase3Bottom.setBackgroundResource(R.drawable.scoreboard_baseball_bases_active);
                mBase3Bottom.setTag(true);
                mBase3Top.setBackgroundResource(R.drawable.scoreboard_baseball_bases_active);
                mBase3Top.setTag(true);
                // place dummy player on third
                gameState.setRosterIdOnThird(1);
            }
            mScoreboard.setGameState(gameState);
            postGameStateChange();
        }
    };

    /**
     * Turning a dot on sets the count to that dot's position; turning it off lowers the count by
     * one. Example: tapping ball3 while it is off sets balls to 3, and tapping it again sets balls
     * to 2.
     */
    private void updateBSOCounts(ImageView clickedView) {
        int viewId = clickedView.getId();

        // This is the state before the tap, because toggleState flips the tag only after this
        // method returns.
        boolean on = (boolean) clickedView.getTag();

        LiveBaseballGameState gameState = LiveBaseballGameState.getBaseballGameState(mScoreboard);
        if (viewId == R.id.scoreboard_baseball_ball1) {
            if (on) {
                gameState.setBalls(gameState.getBalls() - 1);
            } else {
                gameState.setBalls(1);
            }
        }

        if (viewId == R.id.scoreboard_baseball_ball2) {
            if (on) {
                gameState.setBalls(gameState.getBalls() - 1);
            } else {
                gameState.setBalls(2);
            }
        }

        if (viewId == R.id.scoreboard_baseball_ball3) {
            if (on) {
                gameState.setBalls(gameState.getBalls() - 1);
            } else {
                gameState.setBalls(3);
            }
        }

        if (viewId == R.id.scoreboard_baseball_out1) {
            if (on) {
                gameState.setOuts(gameState.getOuts() - 1);
            } else {
                // Recording an out also clears the count on screen and in the state, since the
                // batter's balls and strikes no longer apply.
                gameState.setOuts(1);
                gameState.setBalls(0);
                gameState.setStrikes(0);
                resetBalls();
                resetStrikes();
            }
        }

        if (viewId == R.id.scoreboard_baseball_out2) {
            if (on) {
                gameState.setOuts(gameState.getOuts() - 1);
            } else {
                gameState.setOuts(2);
                gameState.setBalls(0);
                gameState.setStrikes(0);
                resetBalls();
                resetStrikes();
            }
        }

        if (viewId == R.id.scoreboard_baseball_strike1) {
            if (on) {
                gameState.setStrikes(gameState.getStrikes() - 1);
            } else {
                gameState.setStrikes(1);
            }
        }

        if (viewId == R.id.scoreboard_baseball_strike2) {
            if (on) {
                gameState.setStrikes(gameState.getStrikes() - 1);
            } else {
                gameState.setStrikes(2);
            }
        }

        // Each dot tap is stored and posted on its own.
        mScoreboard.setGameState(gameState);
        postGameStateChange();
    }

    protected void scoreUpdateReceived(LiveScoreboard updated) {
        setScorepad(updated);
    }

    /**
     * Incoming scoreboards are routed through scoreUpdateReceived to setScorepad.
     */
    @Override
    public void setScoreboard(LiveScoreboard score) {
        scoreUpdateReceived(score);
    }

    /**
     * Replaces mScoreboard with a new instance built from the incoming one, and redraws if a
     * baseball state is present.
     */
    public void setScorepad(LiveScoreboard score) {
        if (score.getGameState() != null) {
            Log.d(TAG, score.getGameState().toString());
            mScoreboard = LiveScoreboard.newInstanceFromScoreboard(score);
        } else {
            // Read before mScoreboard is replaced, so that a scoreboard with no game state keeps
            // the current local state; team, opponent and sport details are filled in from the
            // event and team.
            LiveBaseballGameState gameState = LiveBaseballGameState.getBaseballGameState(mScoreboard);
            mScoreboard = LiveScoreboard.newInstanceFromScoreboard(score);
            mScoreboard.setOpponentId(Long.valueOf(mEvent.getOpponentId()));
            mScoreboard.setOpponentName(mEvent.getOpponentName());
            mScoreboard.setTeamName(mTeam.getName());
            mScoreboard.setTeamId(Long.valueOf(mTeam.getId()));
            mScoreboard.setSportId(Long.valueOf(mTeam.getSportId()));
            mScoreboard.setSportScoreStyle("baseball");
            mScoreboard.setGameState(gameState);
        }

        // Guards setView, which reads the state without a null check.
        if (LiveBaseballGameState.getBaseballGameState(mScoreboard) != null) {
            setView();
        }
    }

    /**
     * Each call flips the ball/strike/out row, so it hides the row when a wheel opens and shows it
     * again on the next call.
     */
    @Override
    protected void animate() {
        // flip visibility
        if (mBsoLayout.getVisibility() == View.VISIBLE) {
            mBsoLayout.setVisibility(View.GONE);
        } else {
            mBsoLayout.setVisibility(View.VISIBLE);
        }
        super.animate();
    }

    /**
     * Adds team, user, opponent and member details and the home flag to mScoreboard before
     * posting; these fields are written even when there is no activity and nothing is posted.
     */
    private void postGameStateChange() {
        mScoreboard.setTeamId(Long.valueOf(mTeam.getId()));
        mScoreboard.setUserId(mUserId);

        // add opponent information
        mScoreboard.setOpponentName(mEvent.getOpponentName());
        mScoreboard.setOpponentId(Long.valueOf(mEvent.getOpponentId()));

        // add team information
        mScoreboard.setTeamName(mTeam.getName());

        // add role information
        mScoreboard.setMemberId(mRole.getParentId());

        LiveBaseballGameState baseballGameState = LiveBaseballGameState.getBaseballGameState(mScoreboard);
        // Home and unspecified games count as our team being home, matching setView.
        if (mEvent.isHomeGame() || mEvent.isUnspecifiedGame()) {
            baseballGameState.setIsOurTeamHome(true);
        } else {
            baseballGameState.setIsOurTeamHome(false);
        }

        // Posting needs the hosting activity for preferences, networking and auth; with no
        // activity attached, the post is skipped.
        LiveRoomActivityBase activity = (LiveRoomActivityBase) getActivity();
        if (activity != null) {
            // Posted with the flag set to false, unlike postScoreChange; the work runs on the IO
            // scheduler, the result is ignored and failures are only logged.
            LiveManagerProvider.getLiveManager(
                    ((CyraTiaApplication) activity.getApplication()).appPrefs,
                    activity.networkingManager,
                    activity.appSession.userSession().teamSession().getFirebaseAuthRepository(),
                    mTeam)
                    .post(mEventId, mScoreboard, false)
                    .subscribeOn(Schedulers.io())
                    .subscribe(result -> { }, throwable -> Log.e(TAG, "Failed to post game state", throwable));
        }
    }

    /**
     * Reports analytics first, then stamps team, user and member details, and posts with the flag
     * set to true; opponent details and the home flag are not touched here.
     */
    @Override
    protected void postScoreChange() {
        reportScoreChangeAnalytics();

        mScoreboard.setTeamId(Long.valueOf(mTeam.getId()));
        mScoreboard.setUserId(mUserId);

        // add role information
        mScoreboard.setMemberId(mRole.getParentId());

        LiveRoomActivityBase activity = (LiveRoomActivityBase) getActivity();
        if (activity == null) {
            return;
        }

        LiveManagerProvider.getLiveManager(
                ((CyraTiaApplication) activity.getApplication()).appPrefs,
                activity.networkingManager,
                activity.appSession.userSession().teamSession().getFirebaseAuthRepository(),
                mTeam)
                .post(mEventId, mScoreboard, true)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, throwable -> Log.e(TAG, "Failed to post score change", throwable));
    }

    /**
     * A top half means the away team is batting, so only the away arrow shows; a bottom half shows
     * only the home arrow, and an event with unknown home/away hides both.
     */
    private void setAtBatArrow() {
        Log.d(TAG, "Setting at-bat arrow");
        boolean arrowNotSet = mEvent.isUnknownHomeAway();
        boolean awayBatting = LiveBaseballGameState.getBaseballGameState(mScoreboard).getIsTopInning();

        if (arrowNotSet) {
            Log.d(TAG, "Home away not set, setting arrows to gone");
        }

        if (!arrowNotSet) {
            if (awayBatting) {
                mAwayArrow.setVisibility(View.VISIBLE);
                mHomeArrow.setVisibility(View.GONE);
            } else {
                mAwayArrow.setVisibility(View.GONE);
                mHomeArrow.setVisibility(View.VISIBLE);
            }
        } else {
            mAwayArrow.setVisibility(View.GONE);
            mHomeArrow.setVisibility(View.GONE);
        }
    }

    @Override
    protected LiveGameState primeGameState() {
        LiveBaseballGameState gameState = LiveBaseballGameState.newInstance();
        if (mEvent.isAwayGame()) {
            gameState.setIsOurTeamHome(false);
        }
        return gameState;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Binds every view the controller uses, including the shared fields from the base
        // controller (team names, scores, save button, wheel layout and picker).
        View view = inflater.inflate(R.layout.scorepad_baseball, container, false);

        mBsoLayout = (LinearLayout) view.findViewById(R.id.scoreboard_baseball_bso_layout);
        mWheelLayout = view.findViewById(R.id.scoreboard_baseball_wheel_layout);
        mAwayTeamName = (TextView) view.findViewById(R.id.scoreboard_baseball_away_team);
        mHomeTeamName = (TextView) view.findViewById(R.id.scoreboard_baseball_home_team);
        mAwayTeamScore = (TextView) view.findViewById(R.id.scoreboard_baseball_away_team_score);
        mHomeTeamScore = (TextView) view.findViewById(R.id.scoreboard_baseball_home_team_score);
        mInning = (TextView) view.findViewById(R.id.scoreboard_baseball_inning);
        mInningPlusIndicator = (LinearLayout) view.findViewById(R.id.scoreboard_baseball_full_inning);
        mSave = (ImageView) view.findViewById(R.id.scoreboard_baseball_save);
        mInningIndicator = (TextView) view.findViewById(R.id.scoreboard_baseball_inning_indicator);
        mBalls = (ImageView) view.findViewById(R.id.scoreboard_baseball_balls);
        mBall1 = (ImageView) view.findViewById(R.id.scoreboard_baseball_ball1);
        mBall2 = (ImageView) view.findViewById(R.id.scoreboard_baseball_ball2);
        mBall3 = (ImageView) view.findViewById(R.id.scoreboard_baseball_ball3);
        mStrikes = (ImageView) view.findViewById(R.id.scoreboard_baseball_strikes);
        mStrike1 = (ImageView) view.findViewById(R.id.scoreboard_baseball_strike1);
        mStrike2 = (ImageView) view.findViewById(R.id.scoreboard_baseball_strike2);
        mOuts = (ImageView) view.findViewById(R.id.scoreboard_baseball_outs);
        mOut1 = (ImageView) view.findViewById(R.id.scoreboard_baseball_out1);
        mOut2 = (ImageView) view.findViewById(R.id.scoreboard_baseball_out2);
        mBase1Bottom = view.findViewById(R.id.scoreboard_baseball_base1_bottom);
        mBase1Top = view.findViewById(R.id.scoreboard_baseball_base1_top);
        mBase2Bottom = view.findViewById(R.id.scoreboard_baseball_base2_bottom);
        mBase2Top = view.findViewById(R.id.scoreboard_baseball_base2_top);
        mBase3Bottom = view.findViewById(R.id.scoreboard_baseball_base3_bottom);
        mBase3Top = view.findViewById(R.id.scoreboard_baseball_base3_top);
        mNumberPicker = (NumberPicker) view.findViewById(R.id.scoreboard_baseball_number_picker);

        mAwayArrow = (TextView) view.findViewById(R.id.scoreboard_baseball_at_bat_away);
        mHomeArrow = (TextView) view.findViewById(R.id.scoreboard_baseball_at_bat_home);

        mAwayArrow.setText(AWAY_ARROW);
        mHomeArrow.setText(HOME_ARROW);

        // The inning container opens the inning wheel; every dot shares the toggle handler and
        // each base's two halves share one handler.
        mInningPlusIndicator.setOnClickListener(mInningListener);
        mBall1.setOnClickListener(mBSOListener);
        mBall2.setOnClickListener(mBSOListener);
        mBall3.setOnClickListener(mBSOListener);
        mStrike1.setOnClickListener(mBSOListener);
        mStrike2.setOnClickListener(mBSOListener);
        mOut1.setOnClickListener(mBSOListener);
        mOut2.setOnClickListener(mBSOListener);
        mBase1Bottom.setOnClickListener(mFirstBaseListener);
        mBase1Top.setOnClickListener(mFirstBaseListener);
        mBase2Bottom.setOnClickListener(mSecondBaseListener);
        mBase2Top.setOnClickListener(mSecondBaseListener);
        mBase3Bottom.setOnClickListener(mThirdBaseListener);
        mBase3Top.setOnClickListener(mThirdBaseListener);
        mAwayTeamScore.setOnClickListener(mAwayTeamScoreListener);
        mHomeTeamScore.setOnClickListener(mHomeTeamScoreListener);

        // Default wheel range for scores, 0 to 300; the inning listener narrows it to 0 to 42 when
        // it opens.
        mNumberPicker.setMaxValue(300);
        mNumberPicker.setMinValue(0);

        mSave.setOnClickListener(mSaveListener);

        Resources res = getResources();
        // Drawables, label handlers and picker styling are set up only when resources are
        // available; otherwise mActiveDrawable and mInactiveDrawable stay unset.
        if (res != null) {

            TextDrawable balls = TextDrawable.builder()
                    .beginConfig()
                    .textColor(ResourcesCompat.getColor(res, R.color.bluegrey_900, null))
                    .useFont(FontUtil.getCustomTypeface(getActivity(), "Roboto-Medium.ttf"))
                    .fontSize(Utils.dpToPx(30))
                    .withBorder(4)
                    .endConfig()
                    .buildRound("B", ResourcesCompat.getColor(res, android.R.color.white, null));

            TextDrawable strikes = TextDrawable.builder()
                    .beginConfig()
                    .textColor(ResourcesCompat.getColor(res, R.color.bluegrey_900, null))
                    .useFont(FontUtil.getCustomTypeface(getActivity(), "Roboto-Medium.ttf"))
                    .fontSize(Utils.dpToPx(30))
                    .withBorder(4)
                    .endConfig()
                    .buildRound("S", ResourcesCompat.getColor(res, android.R.color.white, null));

            TextDrawable outs = TextDrawable.builder()
                    .beginConfig()
                    .textColor(ResourcesCompat.getColor(res, R.color.bluegrey_900, null))
                    .useFont(FontUtil.getCustomTypeface(getActivity(), "Roboto-Medium.ttf"))
                    .fontSize(Utils.dpToPx(30))
                    .withBorder(4)
                    .endConfig()
                    .buildRound("O", ResourcesCompat.getColor(res, android.R.color.white, null));

            mInactiveDrawable = TextDrawable.builder()
                    .beginConfig()
                    .withBorder(4)
                    .textColor(ResourcesCompat.getColor(res, R.color.bluegrey_900, null))
                    .endConfig()
                    .buildRound("", ResourcesCompat.getColor(res, android.R.color.white, null));

            mActiveDrawable = TextDrawable.builder()
                    .buildRound("", ResourcesCompat.getColor(res, R.color.scoreboard_baseball_button_active, null));

            mBalls.setImageDrawable(balls);
            // Tapping the B label clears all ball dots and sets the count to 0, then posts.
            mBalls.setOnClickListener(v -> {
                resetBalls();
                LiveBaseballGameState gameState = LiveBaseballGameState.getBaseballGameState(mScoreboard);
                gameState.setBalls(0);
                mScoreboard.setGameState(gameState);
                postGameStateChange();
            });


            mStrikes.setImageDrawable(strikes);
            // Tapping the S label clears all strike dots and sets the count to 0, then posts.
            mStrikes.setOnClickListener(v -> {
                resetStrikes();
                LiveBaseballGameState gameState = LiveBaseballGameState.getBaseballGameState(mScoreboard);
                gameState.setStrikes(0);
                mScoreboard.setGameState(gameState);
                postGameStateChange();
            });

            mOuts.setImageDrawable(outs);
            // Tapping the O label clears outs along with balls and strikes, on screen and in the
            // state; runners on base are left as they are.
            mOuts.setOnClickListener(v -> {
                resetOuts();
                resetStrikes();
                resetBalls();
                LiveBaseballGameState gameState = LiveBaseballGameState.getBaseballGameState(mScoreboard);
                gameState.setOuts(0);
                gameState.setStrikes(0);
                gameState.setBalls(0);
                mScoreboard.setGameState(gameState);
                postGameStateChange();
            });

            mSave.setImageResource(R.drawable.scorepad_check);
            Utils.setNumberPickerTextColor(mNumberPicker, Color.BLACK);
            mNumberPicker.setBackgroundColor(ResourcesCompat.getColor(res, R.color.grey_50, null));

            // Starts every dot inactive with its tag set, so toggleState can read a Boolean tag
            // before the first setView.
            resetBalls();
            resetStrikes();
            resetOuts();
        }

        return view;
    }
}
