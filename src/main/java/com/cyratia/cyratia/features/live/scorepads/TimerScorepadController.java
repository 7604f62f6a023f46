/*
 * Drives a live scorepad with a game clock, a period label and two score wheels, keeping a local
 * LiveTimer model in step with the event's remote timer through LiveManager. Each timer emission
 * from liveManager.timer rebuilds the on-screen clock from the stored elapsed seconds, a reference
 * time and the server offset. Local actions (start/stop, set clock, reset) stamp a new reference
 * time on the same model and push it back with updateTimer. Period and score edits arrive through
 * doSave, which updates the scoreboard's LiveSoccerGameState and posts it, and the "Final" period
 * dims the clock controls and stops a running timer. The data methods dereference views looked up
 * in onCreateView, so they rely on it having run first.
 */
package com.cyratia.cyratia.features.live.scorepads;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.CyraTiaApplication;
import com.cyratia.cyratia.core.managers.live.LiveManager;
import com.cyratia.cyratia.core.managers.live.LiveManagerProvider;
import com.cyratia.cyratia.core.models.live.LiveScoreboard;
import com.cyratia.cyratia.core.models.live.LiveTimer;
import com.cyratia.cyratia.core.models.live.states.LiveGameState;
import com.cyratia.cyratia.core.models.live.states.LiveSoccerGameState;
import com.cyratia.cyratia.core.utils.FontUtil;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase;
import com.cyratia.cyratia.features.live.controllers.BaseScorepadController;
import com.cyratia.cyratia.features.live.events.TimerChangedEvent;
import com.cyratia.cyratia.features.live.views.LiveTimerView;

import java.util.Objects;

import rx.schedulers.Schedulers;

/**
 * Controller which loads a scorepad for the soccer sport
 */
public class TimerScorepadController extends BaseScorepadController {

    /**
     * Tag put on the save button when the period wheel opens; doSave compares its id argument with
     * it to know that the picker value is an index into mPeriods rather than a score.
     */
    private final static String WHEEL_PERIOD = "period";

    /**
     * Period label; it shows the current period and opens the period wheel when tapped.
     */
    private TextView mPeriod;
    /**
     * Seconds wheel of the set-clock panel, limited to 0..59 by the gear listener.
     */
    private NumberPicker mSecondPicker;
    /**
     * Visible clock; its "MM:SS" text is parsed by getElapsedSeconds, so it is the source of
     * elapsed seconds whenever the timer is published.
     */
    private LiveTimerView mTimer;

    /**
     * Seconds last chosen in the set-clock panel while counting down; the reset listener restores
     * a count-down clock to this value. It starts at 0, so a reset before any count-down clock is
     * set gives 0.
     */
    private int mPeriodLength;

    public TimerScorepadController(Bundle args) {
        super(args);
    }

    /**
     * Labels for the period wheel; the picker value is an index here, and the label "Final" is
     * what the class checks to treat the game as over.
     */
    private String mPeriods[] = new String[] { "Pre" , "1st", "2nd", "Half", "3rd", "4th",
            "Int", "ET", "PK", "OT", "SO" , "Final"};

    @Override
    protected void primeScoreboard() {
        super.primeScoreboard();
        mScoreboard.setSportScoreStyle("soccer");
        if (mLiveTimer == null) {
            mLiveTimer = new LiveTimer();
        }
    }

    @Override
    protected void init() {
        super.init();
        if (mTeam != null && mEvent != null) {
            getTimer();
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        getTimer();
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        mTimer.stop();
    }

    /**
     * Subscribes to the event's remote timer and rebuilds the clock from each emission. With no
     * activity it returns without subscribing, and errors from the stream are ignored, leaving the
     * clock as it was.
     */
    protected void getTimer() {
        LiveRoomActivityBase activity = (LiveRoomActivityBase) getActivity();
        if (activity == null) {
            return;
        }
        LiveManager liveManager = LiveManagerProvider.getLiveManager(((CyraTiaApplication) activity.getApplication()).appPrefs,
                activity.networkingManager,
                activity.appSession.userSession().teamSession().getFirebaseAuthRepository(), mTeam);
        liveManager.timer(mEventId)
                .compose(bind())
                .subscribe(timer -> {
                    mLiveTimer = timer;
                    // Keeps the count direction of the view and the highlighted
                    // count-up/count-down tab in line with the incoming timer.
                    mTimer.setIsCountDown(timer.isCountDown());

                    if (mLiveTimer.isCountDown()) {
                        mCountDown.setBackgroundResource(R.drawable.tab_selected_darkblue);
                        mCountUp.setBackgroundDrawable(null);
                    } else {
                        mCountUp.setBackgroundResource(R.drawable.tab_selected_darkblue);
                        mCountDown.setBackgroundDrawable(null);
                    }

                    long initialTime = mLiveTimer.getElapsedSeconds();
                    // A paused or stopped timer shows its stored elapsed seconds unchanged, and
                    // the displayed text is broadcast in a TimerChangedEvent.
                    if (mLiveTimer.getState() == LiveTimer.State.PAUSED.integerValue() ||
                            mLiveTimer.getState() == LiveTimer.State.STOPPED.integerValue()) {
                        mTimer.stop();
                        mIsTimerRunning = false;
                        mTimer.setInitialTime(initialTime);
                        mBus.post(new TimerChangedEvent(mEventId, mTimer.getText().toString()));
                        mStartStopTimer.setImageResource(R.drawable.scorepad_play);
                    } else {
                        if (mLiveTimer.isCountDown()) {
                            // Stored reference times are local time plus offset, so subtracting
                            // the offset gives local time; the int cast applies to the millisecond
                            // difference before dividing by 1000. Example: 600 stored seconds,
                            // reference 5000 ms ago, so decrement 5 and the clock restarts at 595.
                            int decrement = (int) (System.currentTimeMillis() - (mLiveTimer.getReferenceTime() - liveManager.getOffset())) / 1000;
                            long newTime = mLiveTimer.getElapsedSeconds() - decrement;
                            // A count-down that would have passed zero is held at 0 instead of
                            // going negative.
                            if (newTime < 0) {
                                newTime = 0;
                            }
                            initialTime = newTime;
                        } else {
                            // Counting up adds the seconds passed since the reference time; for
                            // example 120 stored seconds and a reference 30 s ago restart the
                            // clock at 150.
                            int increment = (int) (System.currentTimeMillis() - (mLiveTimer.getReferenceTime() - liveManager.getOffset())) / 1000;
                            long newTime = mLiveTimer.getElapsedSeconds() + increment;
                            initialTime = newTime;
                        }
                        mTimer.setInitialTime(initialTime);
                        mTimer.start();
                        mIsTimerRunning = true;
                        mStartStopTimer.setImageResource(R.drawable.scorepad_pause);
                    }

                }, throwable -> {
                    // Do Nothing
                });
    }

    @Override
    protected void setFinal(boolean calledFromScorepad) {
        LiveSoccerGameState soccerState = LiveSoccerGameState.getSoccerGameState(mScoreboard);
        soccerState.setPeriod("Final");
        postGameStateChange();
        // Post the final score.
        if (!mEvent.isLeagueControlled()) {
            int score = Integer.parseInt(mAwayTeamScore.getText().toString().trim());
            int scoreAgainst = Integer.parseInt(mHomeTeamScore.getText().toString().trim());
            postScoreToEvent(score, scoreAgainst);
        }
        // Dims the gear and start/stop controls to show that the clock is closed.
        mRoot.findViewById(R.id.scoreboard_soccer_timer_gear_layout).setAlpha(0.5f);
        mStartStopTimer.setAlpha(0.5f);
        // A running timer is handed to startStopTimer so the toggle is published to the remote
        // timer.
        if (mLiveTimer.getState() == LiveTimer.State.RUNNING.integerValue()) {
            startStopTimer(mStartStopTimer);
        }

        // Only calls that come from the scorepad itself post the score change here.
        if (calledFromScorepad) {
            postScoreChange();
        }
    }

    @Override
    protected void doSave(String id) {
        LiveSoccerGameState soccerState = LiveSoccerGameState.getSoccerGameState(mScoreboard);
        if (soccerState != null) {
            if (id.equals(WHEEL_PERIOD)) {
                setInactiveButton(mPeriod);
                String currentPeriod = soccerState.getPeriod();
                String newPeriod = mPeriods[mNumberPicker.getValue()];
                // Nothing is posted when the chosen period equals the current one.
                if (!currentPeriod.equals(newPeriod)) {
                    if (newPeriod.equals("Final") && !mEvent.isLeagueControlled()) {
                        // A move to "Final" on an event that is not league-controlled goes to
                        // showFinalDialog and returns before the period is stored here.
                        showFinalDialog(false);
                        return;
                    } else if (mEvent.isLeagueControlled() && newPeriod.equals("Final")) {
                        setFinal(false);
                    } else {
                        // Any other period brings the gear and start/stop controls back to full
                        // opacity after a "Final" dimmed them.
                        mRoot.findViewById(R.id.scoreboard_soccer_timer_gear_layout).setAlpha(1f);
                        mStartStopTimer.setAlpha(1f);
                    }
                    soccerState.setPeriod(mPeriods[mNumberPicker.getValue()]);
                    mPeriod.setText(mPeriods[mNumberPicker.getValue()]);
                    mScoreboard.setGameState(soccerState);
                    // Flags the saved scoreboard as a period change before it is posted.
                    mScoreboard.setIsInningChange(true);
                    postGameStateChange();
                }
            }

            // The same picker value is read as a score; the period tag matches neither score id,
            // so these branches act only for the score wheels.
            int scoreValue = mNumberPicker.getValue();
            if (id.equalsIgnoreCase("wheel_score_away")) {
                int score = Integer.parseInt(mAwayTeamScore.getText().toString());
                if (score != scoreValue) {
                    mScoreboard.setScoreFor(scoreValue);
                    mAwayTeamScore.setText(String.valueOf(scoreValue));
                    // Once the period is "Final", a score edit goes through showFinalDialog(true)
                    // instead of being posted straight away.
                    if (soccerState.getPeriod().equals("Final")) {
                        showFinalDialog(true);
                    } else {
                        postScoreChange();
                    }
                }
                setInactiveButton(mAwayTeamScore);
            } else if (id.equalsIgnoreCase("wheel_score_home")) {
                int score = Integer.parseInt(mHomeTeamScore.getText().toString());
                if (score != scoreValue) {
                    mScoreboard.setScoreAgainst(scoreValue);
                    mHomeTeamScore.setText(String.valueOf(scoreValue));
                    if (soccerState.getPeriod().equals("Final")) {
                        showFinalDialog(true);
                    } else {
                        postScoreChange();
                    }
                }
                setInactiveButton(mHomeTeamScore);
            }
        }
    }

    @Override
    protected void postScoreChange() {
        reportScoreChangeAnalytics();
        LiveRoomActivityBase activity = ((LiveRoomActivityBase) getActivity());
        if (activity != null) {
            LiveManager liveManager = LiveManagerProvider.getLiveManager(((CyraTiaApplication) activity.getApplication()).appPrefs,
                    activity.networkingManager,
                    activity.appSession.userSession().teamSession().getFirebaseAuthRepository(), mTeam);
            LiveSoccerGameState soccerGameState = LiveSoccerGameState.getSoccerGameState(mScoreboard);
            int elapsedSeconds = getElapsedSeconds();

            mLiveTimer.setReferenceTime(System.currentTimeMillis() + Math.round(liveManager.getOffset()));

            if (mLiveTimer.getState() == LiveTimer.State.PAUSED.integerValue() ||
                    mLiveTimer.getState() == LiveTimer.State.STOPPED.integerValue()) {
                soccerGameState.setTimeOfGoal(elapsedSeconds);
            } else {
                soccerGameState.setTimeOfGoal(elapsedSeconds);
            }
            mScoreboard.setGameState(soccerGameState);
        }

        super.postScoreChange();
    }

    protected void postGameStateChange() {
        // Builds a scoreboard from mScoreboard and fills in team, user, opponent and member
        // details before posting it. The post runs on the io scheduler, and its result and any
        // error are ignored.
        final LiveScoreboard scoreboard = LiveScoreboard.newInstanceFromScoreboard(mScoreboard);
        scoreboard.setTeamId(Long.valueOf(mTeamId));

        scoreboard.setUserId(mUserId);
        scoreboard.setOpponentName(mEvent.getOpponentName());
        scoreboard.setOpponentId(Long.valueOf(mEvent.getOpponentId()));
        scoreboard.setTeamName(mTeam.getName());
        scoreboard.setMemberId(mRole.getParentId());

        LiveRoomActivityBase activity = ((LiveRoomActivityBase) getActivity());
        if (activity != null) {
            LiveManager liveManager = LiveManagerProvider.getLiveManager(((CyraTiaApplication) activity.getApplication()).appPrefs,
                    activity.networkingManager,
                    activity.appSession.userSession().teamSession().getFirebaseAuthRepository(), mTeam);
            liveManager.post(mEventId, scoreboard, false).subscribeOn(Schedulers.io()).subscribe(result -> {
            }, throwable -> {
                // Do Nothing
            });
        }
    }

    @Override
    protected LiveGameState primeGameState() {
        // Replaces the timer model with a fresh one and picks the default count tab: count-down
        // for any sport id other than "2", count-up for "2".
        mLiveTimer = new LiveTimer();
        if (!Objects.equals(mTeam.getSportId(), "2")) {
            mCountDown.setBackgroundResource(R.drawable.tab_selected_darkblue);
            mCountUp.setBackgroundDrawable(null);
        } else {
            mCountUp.setBackgroundResource(R.drawable.tab_selected_darkblue);
            mCountDown.setBackgroundDrawable(null);
        }
        return LiveSoccerGameState.newInstance();
    }

    @Override
    protected void setView() {

        // Team names are set only when the team, and for the opponent also the event, are loaded;
        // scores and period come from the scoreboard.
        if (mTeam != null) {
            mAwayTeamName.setText(mTeam.getName());
            if (mEvent != null) {
                mHomeTeamName.setText(mEvent.getOpponentName());
            }
        }

        mAwayTeamScore.setText(String.valueOf(mScoreboard.getScoreFor()));
        mHomeTeamScore.setText(String.valueOf(mScoreboard.getScoreAgainst()));

        LiveSoccerGameState soccerGameState = LiveSoccerGameState.getSoccerGameState(mScoreboard);

        // mPeriod may still be null when the view has not been created yet.
        if (mPeriod != null && soccerGameState != null) {
            mPeriod.setText(soccerGameState.getPeriod());
        }
    }

    @Override
    public void setScoreboard(LiveScoreboard scoreboard) {
        // An incoming scoreboard with a game state is adopted as is.
        if (scoreboard.getGameState() != null ) {
            mScoreboard = LiveScoreboard.newInstanceFromScoreboard(scoreboard);
        } else {
            // Without a game state, the current soccer state is read from the old mScoreboard
            // before it is replaced, then carried into the new one with team and opponent details;
            // this path needs mEvent and mTeam to be set.
            LiveSoccerGameState soccerGameState = LiveSoccerGameState.getSoccerGameState(mScoreboard);
            mScoreboard = LiveScoreboard.newInstanceFromScoreboard(scoreboard);
            mScoreboard.setOpponentId(Long.valueOf(mEvent.getOpponentId()));
            mScoreboard.setOpponentName(mEvent.getOpponentName());
            mScoreboard.setTeamName(mTeam.getName());
            mScoreboard.setTeamId(Long.valueOf(mTeamId));
            mScoreboard.setSportId(Long.valueOf(mTeam.getSportId()));
            mScoreboard.setSportScoreStyle("soccer");
            mScoreboard.setGameState(soccerGameState);
        }
        setView();
    }

    /**
     * Returns the shared period array itself, not a copy.
     */
    private String[] setPeriodPicker() {
        return mPeriods;
    }

    /**
     * Finds the index of the shown period among the picker's displayed values, falling back to 0
     * ("Pre") when it is missing. It must run after setDisplayedValues, as mPeriodListener does.
     */
    private int getPeriodValueForPicker() {
        String period = mPeriod.getText().toString();
        String []gamePeriods = mNumberPicker.getDisplayedValues();
        for (int i = 0; i < gamePeriods.length; i++) {
            if (gamePeriods[i].equals(period)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void setActiveButton(View button) {
        super.setActiveButton(button);
        mRoot.findViewById(R.id.scoreboard_soccer_timer_layout).setVisibility(View.GONE);
    }

    @Override
    protected void setInactiveButton(View button) {
        super.setInactiveButton(button);
        mRoot.findViewById(R.id.scoreboard_soccer_timer_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void resetWheels() {
        super.resetWheels();
        setInactiveButton(mPeriod);
    }

    /**
     * Toggles the timer according to mIsTimerRunning and publishes it. It does not change
     * mIsTimerRunning or start mTimer itself; within this class those are set only in the getTimer
     * subscriber when a timer emission arrives.
     */
    private void startStopTimer(View v) {
        if (!mIsTimerRunning) {
            mLiveTimer.setState(LiveTimer.State.RUNNING.integerValue());
            reportTimerStartedAnalytics();
        } else {
            // The view is stopped before the elapsed seconds are read from its text, so the
            // published value matches what was on screen.
            mTimer.stop();
            mLiveTimer.setState(LiveTimer.State.STOPPED.integerValue());
        }

        LiveRoomActivityBase activity = ((LiveRoomActivityBase) getActivity());
        if (activity == null) {
            // Without an activity the state change stays local and is never published.
            return;
        }
        LiveManager liveManager = LiveManagerProvider.getLiveManager(((CyraTiaApplication) activity.getApplication()).appPrefs,
                activity.networkingManager,
                activity.appSession.userSession().teamSession().getFirebaseAuthRepository(), mTeam);

        // Publishes the reference time and server offset together with the elapsed seconds, which
        // getTimer later uses to work out how far the clock has moved.
        mLiveTimer.setReferenceTime(System.currentTimeMillis() + Math.round(liveManager.getOffset()));
        mLiveTimer.setElapsedSeconds(getElapsedSeconds());
        mLiveTimer.setOffsetTimeFromServer((long) liveManager.getOffset());
        liveManager.updateTimer(mEventId, mLiveTimer).subscribeOn(Schedulers.io()).subscribe(result -> {
        }, throwable -> {
            // Do Nothing
        });
    }

    /**
     * Parses "MM:SS" from the clock text; "12:05" gives 12*60+5 = 725. Minutes may go past 59,
     * since the set-clock wheel allows up to 200. Text without a colon throws
     * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    public int getElapsedSeconds() {
        String timeText = mTimer.getText().toString();
        String[] timeArray = timeText.split(":");
        return (Integer.valueOf(timeArray[0]) * 60 + Integer.valueOf(timeArray[1]));
    }

    /**
     * Play/pause icon; getTimer switches its image to match the remote state.
     */
    private ImageView mStartStopTimer;
    private FontButton mCountUp;
    /**
     * The two count tabs act as a toggle: exactly one holds the selected background.
     */
    private FontButton mCountDown;
    /**
     * Set-clock panel holding the minute and second wheels.
     */
    private LinearLayout mSetClockLayout;
    private NumberPicker mMinutePicker;
    private TextDrawable mStartDrawable;
    private TextDrawable mPauseDrawable;
    /**
     * Timer model shared by every listener and pushed whole with updateTimer.
     */
    private LiveTimer mLiveTimer;
    /**
     * True after getTimer last started the clock view, false after it last stopped it;
     * startStopTimer decides between start and stop from it.
     */
    private boolean mIsTimerRunning;
    private View mRoot;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout and looks up every view the other methods use.
        mRoot = inflater.inflate(R.layout.scorepad_timer, container, false);


        mStartStopTimer = (ImageView) mRoot.findViewById(R.id.scoreboard_soccer_start_stop_timer);
        mStartStopTimer.setImageResource(R.drawable.scorepad_play);
        Resources resources = getResources();
        // Without resources the two round drawables stay null.
        if (resources != null) {
            mStartDrawable = TextDrawable.builder()
                    .beginConfig()
                    .height(Utils.dpToPx(55))
                    .width(Utils.dpToPx(55))
                    .textColor(ResourcesCompat.getColor(resources, android.R.color.white, null))
                    .useFont(FontUtil.getCustomTypeface(getActivity(), "ss-pika.ttf"))
                    .fontSize(Utils.dpToPx(20))
                    .endConfig()
                    .buildRound("", ResourcesCompat.getColor(resources, R.color.scoreboard_baseball_button_active, null));

            mPauseDrawable = TextDrawable.builder()
                    .beginConfig()
                    .height(Utils.dpToPx(55))
                    .width(Utils.dpToPx(55))
                    .textColor(ResourcesCompat.getColor(resources, R.color.red_500, null))
                    .withBorder(Utils.dpToPx(1))
                    .fontSize(Utils.dpToPx(20))
                    .useFont(FontUtil.getCustomTypeface(getActivity(), "ss-pika.ttf"))
                    .endConfig()
                    .buildRound("", ResourcesCompat.getColor(resources, R.color.grey_50, null));
        }
        // The icon and its surrounding layout share the same listener, so a tap on either toggles
        // the timer.
        mStartStopTimer.setOnClickListener(mStartStopTimerListener);

        mAwayTeamName = (TextView) mRoot.findViewById(R.id.scoreboard_soccer_away_team);
        mHomeTeamName = (TextView) mRoot.findViewById(R.id.scoreboard_soccer_home_team);
        mAwayTeamScore = (TextView) mRoot.findViewById(R.id.scoreboard_baseball_away_team_score);
        mHomeTeamScore = (TextView) mRoot.findViewById(R.id.scoreboard_baseball_home_team_score);
        mNumberPicker = (NumberPicker) mRoot.findViewById(R.id.scoreboard_soccer_number_picker);
        mWheelLayout = mRoot.findViewById(R.id.scoreboard_soccer_wheel_layout);

        mSave = (ImageView) mRoot.findViewById(R.id.scoreboard_soccer_save);
        mSave.setImageResource(R.drawable.scorepad_check);
        mPeriod = (TextView) mRoot.findViewById(R.id.scoreboard_soccer_period);
        mPeriod.setOnClickListener(mPeriodListener);
        // Starts on "Pre", the label at index 0 of mPeriods.
        mPeriod.setText("Pre");

        mRoot.findViewById(R.id.scoreboard_soccer_start_stop_timer_layout).setOnClickListener(mStartStopTimerListener);

        mTimer = (LiveTimerView) mRoot.findViewById(R.id.scoreboard_soccer_timer);
        mTimer.setEventId(mEventId);

        mMinutePicker = (NumberPicker) mRoot.findViewById(R.id.scoreboard_soccer_minute_number_picker);
        mSecondPicker = (NumberPicker) mRoot.findViewById(R.id.scoreboard_soccer_second_number_picker);

        // Both clock wheels show two-digit values.
        mMinutePicker.setFormatter(mFormatter);
        mSecondPicker.setFormatter(mFormatter);

        mSetClockLayout = (LinearLayout) mRoot.findViewById(R.id.scoreboard_soccer_timer_wheel_layout);
        mRoot.findViewById(R.id.scoreboard_soccer_wheel_set_clock).setOnClickListener(mSetClockListener);
        mRoot.findViewById(R.id.scoreboard_soccer_wheel_close).setOnClickListener(mCancelClockListener);
        mRoot.findViewById(R.id.scoreboard_soccer_wheel_reset).setOnClickListener(mResetListener);
        mRoot.findViewById(R.id.scoreboard_soccer_timer_gear_layout).setOnClickListener(mGearListener);
        mCountUp = (FontButton) mRoot.findViewById(R.id.scoreboard_soccer_timer_count_up);
        mCountDown = (FontButton) mRoot.findViewById(R.id.scoreboard_soccer_timer_count_down);

        // The count tabs change only the local model; the direction reaches the remote timer with
        // the next start/stop, set-clock or reset push.
        mCountUp.setOnClickListener(count -> {
            mLiveTimer.setIsCountDown(false);
            mCountUp.setBackgroundResource(R.drawable.tab_selected_darkblue);
            mCountDown.setBackgroundDrawable(null);
        });

        mCountDown.setOnClickListener(count -> {
            mLiveTimer.setIsCountDown(true);
            mCountDown.setBackgroundResource(R.drawable.tab_selected_darkblue);
            mCountUp.setBackgroundDrawable(null);
        });
        Utils.setNumberPickerTextColor(mMinutePicker, Color.BLACK);
        Utils.setNumberPickerTextColor(mSecondPicker, Color.BLACK);
        Utils.setNumberPickerTextColor(mNumberPicker, Color.BLACK);
        mNumberPicker.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.grey_50, null));

        mAwayTeamScore.setOnClickListener(mAwayTeamScoreListener);
        mHomeTeamScore.setOnClickListener(mHomeTeamScoreListener);
        mSave.setOnClickListener(mSaveListener);
        return mRoot;
    }

    /**
     * Zero-pads wheel values, so 5 is shown as "05".
     */
    private NumberPicker.Formatter mFormatter = value -> String.format("%02d", value);
    /**
     * Once the period is "Final", the timer cannot be toggled; a game-over dialog is shown
     * instead.
     */
    private View.OnClickListener mStartStopTimerListener = v -> {
        LiveSoccerGameState soccerGameState = LiveSoccerGameState.getSoccerGameState(mScoreboard);
        if (soccerGameState.getPeriod().equals("Final")) {
            new AlertDialog.Builder(this.getActivity())
                    .setTitle(getString(R.string.game_over))
                    .setMessage(getString(R.string.game_over_desc))
                    .setPositiveButton(R.string.global_ok, null)
                    .show();
        } else {
            TimerScorepadController.this.startStopTimer(v);
        }
    };

    private View.OnClickListener mPeriodListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Turns the shared picker into the period wheel. The displayed values are set before
            // setValue so getPeriodValueForPicker can find the current label among them.
            mNumberPicker.setMinValue(0);
            mNumberPicker.setMaxValue(mPeriods.length - 1);
            mNumberPicker.setDisplayedValues(TimerScorepadController.this.setPeriodPicker());
            // Keeps the picker's text field from taking focus, so the value can only be changed by
            // scrolling.
            mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            mNumberPicker.setValue(getPeriodValueForPicker());
            resetWheels();
            setActiveButton(mPeriod);
            // Tags the save button so doSave treats the picker value as a period index.
            mSave.setTag(WHEEL_PERIOD);
            animate();
        }
    };

    private View.OnClickListener mGearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LiveSoccerGameState soccerGameState = LiveSoccerGameState.getSoccerGameState(mScoreboard);
            // In the "Final" period the set-clock panel stays closed and a game-over dialog is
            // shown.
            if (soccerGameState.getPeriod().equals("Final")) {
                new AlertDialog.Builder(TimerScorepadController.this.getActivity())
                        .setTitle(getString(R.string.game_over))
                        .setMessage(getString(R.string.game_over_desc))
                        .setPositiveButton(R.string.global_ok, null)
                        .show();
            } else {
                // Shows the set-clock panel in place of the clock, score and team name rows.
                mRoot.findViewById(R.id.scoreboard_soccer_timer_wheel_layout).setVisibility(View.VISIBLE);
                mRoot.findViewById(R.id.scoreboard_soccer_timer_layout).setVisibility(View.GONE);
                mRoot.findViewById(R.id.scoreboard_soccer_score_layout).setVisibility(View.GONE);
                mRoot.findViewById(R.id.scoreboard_soccer_team_name_layout).setVisibility(View.GONE);
                mMinutePicker.setMinValue(0);
                mSecondPicker.setMinValue(0);
                mMinutePicker.setMaxValue(200);
                mSecondPicker.setMaxValue(59);

                // Set minutes and seconds to match time on scoreboard
                mMinutePicker.setValue((int)(mLiveTimer.getElapsedSeconds() / 60));
                mSecondPicker.setValue((int)(mLiveTimer.getElapsedSeconds() % 60));
            }
        }
    };

    private View.OnClickListener mSetClockListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Converts the wheels to seconds; 12 minutes and 5 seconds give 725.
            int updatedSecondValue = mMinutePicker.getValue() * 60 + mSecondPicker.getValue();
            LiveRoomActivityBase activity = ((LiveRoomActivityBase) getActivity());
            if (activity != null) {
                LiveManager liveManager = LiveManagerProvider.getLiveManager(((CyraTiaApplication) activity.getApplication()).appPrefs,
                        activity.networkingManager,
                        activity.appSession.userSession().teamSession().getFirebaseAuthRepository(), mTeam);
                mLiveTimer.setReferenceTime(System.currentTimeMillis() + Math.round(liveManager.getOffset()));
                mLiveTimer.setOffsetTimeFromServer((long) liveManager.getOffset());
                mLiveTimer.setElapsedSeconds(updatedSecondValue);
                if (mLiveTimer.isCountDown()) {
                    // In count-down mode the chosen time also becomes the length that reset
                    // returns to.
                    mPeriodLength = updatedSecondValue;
                }
                // The push runs on the io scheduler, and its result and errors are ignored.
                liveManager.updateTimer(mEventId, mLiveTimer).subscribeOn(Schedulers.io()).subscribe(result -> {
                }, throwable -> {
                    // Do Nothing
                });
            }
            // The panel closes and the normal rows return even when there was no activity to
            // publish through.
            mSetClockLayout.setVisibility(View.GONE);
            mRoot.findViewById(R.id.scoreboard_soccer_timer_layout).setVisibility(View.VISIBLE);
            mRoot.findViewById(R.id.scoreboard_soccer_score_layout).setVisibility(View.VISIBLE);
            mRoot.findViewById(R.id.scoreboard_soccer_team_name_layout).setVisibility(View.VISIBLE);
        }
    };

    private View.OnClickListener mCancelClockListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the panel without changing or sending the timer.
            mSetClockLayout.setVisibility(View.GONE);
            mRoot.findViewById(R.id.scoreboard_soccer_timer_layout).setVisibility(View.VISIBLE);
            mRoot.findViewById(R.id.scoreboard_soccer_score_layout).setVisibility(View.VISIBLE);
            mRoot.findViewById(R.id.scoreboard_soccer_team_name_layout).setVisibility(View.VISIBLE);

        }
    };

    private View.OnClickListener mResetListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LiveRoomActivityBase activity = ((LiveRoomActivityBase) getActivity());
            if (activity != null) {
                LiveManager liveManager = LiveManagerProvider.getLiveManager(((CyraTiaApplication) activity.getApplication()).appPrefs,
                        activity.networkingManager,
                        activity.appSession.userSession().teamSession().getFirebaseAuthRepository(), mTeam);
                // Count-down timers go back to the last clock set in count-down mode, and count-up
                // timers go back to 0. The timer state is left as it is, and unlike set-clock this
                // does not update the server offset.
                int resetTime = mLiveTimer.isCountDown() ? mPeriodLength : 0;
                mLiveTimer.setElapsedSeconds(resetTime);
                mLiveTimer.setReferenceTime(System.currentTimeMillis() + Math.round(liveManager.getOffset()));
                liveManager.updateTimer(mEventId, mLiveTimer).subscribeOn(Schedulers.io()).subscribe(result -> {
                }, throwable -> {
                    // Do Nothing
                });
            }
            // As with set-clock, the panel closes even when nothing could be published.
            mSetClockLayout.setVisibility(View.GONE);
            mRoot.findViewById(R.id.scoreboard_soccer_timer_layout).setVisibility(View.VISIBLE);
            mRoot.findViewById(R.id.scoreboard_soccer_score_layout).setVisibility(View.VISIBLE);
            mRoot.findViewById(R.id.scoreboard_soccer_team_name_layout).setVisibility(View.VISIBLE);
        }
    };
}
