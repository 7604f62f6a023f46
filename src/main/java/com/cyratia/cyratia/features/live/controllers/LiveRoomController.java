/*
 * Runs a live chat room screen that is either a team locker room (team id equals room id) or an
 * event room. For a game event whose team tracks points it also shows a score header, a scorepad
 * and a floating button. getData asks the data wrapper for team, prefs and event; its success
 * callback starts the chat message stream and, for games, a one-time bulk load of scoreboards that
 * is classified by sport and then handed over to a live stream of single scoreboards, which skips
 * ids already seen. Scoreboard state is shared through mScoreboards (kept sorted, last element
 * taken as newest) and mAllScores (ids seen). Child controllers are always looked up by container
 * id and tag rather than held in fields.
 */
package com.cyratia.cyratia.features.live.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.clans.fab.FloatingActionButton;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.CyraTiaApplication;
import com.cyratia.cyratia.core.advertising.AdBidder;
import com.cyratia.cyratia.core.advertising.context.AdContext;
import com.cyratia.cyratia.core.advertising.interstitial.InterstitialAd;
import com.cyratia.cyratia.core.advertising.request.AdRequest;
import com.cyratia.cyratia.core.controllers.EventBusController;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.events.LiveChildEvent;
import com.cyratia.cyratia.core.livedata.NonNullObserver;
import com.cyratia.cyratia.core.managers.live.LiveManager;
import com.cyratia.cyratia.core.managers.live.LiveManagerProvider;
import com.cyratia.cyratia.core.models.live.LiveMessage;
import com.cyratia.cyratia.core.models.live.LiveScoreboard;
import com.cyratia.cyratia.core.models.live.states.LiveBaseballGameState;
import com.cyratia.cyratia.core.models.live.states.LiveSoccerGameState;
import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.rules.LiveRulesEngine;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase;
import com.cyratia.cyratia.features.live.data.LiveRoomDataWrapper;
import com.cyratia.cyratia.features.live.events.ChatScrolledTopEvent;
import com.cyratia.cyratia.features.live.events.HeaderClickEvent;
import com.cyratia.cyratia.features.live.events.KeyboardExpandEvent;
import com.cyratia.cyratia.features.live.headers.BaseHeader;
import com.cyratia.cyratia.features.live.headers.BaseballHeader;
import com.cyratia.cyratia.features.live.headers.TimerHeader;
import com.cyratia.cyratia.features.live.controllers.BaseScorepadController;
import com.cyratia.cyratia.features.live.scorepads.BaseballScorepadController;
import com.cyratia.cyratia.features.live.scorepads.TimerScorepadController;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlinx.coroutines.GlobalScope;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LiveRoomController extends EventBusController {

    /**
     * Log tag, also passed to Lumberjack when logging errors.
     */
    private static final String TAG = "LiveRoomController";
    /**
     * Tags under which the scorepad and chat child controllers are added and later looked up.
     */
    private static final String CONTROLLER_SCOREPAD = "scorepad";
    private static final String CONTROLLER_LIVE_CHAT = "liveChat";
    /**
     * Argument keys read from the constructor bundle.
     */
    private static final String ARG_ROOM = "room_id";
    private static final String ARG_TEAM = "team_id";
    private static final String ARG_PUSH_MESSAGE_TYPE = "push_message_type";
    /**
     * Archived state assumed when no prefs have been loaded yet.
     */
    private static final boolean IS_DEFAULT_ARCHIVE = false;
    /**
     * Locker rooms set this result when the screen closes; each new scoreboard from the single
     * stream sets this value plus one, so 11.
     */
    private static final int RESULT_UPDATED = 10;

    /**
     * Both ids come straight from the arguments and may be null.
     */
    private final String mTeamId;
    private final String mRoomId;
    /**
     * True when team id and room id are equal, which by Objects.equals also holds when both are
     * null.
     */
    private final boolean mIsLockerRoom;
    /**
     * Set in onContextAvailable and sent with updateLastVisitedEvent.
     */
    private String userId;

    /**
     * Team, event and prefs stay null until onGetDataSuccess fills them; hasData checks them and
     * many methods dereference them without checks, so those methods must only run after a
     * successful load.
     */
    private Team team;
    private Event event;
    private TeamsPreference prefs;
    private LiveRoomDataWrapper dataWrapper;

    /**
     * Subscription for the one-time bulk scoreboard load; it is unsubscribed once the list arrives
     * and again in onDestroy.
     */
    private Subscription mBulkSubscription;
    /**
     * Live stream of single scoreboards; only one is kept active at a time, as guarded in
     * subscribeForSingleScoreboards.
     */
    private Subscription mScoreboardSubscription;
    private BaseContainerView mContainerView;
    /**
     * Created in addHeader only for games whose team tracks points; null otherwise, which is why
     * most callers check it first.
     */
    private BaseHeader mHeader;
    private Toolbar mToolbar;
    private FloatingActionButton mFloatingActionButton;
    private boolean mEnteredFromPushMessage = false; //indicate user redirected from push
    /**
     * Total reported by scoreboardCount, used as the take limit for the bulk load.
     */
    private int mScoreboardCount;
    /**
     * Scoreboards kept after sport classification, sorted with Collections.sort, so LiveMessage
     * must be comparable; the last element is read as the latest scoreboard.
     */
    private final List<LiveMessage> mScoreboards = new ArrayList<>();
    /**
     * Firebase ids of every scoreboard seen, from both the bulk and single streams; the single
     * stream drops any id already in this set.
     */
    private final Set<String> mAllScores = new HashSet<>();
    /**
     * True when the sport has its own scorepad style or the team tracks points; decides whether
     * bulk scoreboards are classified by sport.
     */
    private boolean mHasSportScorepad;
    /**
     * Holder for the banner ad view, filled by adContextObserver.
     */
    private ViewGroup mBannerAdViewHolder;


    /**
     * Reads room and team ids from the arguments and records whether the screen was opened from a
     * push message.
     */
    public LiveRoomController(Bundle bundle) {
        super(bundle);
        mTeamId = bundle.getString(ARG_TEAM);
        mRoomId = bundle.getString(ARG_ROOM);
        mIsLockerRoom = Objects.equals(mTeamId, mRoomId);
        // Opening from a push is detected by the key being present; the value is then overwritten
        // with -1 but the key stays in the bundle.
        if (bundle.containsKey(ARG_PUSH_MESSAGE_TYPE)) {
            mEnteredFromPushMessage = true;

            //reset
            bundle.putInt(ARG_PUSH_MESSAGE_TYPE, -1);
        }
    }

    /**
     * Factory that only forwards the bundle to the constructor.
     */
    public static LiveRoomController newInstance(Bundle bundle) {
        return new LiveRoomController(bundle);
    }

    /**
     * The host context must be a LiveRoomActivityBase, or the cast throws; the user id and the
     * data wrapper are created here, so getData relies on this having run first.
     */
    @Override
    protected void onContextAvailable(@NonNull Context context) {
        super.onContextAvailable(context);

        LiveRoomActivityBase activity = (LiveRoomActivityBase) context;
        AppSession session = activity.appSession;
        // The user id is read once here and reused for the last-visited update.
        userId = session.userSession().getUserId();
        dataWrapper = new LiveRoomDataWrapper(session);
    }

    /**
     * Sets up three event bus streams bound to this controller's lifecycle through bind(), then
     * registers for ad context updates when the user is logged in.
     */
    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // Opening the keyboard hides a visible scorepad, so the keyboard and the scorepad are not
        // shown together.
        EventBus.getInstance().filter(KeyboardExpandEvent.class)
                .compose(this.bind())
                .subscribe(keyboardExpandEvent -> {
                    if (isScorepadVisible()) {
                        toggleScorepadController();
                    }
                });

        // A header click toggles the scorepad whatever its current state.
        EventBus.getInstance().filter(HeaderClickEvent.class)
                .compose(this.bind())
                .subscribe(headerClickEvent -> toggleScorepadController());

        // Paging of older chat messages: distinct on the last message id means each id triggers at
        // most one page request for the life of this stream, even if the scrolled-to-top event
        // repeats.
        EventBus.getInstance().filter(ChatScrolledTopEvent.class)
                .distinct(ChatScrolledTopEvent::getLastMessageId)
                .compose(this.bind())
                .flatMap(chatScrolledTopEvent -> {
                    // The activity is read inside the lambda because it can be gone by the time
                    // the event arrives; in that case no page is loaded.
                    LiveRoomActivityBase activity = (LiveRoomActivityBase) getActivity();
                    if (activity != null) {
                        // Locker rooms page by the last message id alone, while event rooms also
                        // pass mRoomId; take(50) caps each page at 50 messages.
                        if (mIsLockerRoom) {
                            return LiveManagerProvider.getLiveManager(((CyraTiaApplication) activity.getApplication()).appPrefs,
                                    activity.networkingManager,
                                    activity.appSession.userSession().teamSession().getFirebaseAuthRepository(),
                                    team)
                                    .lockerRoomMessages(chatScrolledTopEvent.getLastMessageId())
                                    .onBackpressureBuffer()
                                    .take(50);
                        } else {
                            return LiveManagerProvider.getLiveManager(((CyraTiaApplication) activity.getApplication()).appPrefs,
                                    activity.networkingManager,
                                    activity.appSession.userSession().teamSession().getFirebaseAuthRepository(),
                                    team)
                                    .eventMessages(mRoomId, chatScrolledTopEvent.getLastMessageId())
                                    .onBackpressureBuffer()
                                    .take(50);
                        }
                    }
                    // Without an activity the event yields no messages instead of failing.
                    return Observable.empty();
                })
                .compose(this.bind())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveChildEvent ->
                        ((LiveChatController) getChildController(R.id.frameLayout_live_message, CONTROLLER_LIVE_CHAT))
                                .addMessagePreservingScrollPosition((LiveMessage) liveChildEvent.getMessage()));

        // The observer is added with observeForever, which is not tied to any lifecycle owner, so
        // onDetach must remove it under the same logged-in check.
        LiveRoomActivityBase activity = (LiveRoomActivityBase) getActivity();
        if (activity != null && activity.appSession.isLoggedIn()) {
            activity.adContextProvider.getAdContextLiveData().observeForever(adContextObserver);
            setupActionBar((AppCompatActivity) getActivity());
        }
    }

    /**
     * Teams that do not track points get no scorepad and a hidden floating button; otherwise an
     * existing scorepad child under the tag is reused, or a baseball or timer scorepad is created
     * from the same arguments.
     */
    private void addScorepadController() {
        if (!prefs.isTracksPoints()) {
            mFloatingActionButton.setVisibility(View.GONE);
        } else {
            BaseScorepadController scorepadController = (BaseScorepadController) getChildController(R.id.frameLayout_live_scorepad, CONTROLLER_SCOREPAD);
            if (scorepadController == null) {
                if (LiveRulesEngine.isBaseballSportStyle(team.getSportId())) {
                    scorepadController = new BaseballScorepadController(getArgs());
                } else {
                    scorepadController = new TimerScorepadController(getArgs());
                }
                addChildController(scorepadController, R.id.frameLayout_live_scorepad, CONTROLLER_SCOREPAD);
            }
        }
    }

    /**
     * Flips the scorepad container between shown and hidden; showing it collapses the header and
     * hides the soft keyboard, and hiding it expands the header again, so mHeader must already
     * exist when this runs.
     */
    private void toggleScorepadController() {
        View view = getView();
        if (view != null) {
            View scorepadContainer = view.findViewById(R.id.frameLayout_live_scorepad);
            if (scorepadContainer != null) {
                if (scorepadContainer.getVisibility() == View.VISIBLE) {
                    scorepadContainer.setVisibility(View.GONE);
                    mHeader.expandHeader();
                } else {
                    scorepadContainer.setVisibility(View.VISIBLE);
                    mHeader.collapseHeader();

                    // The keyboard is only dismissed when an activity exists to supply the input
                    // method service.
                    if (getActivity() != null) {
                        InputMethodManager inputManager =
                                (InputMethodManager) getActivity()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                        inputManager.hideSoftInputFromWindow(mHeader.getWindowToken(),
                                0);
                    }
                }
            }
        }
    }

    /**
     * Adds the chat child only when none exists under its tag, so repeated getData calls reuse one
     * chat controller.
     */
    private void addChatController() {
        LiveChatController liveChatController =
                (LiveChatController) getChildController(R.id.frameLayout_live_message, CONTROLLER_LIVE_CHAT);
        if (liveChatController == null) {
            liveChatController = LiveChatController.newInstance(getArgs());
            addChildController(liveChatController, R.id.frameLayout_live_message, CONTROLLER_LIVE_CHAT);
        }
    }

    /**
     * Builds the score header for a game, or, when the team does not track points, hides the
     * header frame and puts the event name in the toolbar instead.
     */
    private void addHeader() {
        if (getView() == null) {
            return;
        }

        FrameLayout frameLayout = getView().findViewById(R.id.frameLayout_scoreboard_header);

        if (!prefs.isTracksPoints()) {
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
            mToolbar.setTitle(event.getName());
            return;
        } else {
            // Baseball-style sports get an inning header; every other sport gets the timer header.
            if (LiveRulesEngine.isBaseballSportStyle(team.getSportId())) {
                mHeader = new BaseballHeader(getActivity(), team, event);
            } else {
                mHeader = new TimerHeader(getActivity(), team, event);
            }
        }

        // Runs on each global layout pass, since the listener is never removed, so the button
        // position and header padding follow the measured sizes.
        frameLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFloatingActionButton.getLayoutParams();
                    int toolbarMarginY = getActionBarSize();
                    int headerHeight = frameLayout.getHeight();
                    // Works out to header height minus 25dp. For example, with a 300px header, a
                    // 168px toolbar and 25dp equal to 75px: 168 + (300 - 168) - 75 = 225, so the
                    // button overlaps the bottom of the header by 25dp.
                    int marginY = toolbarMarginY + (headerHeight - toolbarMarginY) - Utils.dpToPx(25);
                    int marginX = Utils.dpToPx(35);

                    layoutParams.setMargins(0, marginY, marginX, 0);

                    mFloatingActionButton.setLayoutParams(layoutParams);
                    mFloatingActionButton.setOnClickListener(v -> toggleScorepadController());

                    // Half the width difference between header and toolbar, applied as negative
                    // right padding; for example, a 1080px header and a 900px toolbar give 90, so
                    // the right padding becomes -90.
                    int leftPadding = mHeader.getWidth() / 2 - mToolbar.getWidth() / 2;
                    mHeader.setPadding(mHeader.getPaddingLeft(),
                            mHeader.getPaddingTop(),
                            -leftPadding,
                            mHeader.getPaddingBottom());
                });

        // The button is shown only for tracking teams; the early return above leaves it in
        // whatever state it had.
        mFloatingActionButton.setVisibility(View.VISIBLE);
        frameLayout.addView(mHeader);
    }

    /**
     * Starts the asynchronous room data request for mRoomId, then makes sure the chat child exists
     * so the success callback can find it.
     */
    @Override
    protected void getData() {
        dataWrapper.getData(
                mRoomId,
                this::onGetDataSuccess,
                this::onGetDataError
        );

        addChatController();
    }

    /**
     * Success callback for the data wrapper; it returns Unit because the callbacks are Kotlin
     * function types, and it does nothing when the view is already gone.
     */
    private Unit onGetDataSuccess(LiveRoomDataWrapper.LiveRoomData liveRoomData) {
        if (getView() != null) {
            this.team = liveRoomData.getTeam();
            this.prefs = liveRoomData.getPrefs();
            this.event = liveRoomData.getEvent();

            // True for sports that have a scorepad style even when the team does not track points.
            mHasSportScorepad =
                    LiveRulesEngine.hasSportStyleScorepad(team.getSportId()) || prefs.isTracksPoints();

            // Chat messages are subscribed for every room type, before any header or scoreboard
            // setup.
            subscribeForMessages();

            if (event != null) {
                // Locker rooms and non-game events get no header, scorepad or scoreboards; a
                // non-game event room only gets its name as the toolbar title and a hidden header
                // frame.
                if (mIsLockerRoom || !event.isGame()) {
                    if (!mIsLockerRoom && getActivity() != null) {
                        ((Toolbar) getView().findViewById(R.id.toolbar)).setTitle(event.getName());
                        getView().findViewById(R.id.frameLayout_scoreboard_header).setVisibility(View.GONE);
                    }
                } else {
                    // The header and scorepad are added before scoreboards are requested, because
                    // the scoreboard handlers look them up and skip updates when they are missing.
                    addHeader();
                    addScorepadController();
                    subscribeForScoreboards();

                    if (mHeader != null) {
                        mHeader.setOpponentName(event, event.getOpponentName());
                    }
                }

                // The push flag is cleared after the first successful load of a non-locker room.
                if (mEnteredFromPushMessage && !mIsLockerRoom) {
                    mEnteredFromPushMessage = false;
                }
            }

            // Runs for every room type, including locker rooms where event is null.
            checkLockdown();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only logs the failure; nothing in this method moves the container out of its loading state.
     */
    private Unit onGetDataError(Throwable throwable) {
        new Lumberjack().log("Error getting live room data", throwable, TAG);
        return Unit.INSTANCE;
    }

    /**
     * Streams chat messages into the chat child: added children are appended and removed children
     * are deleted. Does nothing when the chat child or the activity is missing.
     */
    void subscribeForMessages() {
        LiveChatController chatController =
                (LiveChatController) getChildController(R.id.frameLayout_live_message, CONTROLLER_LIVE_CHAT);

        if (chatController != null) {
            // Event types other than added and removed are ignored.
            Action1<LiveChildEvent> action = messageLiveChildEvent -> {
                switch (messageLiveChildEvent.getEventType()) {
                    case CHILD_ADDED:
                        chatController.addMessage((LiveMessage) messageLiveChildEvent.getMessage());
                        break;
                    case CHILD_REMOVED:
                        chatController.removeMessage((LiveMessage) messageLiveChildEvent.getMessage());
                        break;
                    default:
                        break;
                }
            };

            LiveRoomActivityBase activity = (LiveRoomActivityBase) getActivity();

            if (activity != null) {
                LiveManager liveManager = LiveManagerProvider.getLiveManager(((CyraTiaApplication) activity.getApplication()).appPrefs,
                        activity.networkingManager,
                        activity.appSession.userSession().teamSession().getFirebaseAuthRepository(),
                        team);

                // Fallback that shows the content after one second even if no message arrives, so
                // an empty room does not stay on the loading view.
                Subscription subscription = Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(timer -> mContainerView.showContent());

                // Inside the doOnNext lambdas below, event is the emitted message, not the event
                // field.
                if (mIsLockerRoom) {
                    // The first message cancels the one-second timer and shows the content early;
                    // retry(1) resubscribes once after an error, and a second error is only
                    // printed.
                    liveManager.lockerRoomMessages()
                            .onBackpressureBuffer()
                            .compose(this.bind())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(event -> {
                                if (!subscription.isUnsubscribed() && !mContainerView.isShowingContent()) {
                                    subscription.unsubscribe();
                                    mContainerView.showContent();
                                }
                            })
                            .retry(1)
                            .subscribe(action, Throwable::printStackTrace);
                } else if (event != null) {
                    // Event rooms stream by the event's id, while the last-visited update below
                    // uses mRoomId.
                    liveManager.eventMessages(event.getId())
                            .onBackpressureBuffer()
                            .compose(this.bind())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(event -> {
                                if (!subscription.isUnsubscribed() && !mContainerView.isShowingContent()) {
                                    subscription.unsubscribe();
                                    mContainerView.showContent();
                                }
                            })
                            .retry(1)
                            .subscribe(action, Throwable::printStackTrace);

                    // Records that this user visited the room; errors are logged under their own
                    // tag and turned into completion, so they never reach the caller.
                    liveManager.updateLastVisitedEvent(
                            mRoomId,
                            userId
                    )
                            .subscribeOn(Schedulers.io())
                            .onErrorResumeNext(throwable -> {
                                new Lumberjack().log("Error updating last visited event", throwable, "TSL");
                                return Completable.complete();
                            })
                            .subscribe();
                }
            }
        }
    }

    /**
     * Bulk load: reads the scoreboard count, takes that many scoreboards, and collects them into
     * one list for handleBulkScoreboards. On error it logs and falls back to the single-scoreboard
     * stream.
     */
    private void subscribeForScoreboards() {
        LiveRoomActivityBase activity = (LiveRoomActivityBase) getActivity();
        if (activity != null) {
            LiveManager liveManager = LiveManagerProvider.getLiveManager(((CyraTiaApplication) activity.getApplication()).appPrefs,
                    activity.networkingManager,
                    activity.appSession.userSession().teamSession().getFirebaseAuthRepository(),
                    team);
            mBulkSubscription = liveManager.scoreboardCount(event.getId())
                    .switchMap(scoreboardCount -> {
                        mScoreboardCount = scoreboardCount;
                        return liveManager.scoreboards(event.getId())
                                .take(mScoreboardCount);
                    })
                    .map(LiveChildEvent::getMessage)
                    .cast(LiveScoreboard.class)
                    .doOnNext(liveScoreboard -> {
                        // Each bulk id is recorded here so the later single stream skips it as a
                        // duplicate.
                        Log.d(TAG, "Adding " + liveScoreboard.getFirebaseId());
                        mAllScores.add(liveScoreboard.getFirebaseId());
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleBulkScoreboards, throwable -> {
                        new Lumberjack().log("Error loading scoreboards", throwable, TAG);
                        subscribeForSingleScoreboards();
                    });
        }
    }

    /**
     * Appends the bulk list, then, for sports with a scorepad, classifies it off the main thread
     * and pushes the result to chat, header and scorepad before switching to the single stream;
     * without a scorepad it switches straight away.
     */
    private void handleBulkScoreboards(final List<LiveScoreboard> scoreboards) {
        Log.d(TAG, "Handle bulk lastScoreboard called");
        mScoreboards.addAll(scoreboards);
        if (mHasSportScorepad) {
            // subscribeOn(io) makes the sort and the classification, which rewrite mScoreboards,
            // run on an io thread; doOnCompleted then reads the list on the main thread.
            Observable.defer(() ->
                    Observable.create(subscriber -> {
                        Collections.sort(mScoreboards);
                        // Baseball-style sports use the inning/out/base rules; all other sports
                        // use the period and score rules.
                        if (LiveRulesEngine.isBaseballSportStyle(team.getSportId())) {
                            handleBaseballGameState();
                        } else {
                            handleSoccerGameState();
                        }
                        subscriber.onCompleted();
                    })
            ).observeOn(AndroidSchedulers.mainThread())

                    .doOnCompleted(() -> {
                        // Only scoreboards flagged as inning, outs or score changes go to chat;
                        // base and ball or strike changes stay in mScoreboards for the scorepad
                        // only. For example, [inning, base, score] sends two messages.
                        final LiveChatController chatController =
                                (LiveChatController) getChildController(R.id.frameLayout_live_message, CONTROLLER_LIVE_CHAT);
                        if (chatController != null) {
                            List<LiveMessage> messages = new ArrayList<>();
                            for (LiveMessage message : mScoreboards) {
                                if (shouldDisplayInChat((LiveScoreboard) message)) {
                                    messages.add(message);
                                }
                            }

                            chatController.addMessages(messages);
                            mContainerView.showContent();
                        }

                        // After sorting, the last element is the latest scoreboard, so the header
                        // and scorepad start from it.
                        if (mHeader != null && !mScoreboards.isEmpty()) {
                            mHeader.scoreUpdateReceived((LiveScoreboard) mScoreboards.get(mScoreboards.size() - 1));
                        }

                        BaseScorepadController scorepadController =
                                (BaseScorepadController) getChildController(R.id.frameLayout_live_scorepad,
                                        CONTROLLER_SCOREPAD);

                        // The scorepad gets the same latest scoreboard; both steps are skipped on
                        // an empty list.
                        if (scorepadController != null && !mScoreboards.isEmpty()) {
                            scorepadController.setScoreboard(((LiveScoreboard) mScoreboards.get(mScoreboards.size() - 1)));
                        }
                    })
                    .doOnError(Throwable::printStackTrace)
                    .doOnTerminate(this::subscribeForSingleScoreboards)
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        } else {
            subscribeForSingleScoreboards();
        }

        // The bulk subscription is ended once its list has been handled.
        mBulkSubscription.unsubscribe();
    }

    /**
     * Live stream of individual scoreboards. It only subscribes when there is no active
     * subscription, so calls from refreshData and the bulk handlers do not stack. It skips ids
     * already in mAllScores, and errors are swallowed.
     */
    private void subscribeForSingleScoreboards() {
        if (mScoreboardSubscription == null || mScoreboardSubscription.isUnsubscribed()) {
            Log.d(TAG, "subscribing for single lastScoreboard");

            LiveRoomActivityBase activity = (LiveRoomActivityBase) getActivity();
            if (activity != null) {
                // This subscription is not bound to the lifecycle and is cancelled in onDestroy;
                // after an error it ends unsubscribed, so a later refresh can subscribe again.
                mScoreboardSubscription = LiveManagerProvider.getLiveManager(((CyraTiaApplication) activity.getApplication()).appPrefs,
                        activity.networkingManager,
                        activity.appSession.userSession().teamSession().getFirebaseAuthRepository(),
                        team)
                        .scoreboards(event.getId())
                        .map(LiveChildEvent::getMessage)
                        .cast(LiveScoreboard.class)
                        .onBackpressureBuffer()
                        .filter(liveScoreboard -> {
                            boolean exists = mAllScores.contains(liveScoreboard.getFirebaseId());
                            if (exists) {
                                Log.d(TAG, "Scoreboard " + liveScoreboard.getFirebaseId() + " exists in list.");
                            }

                            return !exists;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(scoreboard -> {
                            if (getActivity() != null) {
                                // Each new scoreboard sets the activity result to RESULT_UPDATED +
                                // 1.
                                getActivity().setResult(RESULT_UPDATED + 1);
                            }
                            mAllScores.add(scoreboard.getFirebaseId());
                            Log.d(TAG, "scoreboard received through filter with id: " + scoreboard.getFirebaseId());
                            if (mHeader != null) {
                                mHeader.scoreUpdateReceived(scoreboard);
                            }

                            // Sports that are not baseball, soccer or countdown style add every
                            // new scoreboard to both the list and the chat without any change
                            // detection.
                            if (!LiveRulesEngine.isBaseballSportStyle(team.getSportId())
                                    && !LiveRulesEngine.isSoccerSportStyle(team.getSportId())
                                    && !LiveRulesEngine.isCountdownStyleSport(team.getSportId())) {
                                addToScoreboard(scoreboard);
                                updateChatFragment(scoreboard);
                            } else {
                                // Baseball, soccer and countdown sports compare against the
                                // previous scoreboard to decide what is stored and shown.
                                handleSportSpecificScoreboard(scoreboard);
                            }
                        }, throwable -> {
                            //nothing
                        });
            }
        }
    }

    @Override
    protected void onDetach(@NonNull View view) {
        LiveRoomActivityBase activity = (LiveRoomActivityBase) getActivity();
        if (activity != null && activity.appSession.isLoggedIn()) {
            activity.adContextProvider.getAdContextLiveData().removeObserver(adContextObserver);
        }
        super.onDetach(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // These subscriptions are not bound to the controller lifecycle like the others, so they
        // are cancelled by hand here.
        if (mScoreboardSubscription != null && !mScoreboardSubscription.isUnsubscribed()) {
            mScoreboardSubscription.unsubscribe();
        }
        if (mBulkSubscription != null && !mBulkSubscription.isUnsubscribed()) {
            mBulkSubscription.unsubscribe();
        }
    }

    /**
     * Classifies one incoming scoreboard against the last stored one and stores and shows it
     * depending on what changed. Scoreboards that match no check are not stored, so the next one
     * is compared against the last stored scoreboard, not the last received.
     */
    private void handleSportSpecificScoreboard(LiveScoreboard currentScoreboard) {
        Log.d(TAG, "handling sport specific scoreboard");

        LiveScoreboard previousScoreboard;
        // With nothing stored yet, the comparison is against a blank scoreboard holding a fresh
        // game state; countdown sports reuse the soccer state.
        if (mScoreboards.size() == 0) {
            previousScoreboard = new LiveScoreboard();
            if (LiveRulesEngine.isBaseballSportStyle(team.getSportId())) {
                previousScoreboard.setGameState(LiveBaseballGameState.newInstance());
            } else if (LiveRulesEngine.isSoccerSportStyle(team.getSportId())) {
                previousScoreboard.setGameState(LiveSoccerGameState.newInstance());
            } else if (LiveRulesEngine.isCountdownStyleSport(team.getSportId())) {
                previousScoreboard.setGameState(LiveSoccerGameState.newInstance());
            }
        } else {
            previousScoreboard = (LiveScoreboard) mScoreboards.get(mScoreboards.size() - 1);
            Log.d(TAG, "Previous scoreboard id? " + previousScoreboard.getFirebaseId());
        }

        // A scoreboard with no game state inherits the previous one, so the state comparisons
        // below compare like with like.
        if (currentScoreboard.getGameState() == null) {
            currentScoreboard.setGameState(previousScoreboard.getGameState());
        }

        // Baseball checks run in priority order, and only the first match applies: inning or
        // half-inning, then outs, then bases, then balls or strikes.
        if (LiveRulesEngine.isBaseballSportStyle(team.getSportId())) {
            if (LiveBaseballGameState.isInningTopBottomChange(previousScoreboard, currentScoreboard)
                    || LiveBaseballGameState.isInningChange(previousScoreboard, currentScoreboard)) {
                currentScoreboard.setIsInningChange(true);
                updateChatFragment(currentScoreboard);
                addToScoreboard(currentScoreboard);
                Log.d(TAG, "New scoreboard is an inning change.");
            } else if (LiveBaseballGameState.isOutChange(previousScoreboard, currentScoreboard)) {
                currentScoreboard.setIsOutsChange(true);
                updateChatFragment(currentScoreboard);
                addToScoreboard(currentScoreboard);
                Log.d(TAG, "New scoreboard is an outs change.");
            } else if (LiveBaseballGameState.isBaseChange(previousScoreboard, currentScoreboard)) {
                currentScoreboard.setIsBasesChange(true);
                addToScoreboard(currentScoreboard);
                Log.d(TAG, "New scoreboard is a base change.");
            } else if (LiveBaseballGameState.isBallChange(previousScoreboard, currentScoreboard)
                    || LiveBaseballGameState.isStrikeChange(previousScoreboard, currentScoreboard)) {
                addToScoreboard(currentScoreboard);
                Log.d(TAG, "New scoreboard is a ball or strike change.");
            }
        } else if (LiveRulesEngine.isSoccerSportStyle(team.getSportId())
                || LiveRulesEngine.isCountdownStyleSport(team.getSportId())) {
            // Period changes reuse the inning flag, which shouldDisplayInChat reads, so they show
            // in chat.
            if (LiveSoccerGameState.isPeriodChange(previousScoreboard, currentScoreboard)) {
                currentScoreboard.setIsInningChange(true);
                updateChatFragment(currentScoreboard);
                addToScoreboard(currentScoreboard);
            }
        }

        // The score check runs after the sport-specific checks above, for every sport that
        // reaches this method, and skips a scoreboard they already sent to the chat.
        if (!shouldDisplayInChat(currentScoreboard)
                && LiveScoreboard.isScoreChange(previousScoreboard, currentScoreboard)) {
            Log.d(TAG, "Adding scoreboard with id: " + currentScoreboard.getFirebaseId());
            currentScoreboard.setIsScoreChange(true);
            updateChatFragment(currentScoreboard);
            addToScoreboard(currentScoreboard);
        }
    }

    /**
     * Appends one message to the chat child; does nothing when there is no chat child.
     */
    private void updateChatFragment(LiveMessage liveMessage) {
        LiveChatController chatController =
                (LiveChatController) getChildController(R.id.frameLayout_live_message, CONTROLLER_LIVE_CHAT);
        if (chatController != null) {
            chatController.addMessage((liveMessage));
        }
    }

    /**
     * Inserts the scoreboard and re-sorts the list so the last element stays the latest.
     */
    private void addToScoreboard(LiveScoreboard liveScoreboard) {
        mScoreboards.add(liveScoreboard);
        Collections.sort(mScoreboards);

        BaseScorepadController scorepadController =
                (BaseScorepadController) getChildController(R.id.frameLayout_live_scorepad,
                        CONTROLLER_SCOREPAD);

        if (scorepadController != null) {
            // The scorepad receives the scoreboard just added, even if sorting placed it before
            // others.
            scorepadController.setScoreboard(liveScoreboard);
        }
    }

    /**
     * Classifies the sorted bulk list for baseball in two passes and replaces mScoreboards with
     * only the scoreboards that show a change.
     */
    private void handleBaseballGameState() {
        List<LiveMessage> list = new ArrayList<>();

        LiveBaseballGameState gameState = LiveBaseballGameState.newInstance();

        // First pass fills forward: a scoreboard without a baseball state takes the latest
        // preceding one, or a fresh state before any, and shares that same object. For example, [A
        // with s1, B without state, C with s2] gives B the state s1.
        for (int j = 0; j < mScoreboards.size(); j++) {
            LiveMessage message = mScoreboards.get(j);
            LiveBaseballGameState currentGameState = LiveBaseballGameState.getBaseballGameState((LiveScoreboard) message);
            if (currentGameState == null) {
                ((LiveScoreboard) message).setGameState(gameState);
            } else {
                gameState = currentGameState;
            }
        }

        // Second pass compares each scoreboard with its neighbour in the unfiltered list; the
        // first one is compared with a blank default state.
        for (int i = 0; i < mScoreboards.size(); i++) {
            LiveMessage currentMessage = mScoreboards.get(i);
            LiveMessage previousMessage;
            if (i == 0) {
                previousMessage = new LiveScoreboard();
                ((LiveScoreboard) previousMessage).setGameState(LiveBaseballGameState.newInstance());
            } else {
                previousMessage = mScoreboards.get(i - 1);
            }

            // Order of checks is inning, outs, score, bases, then ball or strike, and only the
            // first match sets a flag; unlike the live path, score is checked before bases here.
            if (LiveBaseballGameState.isInningTopBottomChange((LiveScoreboard) previousMessage, (LiveScoreboard) currentMessage)
                    || LiveBaseballGameState.isInningChange((LiveScoreboard) previousMessage, (LiveScoreboard) currentMessage)) {
                ((LiveScoreboard) currentMessage).setIsInningChange(true);
                list.add(currentMessage);
                Log.d(TAG, "Scoreboard at index " + i + " is an inning change.");
            } else if (LiveBaseballGameState.isOutChange((LiveScoreboard) previousMessage, (LiveScoreboard) currentMessage)) {
                ((LiveScoreboard) currentMessage).setIsOutsChange(true);
                list.add(currentMessage);
                Log.d(TAG, "Scoreboard at index " + i + " is an outs change.");
            } else if (LiveScoreboard.isScoreChange((LiveScoreboard) previousMessage, (LiveScoreboard) currentMessage)) {
                ((LiveScoreboard) currentMessage).setIsScoreChange(true);
                list.add(currentMessage);
                Log.d(TAG, "Scoreboard at index " + i + " is a score change.");
            } else if (LiveBaseballGameState.isBaseChange((LiveScoreboard) previousMessage, (LiveScoreboard) currentMessage)) {
                Log.d(TAG, "Scoreboard at index " + i + " is a base change.");
                ((LiveScoreboard) currentMessage).setIsBasesChange(true);
                list.add(currentMessage);
            } else if (LiveBaseballGameState.isBallChange((LiveScoreboard) previousMessage, (LiveScoreboard) currentMessage)
                    || LiveBaseballGameState.isStrikeChange((LiveScoreboard) previousMessage, (LiveScoreboard) currentMessage)) {
                Log.d(TAG, "Scoreboard at index " + i + " is a ball/strike change");
                list.add(currentMessage);
            }
        }

        // Scoreboards that matched nothing are dropped from the list.
        mScoreboards.clear();
        mScoreboards.addAll(list);
    }

    /**
     * Same two-pass approach for non-baseball sports, keeping only period changes (flagged as
     * inning changes) and score changes.
     */
    private void handleSoccerGameState() {
        Log.d(TAG, "Handling soccer game state");

        List<LiveMessage> list = new ArrayList<>();

        LiveSoccerGameState gameState = LiveSoccerGameState.newInstance();

        if (mScoreboards == null) {
            return;
        }

        // Fill forward: a scoreboard without a soccer state takes the latest preceding state, or a
        // fresh one.
        for (int i = 0; i < mScoreboards.size(); i++) {
            LiveMessage message = mScoreboards.get(i);
            LiveSoccerGameState currentGameState = LiveSoccerGameState.getSoccerGameState((LiveScoreboard) message);

            if (currentGameState == null) {
                ((LiveScoreboard) message).setGameState(gameState);
            } else {
                gameState = currentGameState;
            }
        }

        // Each scoreboard is compared with the previous one in the unfiltered list; the first with
        // a blank default.
        for (int i = 0; i < mScoreboards.size(); i++) {
            LiveMessage currentMessage = mScoreboards.get(i);
            LiveMessage previousMessage;

            if (i == 0) {
                previousMessage = new LiveScoreboard();
                ((LiveScoreboard) previousMessage).setGameState(LiveSoccerGameState.newInstance());
            } else {
                previousMessage = mScoreboards.get(i - 1);
            }

            // A period change takes priority, so a scoreboard that changes both period and score
            // is flagged only as an inning change.
            if (LiveSoccerGameState.isPeriodChange((LiveScoreboard) previousMessage,
                    (LiveScoreboard) currentMessage)) {
                ((LiveScoreboard) currentMessage).setIsInningChange(true);
                list.add(currentMessage);
            } else if (LiveScoreboard.isScoreChange((LiveScoreboard) previousMessage,
                    (LiveScoreboard) currentMessage)) {
                ((LiveScoreboard) currentMessage).setIsScoreChange(true);
                list.add(currentMessage);
            }
        }

        // Only flagged scoreboards remain after this.
        mScoreboards.clear();
        mScoreboards.addAll(list);
    }

    /**
     * Decides chat visibility from the flags set during classification; a base change alone does
     * not qualify.
     */
    private boolean shouldDisplayInChat(LiveScoreboard scoreboard) {
        return (scoreboard.isInningChange() || scoreboard.isOutsChange() || scoreboard.isScoreChange());
    }

    /**
     * Returns the theme's action bar size in pixels: 0 when there is no activity and -1 when the
     * attribute has no value.
     */
    private int getActionBarSize() {
        int actionBarSize = 0;
        int[] textSizeAttr = new int[]{R.attr.actionBarSize};
        int indexOfAttrTextSize = 0;

        TypedValue value = new TypedValue();

        Activity activity = getActivity();
        if (activity != null) {
            TypedArray a = activity.obtainStyledAttributes(value.data,
                    textSizeAttr);
            // Index 0 refers to the only attribute in the requested array.
            actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
            a.recycle();
        }

        return actionBarSize;
    }

    /**
     * Locker rooms only need the team; event rooms also need the event.
     */
    @Override
    protected boolean hasData() {
        return team != null && (mIsLockerRoom || event != null);
    }

    /**
     * Restarts the chat message stream and, for games, the single-scoreboard stream; that stream's
     * own check prevents a second active subscription.
     */
    @Override
    protected void refreshData() {
        subscribeForMessages();

        if (event != null && event.isGame()) {
            subscribeForSingleScoreboards();
        }
    }

    /**
     * Inflates the room layout, hides the header frame at once for locker rooms, and starts in the
     * loading state until messages arrive or the one-second timer fires.
     */
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_live_room, container, false);
        mToolbar = view.findViewById(R.id.toolbar);

        if (mIsLockerRoom) {
            view.findViewById(R.id.frameLayout_scoreboard_header).setVisibility(View.GONE);
        }

        // setupActionBar is called here and again from onAttach for logged-in users.
        setupActionBar((AppCompatActivity) getActivity());
        mContainerView = view.findViewById(R.id.baseContainerView_live_room);

        mContainerView.showLoading();

        mFloatingActionButton = view.findViewById(R.id.floatingActionButton_live);
        mBannerAdViewHolder = view.findViewById(R.id.adView_live_room);

        return view;
    }

    /**
     * Returns false without a view; with a view, the scorepad frame must exist in the layout.
     */
    private boolean isScorepadVisible() {
        View view = getView();
        if (view == null) {
            return false;
        }
        return view.findViewById(R.id.frameLayout_live_scorepad).getVisibility() == View.VISIBLE;
    }

    /**
     * Shows an info notice worded for a game or a general event; event must be non-null.
     */
    private void lockdownPre() {
        // i.e. Event is in the future.
        String message = getString(event.isGame() ? R.string.game_not_started : R.string.event_not_started);
        Notify.info(getView(), message);
    }

    /**
     * Locker rooms lock or unlock the chat from the prefs and set the matching title. Event rooms
     * unlock first, and if the event has not started they show a notice, lock the chat, hide the
     * button and remove the header's click listener.
     */
    private void checkLockdown() {

        if (mIsLockerRoom) {
            // Archived here means the prefs report unified messaging team chat; null prefs mean
            // not archived.
            if (shouldLockDownChat(prefs)) {
                lockDownChatController();
                setTitle((AppCompatActivity) getActivity(),
                        getLockerRoomTitleResId(true));
            } else {
                unLockChatController();
                setTitle((AppCompatActivity) getActivity(),
                        getLockerRoomTitleResId(false));
            }
        } else if (event != null) {
            // Unlocking first means an event that has started ends up unlocked, even if it was
            // locked earlier.
            unLockChatController();
            if (!LiveRulesEngine.hasEventStarted(event)) {
                lockdownPre();
                lockDownChatController();
                // Hide to make sure user can't touch it
                if (mFloatingActionButton != null) {
                    mFloatingActionButton.setVisibility(View.GONE);
                }
                // Make sure header is no longer tappable
                if (mHeader != null) {
                    mHeader.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Closes the screen, showing the interstitial first when adContextObserver has created one;
     * locker rooms also set RESULT_UPDATED.
     */
    private void showAdIfApplicableAndFinish() {
        // The interstitial only exists for logged-in locker rooms, so other rooms always take the
        // direct finish path.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity(), () -> true,
                    () -> Unit.INSTANCE,
                    () -> {
                        if (getActivity() != null) {
                            // The finish step is passed as the last callback to show, so the ad
                            // code decides when it runs.
                            if (mIsLockerRoom) {
                                getActivity().setResult(RESULT_UPDATED);
                            }
                            getActivity().finish();
                        }
                        return null;
                    });

        } else {
            // Same result and finish as the ad callback, run directly when no interstitial exists.
            if (getActivity() != null) {
                if (mIsLockerRoom) {
                    getActivity().setResult(RESULT_UPDATED);
                }
                getActivity().finish();
            }
        }
    }

    /**
     * Back is always consumed here and sent through the ad-then-finish path.
     */
    @Override
    public boolean handleBack() {
        showAdIfApplicableAndFinish();
        return true;
    }

    /**
     * Makes the toolbar the support action bar, with a close icon whose click goes through the
     * ad-then-finish path. Does nothing without an activity or toolbar.
     */
    private void setupActionBar(AppCompatActivity activity) {
        if (activity == null || mToolbar == null) {
            return;
        }
        activity.setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> showAdIfApplicableAndFinish());
        ActionBar ab = activity.getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            // Before data loads prefs is null, so locker rooms first get the non-archived title;
            // checkLockdown sets it again once prefs arrive.
            if (mIsLockerRoom) {
                setTitle(activity, getLockerRoomTitleResId(isLockerRoomArchived(prefs)));
            }
        }
    }

    /**
     * Sets an action bar title from a string resource when both the activity and the action bar
     * exist.
     */
    private void setTitle(AppCompatActivity activity, @StringRes int resid) {
        if (activity != null) {
            ActionBar ab = activity.getSupportActionBar();
            if (ab != null) {
                ab.setTitle(resid);
            }
        }
    }

    /**
     * Null prefs never lock the chat.
     */
    private boolean shouldLockDownChat(TeamsPreference prefs) {
        if (prefs != null) {
            return isLockerRoomArchived(prefs);
        }
        return false;
    }

    /**
     * Locks the chat child if it exists.
     */
    private void lockDownChatController() {
        LiveChatController chatController =
                (LiveChatController) getChildController(R.id.frameLayout_live_message, CONTROLLER_LIVE_CHAT);
        if (chatController != null) {
            chatController.lockdown();
        }
    }

    /**
     * Unlocks the chat child if it exists.
     */
    private void unLockChatController() {
        LiveChatController chatController =
                (LiveChatController) getChildController(R.id.frameLayout_live_message, CONTROLLER_LIVE_CHAT);
        if (chatController != null) {
            chatController.unLock();
        }
    }

    /**
     * Reads the archived state from the unified messaging team chat pref, or the default when
     * prefs are null.
     */
    private boolean isLockerRoomArchived(TeamsPreference prefs) {
        if (prefs != null) {
            return prefs.isUnifiedMessagingTeamChat();
        }
        return IS_DEFAULT_ARCHIVE;
    }

    /* Team Chat Ads */
    private AdRequest getAdRequest(boolean isLegacyMessaging) {
        // The only caller passes mIsLockerRoom after checking that it is true, so it receives the
        // legacy team chat banner request.
        return isLegacyMessaging
                ? AdRequest.LegacyTeamChatBannerAdRequest.INSTANCE
                : AdRequest.TslBannerAdRequest.INSTANCE;
    }

    /**
     * Maps the archived state to the archived or normal team chat title.
     */
    @StringRes
    private int getLockerRoomTitleResId(boolean isLockerRoomArchived) {
        if (isLockerRoomArchived) {
            return R.string.team_chat_archived;
        } else {
            return R.string.team_chat;
        }
    }

    /**
     * Set by adContextObserver each time an ad context arrives; null until then and for rooms that
     * are not locker rooms.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Handles each ad context emission by building and preloading an interstitial and, when
     * allowed, injecting a banner; it only acts for logged-in locker rooms with an activity.
     */
    private final NonNullObserver<AdContext> adContextObserver = new NonNullObserver<>(
            adContext -> {
                LiveRoomActivityBase activity = (LiveRoomActivityBase) getActivity();
                if (activity != null && LiveRoomController.this.mIsLockerRoom && activity.appSession.isLoggedIn() && adContext != null) {

                    // Each emission replaces any earlier interstitial.
                    mInterstitialAd = adContext.provideInterstitialAd(
                            activity,
                            AdRequest.InterstitialAdRequest.TslInterstitialAdRequest.INSTANCE,
                            ((CyraTiaApplication) activity.getApplication()).appPrefs);

                    if (mInterstitialAd != null) {
                        // Preloading runs in GlobalScope with every bidder, so it is not tied to
                        // this controller's lifecycle.
                        mInterstitialAd.preload(GlobalScope.INSTANCE, AdBidder.Companion.allBidders());
                    }

                    // Any earlier banner views are cleared before a new one is injected, so
                    // repeated emissions do not stack banners.
                    if (adContext.canDisplayAds(6) && mBannerAdViewHolder != null) {
                        mBannerAdViewHolder.removeAllViews();

                        AdRequest adRequest = getAdRequest(LiveRoomController.this.mIsLockerRoom);
                        adContext.injectAdView(mBannerAdViewHolder, adRequest);
                    }
                }
                return Unit.INSTANCE;
            });
}
