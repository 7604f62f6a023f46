/*
 * Shared base for live-room scorepad screens: it loads the event, team, role and user id off the
 * main thread, then builds a default scoreboard and lets a subclass build its view. Two score
 * buttons open a shared number-picker wheel and tag the save button with the side being edited;
 * the save button hands that tag to the subclass's doSave and hides the wheel. Score changes are
 * stamped with team, user and member ids and posted through the live manager, while final scores
 * go through the data wrapper after a confirmation dialog. Subclasses supply the sport-specific
 * game state, view, saving and finalising.
 */
package com.cyratia.cyratia.features.live.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.CyraTiaApplication;
import com.cyratia.cyratia.analytics.ampli.GameClockStarted;
import com.cyratia.cyratia.analytics.ampli.ScoreUpdated;
import com.cyratia.cyratia.core.controllers.EventBusController;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.managers.live.LiveManagerProvider;
import com.cyratia.cyratia.core.models.live.LiveScoreboard;
import com.cyratia.cyratia.core.models.live.states.LiveGameState;
import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase;
import com.cyratia.cyratia.features.live.data.ScorepadDataWrapper;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import kotlin.Unit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseScorepadController extends EventBusController {

    private static final String TAG = "BaseScorepadController";

    /**
     * Range offered by the score wheel, inclusive at both ends.
     */
    protected static final int MAX_SCORE = 300;
    protected static final int MIN_SCORE = 0;
    protected static final String ARGS_SCOREBOARD = "scoreboard";
    /**
     * Tags put on the save button to tell doSave which score the wheel is editing.
     */
    protected static final String WHEEL_AWAY_SCORE = "wheel_score_away";
    protected static final String WHEEL_HOME_SCORE = "wheel_score_home";
    protected static final String CHECKMARK = "✓";
    protected static final String ARG_EVENT = "room_id";
    protected static final String ARG_TEAM = "team_id";
    protected static final String ARG_ROLE = "role_id";

    protected static final String PROP_LIVE_GAME_STATE_VERSION = "live_game_state_version";

    /**
     * Stays null until primeScoreboard or setScoreboard fills it, and must be set before
     * showFinalDialog, postScoreChange or reportScoreChangeAnalytics run, since they read it
     * without a null check.
     */
    protected LiveScoreboard mScoreboard;
    protected Team mTeam;
    protected EventBus mBus = EventBus.getInstance();
    protected View mWheelLayout;
    protected NumberPicker mNumberPicker;
    protected Event mEvent;
    protected ImageView mSave;
    protected String mEventId;
    protected String mTeamId;
    protected String mRoleId;
    protected ScorepadDataWrapper dataWrapper;
    protected TeamRole mRole;
    protected Long mUserId;
    protected TextView mAwayTeamName;
    protected TextView mHomeTeamName;
    protected TextView mAwayTeamScore;
    protected TextView mHomeTeamScore;

    /**
     * Reads the event, team and role ids from the bundle under the ARG_ keys; these are the only
     * identifiers available before getData finishes.
     */
    public BaseScorepadController(Bundle args) {
        super(args);
        this.mEventId = args.getString(ARG_EVENT);
        this.mTeamId = args.getString(ARG_TEAM);
        this.mRoleId = args.getString(ARG_ROLE);
    }

    @Override
    protected void onContextAvailable(Context context) {
        super.onContextAvailable(context);
        // The hosting context must be a LiveRoomActivityBase, because its app session backs the
        // data wrapper; dataWrapper stays null until this runs, and getData depends on it.
        AppSession appSession = ((LiveRoomActivityBase) context).appSession;
        dataWrapper = new ScorepadDataWrapper(appSession);
    }

    protected abstract void setFinal(boolean updateScore);

    protected abstract void doSave(String tag);

    protected abstract void setView();

    /**
     * setView runs after primeScoreboard so the view always finds a scoreboard.
     */
    protected void init() {
        primeScoreboard();
        setView();
    }

    /**
     * Does nothing while there is no activity. With scoreFor 5 and scoreAgainst 3 the message is
     * built from "5 - 3"; only the Yes button calls setFinal, passing the flag through unchanged.
     */
    protected void showFinalDialog(final boolean updateScore) {
        Activity activity = getActivity();
        if (activity != null) {
            final AlertDialog.Builder adb = new AlertDialog.Builder(activity);
            adb.setTitle(R.string.set_final_score_question);
            Object args[] = new Object[]{String.format("%d - %d", mScoreboard.getScoreFor(), mScoreboard.getScoreAgainst())};
            adb.setMessage(String.format(getActivity().getString(R.string.end_game_format), args));
            adb.setPositiveButton(R.string.global_yes, (dialog, which) -> setFinal(updateScore));
            adb.setNegativeButton(R.string.global_no, (dialog, which) -> dialog.dismiss());
            adb.show();
        }
    }

    public abstract void setScoreboard(LiveScoreboard scoreboard);

    protected abstract LiveGameState primeGameState();


    /**
     * Needs mEvent and mTeam, so it must run after getData has filled them; their ids are parsed
     * with Long.valueOf and must be numeric strings.
     */
    protected void primeScoreboard() {
        //don't overwrite live app scores
        if (mScoreboard != null) {
            return;
        }
        // Starts at 0 - 0 with a fixed baseball score style and a game state supplied by the
        // subclass.
        mScoreboard = new LiveScoreboard();
        mScoreboard.setScoreAgainst(0L);
        mScoreboard.setScoreFor(0L);
        mScoreboard.setOpponentId(Long.valueOf(mEvent.getOpponentId()));
        mScoreboard.setOpponentName(mEvent.getOpponentName());
        mScoreboard.setTeamName(mTeam.getName());
        mScoreboard.setTeamId(Long.valueOf(mTeam.getId()));
        mScoreboard.setSportId(Long.valueOf(mTeam.getSportId()));
        mScoreboard.setSportScoreStyle("baseball");
        mScoreboard.setGameState(primeGameState());
    }

    /**
     * Overwrites the team id with the one from the arguments and stamps the posting user and
     * member before sending. The post runs on the io scheduler, its result is ignored, and
     * failures are only logged. Nothing is sent while there is no activity.
     */
    protected void postScoreChange() {
        mScoreboard.setTeamId(Long.valueOf(mTeamId));
        mScoreboard.setUserId(mUserId);
        mScoreboard.setMemberId(mRole.getParentId());
        Log.d(TAG, "Posting score change to firebase");

        LiveRoomActivityBase activity = (LiveRoomActivityBase) getActivity();
        if (activity != null) {
            LiveManagerProvider.getLiveManager(
                    ((CyraTiaApplication) activity.getApplication()).appPrefs,
                    activity.networkingManager,
                    activity.appSession.userSession().teamSession().getFirebaseAuthRepository(),
                    mTeam)
                    .post(mEventId, mScoreboard, true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> { },
                            throwable -> Log.e(TAG, "Error posting score change", throwable));
        }
    }

    /**
     * Prepares the wheel for the away score, starting from the number on the button, so the button
     * text must parse as an integer.
     */
    protected View.OnClickListener mAwayTeamScoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView button = (TextView) view;
            // Clears any text labels so the wheel shows plain numbers across the new range.
            mNumberPicker.setDisplayedValues(null);
            mNumberPicker.setMinValue(MIN_SCORE);
            mNumberPicker.setMaxValue(MAX_SCORE);
            mNumberPicker.setValue(Integer.parseInt(button.getText().toString()));
            // Blocks focus on the picker's text field so the value is changed by scrolling, not by
            // typing.
            mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // resetWheels hides the wheel and deactivates both buttons, and animate below then
            // toggles it from GONE to VISIBLE; this order is what opens the wheel.
            resetWheels();
            setActiveButton(view);
            mSave.setTag(WHEEL_AWAY_SCORE);
            animate();
        }
    };

    /**
     * Same as the away listener, but tags the save button for the home score.
     */
    protected View.OnClickListener mHomeTeamScoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView button = (TextView) view;
            mNumberPicker.setDisplayedValues(null);
            mNumberPicker.setMinValue(MIN_SCORE);
            mNumberPicker.setMaxValue(MAX_SCORE);
            mNumberPicker.setValue(Integer.parseInt(button.getText().toString()));
            mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            resetWheels();
            setActiveButton(view);
            mSave.setTag(WHEEL_HOME_SCORE);
            animate();
        }
    };

    /**
     * The save button's tag must already hold a wheel key set by a score listener; animate then
     * toggles the open wheel back to GONE.
     */
    protected View.OnClickListener mSaveListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            doSave(mSave.getTag().toString());
            animate();
        }
    };

    public void resetWheels() {
        setInactiveButton(mAwayTeamScore);
        setInactiveButton(mHomeTeamScore);
        mWheelLayout.setVisibility(View.GONE);
    }

    /**
     * Skipped when resources are unavailable; the view passed in must be a TextView.
     */
    protected void setActiveButton(View button) {
        Resources resources = getResources();
        if (resources != null) {
            button.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.scoreboard_baseball_button_active, null));
            ((TextView) button).setTextColor(getResources().getColor(android.R.color.white));
        }
    }

    protected void setInactiveButton(View button) {
        Resources resources = getResources();
        if (resources != null) {
            button.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null));
            ((TextView) button).setTextColor(getResources().getColor(R.color.scoreboard_baseball_primary_text));
        }
    }

    /**
     * Toggles instead of setting a fixed state, so callers depend on the current visibility to
     * open or close the wheel.
     */
    protected void animate() {
        if (mWheelLayout.getVisibility() == View.VISIBLE) {
            mWheelLayout.setVisibility(View.GONE);
        } else {
            mWheelLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void refreshData() {
    }

    /**
     * Loads on the io scheduler and copies the event, role, team and user id into fields inside
     * switchMap, which makes hasData true. init runs on the main thread only on completion, so on
     * failure the error is logged twice and init is skipped.
     */
    @Override
    protected void getData() {
        ScorepadDataWrapper.GetParam param = new ScorepadDataWrapper.GetParam(true, mEventId, mRoleId);
        Observable.fromCallable(() -> dataWrapper.getData(param))
                .switchMap(scorepadDataHolder -> {
                    mEvent = scorepadDataHolder.getEvent();
                    mRole = scorepadDataHolder.getRole();
                    mTeam = scorepadDataHolder.getTeam();
                    mUserId = scorepadDataHolder.getUserId();
                    return Observable.just(mEvent);
                })
                .doOnError(this::onGetDataError)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::init)
                .subscribe(event -> { },
                        throwable -> Log.e(TAG, "Error loading scorepad data", throwable));
    }

    /**
     * All three must be loaded; mRole is not checked here.
     */
    @Override
    protected boolean hasData() {
        return mTeam != null && mEvent != null && mUserId != null;
    }

    /**
     * Success and failure come back through the two callbacks below, not through a return value.
     */
    protected void postScoreToEvent(Integer scoreFor, Integer scoreAgainst) {

        dataWrapper.postFinalScore(mEvent, scoreFor, scoreAgainst,
                this::onPostScoreSuccess,
                this::onPostFinalScoreError);
    }

    /**
     * Returns Unit because it is passed as a Kotlin function; the event it receives replaces
     * mEvent so later posts use it.
     */
    protected Unit onPostScoreSuccess(Event event) {
        mEvent = event;
        Notify.info(getView(), getString(R.string.saved));
        return Unit.INSTANCE;
    }

    /**
     * Logs with the three ids from the arguments; nothing is shown to the user.
     */
    protected Unit onPostFinalScoreError(Throwable throwable) {
        Lumberjack lumberjack = new Lumberjack();
        String msg = String.format("Error posting final score. eventId: %1$s. teamId: %2$s. roleId: %3$s.",
                mEventId, mTeamId, mRoleId);
        lumberjack.log(msg , throwable, TAG, true, true);
        return Unit.INSTANCE;
    }

    public LiveScoreboard getScoreboard() {
        return mScoreboard;
    }

    private void onGetDataError(Throwable throwable) {
        Lumberjack lumberjack = new Lumberjack();
        String msg = String.format("Error getting scorepad data. teamId: %1$s. eventId: %2$s. roleId: %3$s.",
                mTeamId, mEventId, mRoleId);
        lumberjack.log(msg, throwable, TAG);
    }

    /**
     * Scores are narrowed from long to int for the analytics event; nothing is tracked while there
     * is no activity.
     */
    protected void reportScoreChangeAnalytics() {
        LiveRoomActivityBase liveRoomActivity = (LiveRoomActivityBase) getActivity();
        if (liveRoomActivity != null) {
            ScoreUpdated analyticsEvent = new ScoreUpdated(
                    ScoreUpdated.ScoreType.LIVE,
                    (int) mScoreboard.getScoreFor(),
                    (int) mScoreboard.getScoreAgainst());
            liveRoomActivity.cyraTiaAnalytics.track(analyticsEvent, null);
        }
    }

    protected void reportTimerStartedAnalytics() {
        LiveRoomActivityBase liveRoomActivity = (LiveRoomActivityBase) getActivity();
        if (liveRoomActivity != null) {
            GameClockStarted analyticsEvent = new GameClockStarted();
            liveRoomActivity.cyraTiaAnalytics.track(analyticsEvent, null);
        }
    }

}
