/*
 * Renders one schedule event as a card, either a live game with scores, a clock or inning, and
 * team names, or a non-game event with name and location. The data constructor stores the team,
 * event and lookup models and inflates the layout, and `init()` must be called afterwards to
 * resolve the opponent and location, subscribe to the live streams and draw the card. Scoreboard,
 * image and timer streams from the team's `LiveManager` run only when the team preference enables
 * TSL, and each is composed with the base layout's `bind()`. Incoming scoreboards collect in
 * `mScoreboards` and each arrival redraws the game view, while taps post to the base layout's
 * `mBus`.
 */
package com.cyratia.cyratia.features.live.cards;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratia.api.models.Locations;
import com.cyratia.api.models.Me;
import com.cyratia.api.models.Opponents;
import com.cyratia.api.models.items.Event;
import com.cyratia.api.models.items.Location;
import com.cyratia.api.models.items.Opponent;
import com.cyratia.api.models.items.Plan;
import com.cyratia.api.models.items.Team;
import com.cyratia.api.models.items.TeamsPreference;
import com.cyratia.core.managers.live.LiveManager;
import com.cyratia.core.managers.live.LiveManagerProvider;
import com.cyratia.core.models.live.LiveMessage;
import com.cyratia.core.models.live.LiveScoreboard;
import com.cyratia.core.models.live.LiveTimer;
import com.cyratia.core.models.live.states.LiveBaseballGameState;
import com.cyratia.core.models.live.states.LiveGameState;
import com.cyratia.core.models.live.states.LiveSoccerGameState;
import com.cyratia.core.rules.LiveRulesEngine;
import com.cyratia.core.views.ui.ObservableFrameLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.features.live.adapters.LiveImageStripAdapter;
import com.cyratia.cyratia.features.live.events.LiveGameClickedEvent;
import com.cyratia.cyratia.features.live.views.LiveTimerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Card whose visibility and text are driven by `init()` and then by live stream callbacks.
 * `setGameView` and `setEventView` are the two rendering paths, chosen by `Event.isGame()`.
 */
public class LiveEventCard extends ObservableFrameLayout {

	private static final String TAG = "LiveEventCard";

	private TextView mCardLabel;
	private TextView mLiveLabel;
	private TextView mGameState;
	public TextView mAwayTeamName;
	public TextView mHomeTeamName;
	public TextView mHomeTeamScore;
	public TextView mAwayTeamScore;
	private TextView mEventName;
	private TextView mEventLocationName;
	private TextView mLiveGame;
	private TextView mLiveDetail;
	private TextView mLiveDate;
	private RecyclerView mPhotoStrip;

	/**
	 * Filled one image at a time by the image message stream in `initMessagesForEvent`.
	 */
	private LiveImageStripAdapter mAdapter = new LiveImageStripAdapter();

	private String mTeamId;
    /**
     * Keys the scoreboard stream and is the payload of the click event posted on the bus.
     */
    private String mEventId;
    private String mRoleId;

	/**
	 * Grows by one entry per received scoreboard and is never cleared, so each redraw sorts the
	 * full history.
	 */
	private List<LiveScoreboard> mScoreboards = new ArrayList<>();

	public CardView mLiveCard;
	private LinearLayout mLiveActionWrapper;
	private View mActionButtonSeparator;

	private LiveTimerView mTimerView;

	private Me mMe;
	private Team mTeam;
	private Opponent mOpponent;
	private Opponents mOpponents;
	private Locations mTeamLocations;
	private Locations mDivisionLocations;
	/**
	 * Stays null when neither the team list nor the division list holds the event's location id,
	 * and `setEventView` then leaves the location label as it was.
	 */
	private Location mLocation;
	private Event mEvent;
	private TeamsPreference mTeamsPreference;
	private Plan mPlan;

	/**
	 * Layout-inflation constructors do not call `preInit()`, so the child view fields stay null on
	 * cards built this way.
	 */
	public LiveEventCard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LiveEventCard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Stores the models and inflates the layout only, and loading and rendering wait for a
	 * separate `init()` call.
	 */
	public LiveEventCard(Context context,
						 String teamId,
						 String eventId,
						 String roleId,
						 Me me,
						 Team team,
						 Opponents opponents,
						 Locations teamLocations,
						 Locations divisionLocations,
						 Event event,
						 TeamsPreference teamsPreference,
						 Plan plan){
		super(context);
		mTeamId = teamId;
        mEventId = eventId;
        mRoleId = roleId;
        mMe = me;
        mTeam = team;
		mOpponents = opponents;
		mTeamLocations = teamLocations;
		mDivisionLocations = divisionLocations;
        mEvent = event;
        mTeamsPreference = teamsPreference;
        mPlan = plan;
		preInit();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void getData() {
		// do nothing for now
	}

	/**
	 * Inflates the card layout, looks up its child views, wires the horizontal photo strip and
	 * installs both click handlers.
	 */
	private void preInit() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// The root is not attached on inflate; it is added explicitly with `addView` below once
		// the child lookups on `v` are done.
		View v = inflater.inflate(R.layout.card_live_event, this, false);

		mCardLabel = v.findViewById(R.id.textView_live_card_label);
		mLiveLabel = v.findViewById(R.id.textView_live_card_live_label);

		mGameState = v.findViewById(R.id.textView_live_card_game_state);
		mTimerView = v.findViewById(R.id.textView_live_card_game_timer);
		mHomeTeamName = v.findViewById(R.id.textView_live_card_home_team);
		mAwayTeamName = v.findViewById(R.id.textView_live_card_away_team);
		mHomeTeamScore = v.findViewById(R.id.textView_live_card_home_team_score);
		mAwayTeamScore = v.findViewById(R.id.textView_live_card_away_team_score);
		mEventName = v.findViewById(R.id.textView_live_card_event_name);

		mEventLocationName = v.findViewById(R.id.textView_live_card_event_location);
		mPhotoStrip = v.findViewById(R.id.recyclerView_live_card_photo_strip);
		mLiveActionWrapper = v.findViewById(R.id.linearLayout_card_header_live_action_wrapper);
		mLiveDetail = v.findViewById(R.id.fontTextView_card_header_live_detail);
		mLiveGame = v.findViewById(R.id.fontTextView_card_header_live_game);
		mLiveDate = v.findViewById(R.id.textView_live_card_date);
		mLiveCard = v.findViewById(R.id.cardView_live_card);
		mActionButtonSeparator = v.findViewById(R.id.view_card_header_live_divider);

		addView(v);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
				LinearLayoutManager.HORIZONTAL, false);
		mPhotoStrip.setLayoutManager(layoutManager);
		mPhotoStrip.setAdapter(mAdapter);

		// A tap anywhere on the card posts a `LiveGameClickedEvent` carrying this card's event id.
		this.setOnClickListener(v1 -> {
			this.mBus.post(new LiveGameClickedEvent(this.mEventId));
		});

		// The detail button posts the whole `Event` object on the bus rather than a wrapper event.
		mLiveDetail.setOnClickListener(v1 -> showScheduleDetail());
	}

	/**
	 * Order matters: the opponent must be resolved before `initGame` passes it to
	 * `handleGameDetails`, and the location before `initEvent` uses it. `handleTeamsPreference`
	 * runs last so its hiding overrides visibility set while rendering.
	 */
	public void init() {
		initOpponent(this.mOpponents, this.mEvent);
		initLocation(this.mTeamLocations, this.mDivisionLocations, this.mEvent);
		initScoreboardsForEvent(this.mTeam, this.mEvent, this.mTeamsPreference);
		initMessagesForEvent(this.mTeam, this.mEvent, this.mTeamsPreference);
		initGame(this.mTeam, this.mEvent, this.mTeamsPreference);
		initEvent(this.mEvent, this.mLocation);
		handleTeamsPreference(this.mTeamsPreference);
	}

	/**
	 * Hides every live element when the plan offers TSL but the team has turned it off. In that
	 * case the streams were never subscribed and `initGame` skipped rendering, so nothing later
	 * makes these views visible again.
	 */
	private void handleTeamsPreference(TeamsPreference teamsPreference) {
		if (!teamsPreference.getTslEnabled() && this.mPlan.getHasTsl()) {
			mLiveGame.setVisibility(GONE);
			mHomeTeamScore.setVisibility(GONE);
			mAwayTeamScore.setVisibility(GONE);
			mTimerView.setVisibility(GONE);
			mGameState.setVisibility(GONE);
			mPhotoStrip.setVisibility(GONE);
		}
	}

	private void initOpponent(Opponents opponents, Event event) {
		// May leave `mOpponent` null, in which case `handleGameDetails` leaves the team names
		// unset.
		this.mOpponent = opponents.findOpponentWithId(event.getOpponentId());
	}

	private void initLocation(Locations teamLocations, Locations divisionLocations, Event event) {
		// Team locations take precedence. Division locations are consulted only if non-null, and
		// each list is searched twice, once to test and once to assign.
		if (teamLocations.findLocationWithId(event.getLocationId()) != null) {
			this.mLocation = teamLocations.findLocationWithId(event.getLocationId());
		} else if (divisionLocations != null && divisionLocations.findLocationWithId(event.getLocationId()) != null) {
			this.mLocation = divisionLocations.findLocationWithId(event.getLocationId());
		}
	}

	/**
	 * Subscribes only when TSL is enabled. Each emitted child event is unwrapped to its message
	 * and cast to `LiveScoreboard`, so a message of another type fails the cast and reaches the
	 * error handler.
	 */
	private void initScoreboardsForEvent(Team team, Event event, TeamsPreference teamsPreference) {
		if (teamsPreference.getTslEnabled()) {
			LiveManager liveManager = LiveManagerProvider.getLiveManager(team);

			liveManager
					.scoreboards(this.mEventId)
					.map(childEvent -> childEvent.message)
					.cast(LiveScoreboard.class)
					.compose(this.bind())
					.subscribe(scoreboard -> {
						// Adds first, then redraws from the whole sorted list rather than from
						// this single scoreboard.
						mScoreboards.add(scoreboard);
						handleScoreboards();
					}, throwable -> {
						Log.e(TAG, "Live scoreboard stream failed", throwable);
					});
		}
	}

	private void initMessagesForEvent(Team team, Event event, TeamsPreference teamsPreference) {
		if (teamsPreference.getTslEnabled()) {
			LiveManager liveManager = LiveManagerProvider.getLiveManager(team);

			// Uses `event.getId()` whereas the scoreboard stream uses `mEventId`. The `switchMap`
			// over `Observable.just` behaves as a plain map from child event to message.
			liveManager.eventImageMessages(event.getId())
					.compose(this.bind())
					.switchMap(imageChildEvent -> Observable.just(imageChildEvent.message))
					.cast(LiveMessage.class)
					.subscribe(liveMessage -> {
						// Showing the strip and hiding the action separator on every image is
						// harmless after the first, since they stay in the same state.
						mPhotoStrip.setVisibility(VISIBLE);
						mActionButtonSeparator.setVisibility(GONE);
						mAdapter.addImage(liveMessage);
					}, throwable -> {
						Log.e(TAG, "Live image message stream failed", throwable);
					});
		}
	}

	private void initGame(Team team, Event event, TeamsPreference teamsPreference) {
		// Reads `mEvent` rather than the parameter; both are the same object when called from
		// `init()`.
		if (mEvent.isGame()) {
			// Renders when the team has enabled TSL, or when the plan has no TSL at all, so teams
			// without TSL still get a static card.
			if (teamsPreference.getTslEnabled() || !mPlan.getHasTsl()) {
				LiveManager liveManager;
				// Final games get no timer subscription; only soccer-style and countdown sports
				// subscribe at all.
				if(!isEventFinalForLiveCard(event)) {
					if (LiveRulesEngine.isSoccerSportStyle(team.getSportId())
							|| LiveRulesEngine.isCountdownStyleSport(team.getSportId())
					) {
						liveManager = LiveManagerProvider.getLiveManager(team);

						// Callbacks are moved to the main thread because they update `mTimerView`.
						liveManager.timer(event.getId())
								.compose(bind())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(timer -> {
									long derivedOffset;

									Log.d(TAG, "Timer received");

									mTimerView.setIsCountDown(timer.isCountDown());

									long actualOffset = timer.getElapsedSeconds();

									// A paused or stopped timer shows its stored elapsed seconds
									// frozen, with no local ticking.
									if (timer.getState() == LiveTimer.State.PAUSED.integerValue() || timer.getState() == LiveTimer.State.STOPPED.integerValue()) {
										derivedOffset = actualOffset;
										mTimerView.stop();
										mTimerView.setInitialTime(derivedOffset);
									} else {
										int elapsedSeconds;

										if (timer.isCountDown()) {
											// Seconds since the server reference time, with the
											// manager offset subtracted from that time first. The
											// millisecond difference is cast to int before
											// dividing by 1000. For a countdown with 600 stored
											// seconds and 90 seconds passed, the clock starts at
											// 510.
											elapsedSeconds = (int) (System.currentTimeMillis() - (timer.getReferenceTime() - liveManager.getOffset())) / 1000;

											derivedOffset = timer.getElapsedSeconds() - elapsedSeconds;

											// Bounds for counting down only
											if (derivedOffset < 0) {
												derivedOffset = 0;
											}
										} else {
											// Count-up example: 600 stored plus 90 passed starts
											// the clock at 690.
											elapsedSeconds = (int) (System.currentTimeMillis() - (timer.getReferenceTime() - liveManager.getOffset())) / 1000;

											derivedOffset = elapsedSeconds + timer.getElapsedSeconds();
										}

										Log.d(
												TAG,
												String
														.format(
																"Elapsed time after offset: %d using offset %f",
																derivedOffset,
																liveManager.getOffset()
														)
										);

										// The initial time must be set before `start()` so the
										// view ticks from the derived value.
										mTimerView.setInitialTime(derivedOffset);
										mTimerView.start();
									}

								}, throwable -> {
									Log.e(TAG, "Live timer stream failed", throwable);
								});
					}
				}

				// Draws a 0–0 placeholder immediately, so the card shows before any scoreboard
				// arrives; stream updates then redraw over it.
				setGameView(primeScoreboard(), team, event, teamsPreference);
				handleGameDetails(mEvent, mTeam, mOpponent);
			}
		}
	}

	private void initEvent(Event event, Location location){
		if (!event.isGame()) {
			setEventView(event, location);
		}
	}

	/**
	 * Sorts by `LiveScoreboard`'s natural ordering and draws the element that sorts last.
	 */
	private void handleScoreboards(){
		Log.d(TAG, "handling lastScoreboard");

		Collections.sort(mScoreboards);

		setGameView(mScoreboards.get(mScoreboards.size() - 1), mTeam, mEvent, mTeamsPreference);
	}

	/**
	 * Builds the placeholder scoreboard: zero scores, ids parsed with `Long.valueOf` (which throws
	 * `NumberFormatException` on a non-numeric id), and a style of "baseball", "soccer" (also used
	 * for countdown sports) or "generic".
	 */
	private LiveScoreboard primeScoreboard() {
		LiveScoreboard liveScoreboard = new LiveScoreboard();

		liveScoreboard.setScoreAgainst(0L);
		liveScoreboard.setScoreFor(0L);
		liveScoreboard.setOpponentId(Long.valueOf(mEvent.getOpponentId()));
		liveScoreboard.setTeamId(Long.valueOf(mTeam.getId()));
		liveScoreboard.setSportId(Long.valueOf(mTeam.getSportId()));

		String sportStyle = "generic";

		if (LiveRulesEngine.isBaseballSportStyle(mTeam.getSportId())) {
			liveScoreboard.setGameState(primeGameState());
			sportStyle = "baseball";
		} else if (LiveRulesEngine.isSoccerSportStyle(mTeam.getSportId())
				|| LiveRulesEngine.isCountdownStyleSport(mTeam.getSportId())) {
			liveScoreboard.setGameState(primeGameState());
			sportStyle = "soccer";
		}

		liveScoreboard.setSportScoreStyle(sportStyle);

		return liveScoreboard;
	}

	/**
	 * Only reached from the baseball and soccer/countdown branches of `primeScoreboard`, so the
	 * fallback covers countdown sports too.
	 */
	private LiveGameState primeGameState() {
		if (LiveRulesEngine.isBaseballSportStyle(mTeam.getSportId())) {
			return LiveBaseballGameState.newInstance();
		} else {
			return LiveSoccerGameState.newInstance();
		}
	}

	/**
	 * Maps the team's `scoreFor` to the home or away column by `isHomeGame()`. Home game example:
	 * for 3 against 1, home shows 3 and away 1, and an away game swaps them.
	 */
	public void setGameView(LiveScoreboard lastScoreboard, Team team, Event event, TeamsPreference teamsPreference) {
		if (event == null) {
			return;
		}

		mLiveCard.setVisibility(VISIBLE);

		if (event.isHomeGame()){
			mAwayTeamScore.setText(Long.toString(lastScoreboard.getScoreAgainst()));
			mHomeTeamScore.setText(Long.toString(lastScoreboard.getScoreFor()));
		} else {
			mAwayTeamScore.setText(Long.toString(lastScoreboard.getScoreFor()));
			mHomeTeamScore.setText(Long.toString(lastScoreboard.getScoreAgainst()));
		}

		if (LiveRulesEngine.isBaseballSportStyle(team.getSportId())) {
			LiveBaseballGameState baseballGameState = LiveBaseballGameState.getBaseballGameState(lastScoreboard);
			StringBuilder inningStringBuilder = new StringBuilder();

			// an inning of -1 marks a finished game
			if (baseballGameState.getInning() == -1) {
				mGameState.setText(getContext().getString(R.string.final_));
				mTimerView.setVisibility(INVISIBLE);
			}

			if (baseballGameState.getInning() > 0) {
				// Builds text such as "Top 3rd, " or "Bot 12th, " (prefix from resources). The
				// inning text goes into the timer view and the out count into the game state
				// label.
				inningStringBuilder
						.append(baseballGameState.getIsTopInning() ? getContext().getString(R.string.top) : getContext().getString(R.string.bot))
						.append(" ");

				switch (baseballGameState.getInning()) {
					case 0:
						inningStringBuilder.append(getContext().getString(R.string.pre_game));
						break;
					case 1:
						inningStringBuilder.append("1st");
						break;
					case 2:
						inningStringBuilder.append("2nd");
						break;
					case 3:
						inningStringBuilder.append("3rd");
						break;
					default:
						inningStringBuilder.append(baseballGameState.getInning()).append("th");
				}

				inningStringBuilder.append(", ");

				mTimerView.setText(inningStringBuilder.toString());

				StringBuilder outStringBuilder = new StringBuilder();

				// Zero and two outs use the plural resource, and every other count uses the
				// singular one, e.g. "2 outs" but "1 out".
				if (baseballGameState.getOuts() == 0 || baseballGameState.getOuts() == 2) {
					outStringBuilder.append(baseballGameState.getOuts())
							.append(" ")
							.append(getContext().getString(R.string.outs));
				} else {
					outStringBuilder.append(baseballGameState.getOuts())
							.append(" ")
							.append(getContext().getString(R.string.out));
				}

				mGameState.setText(outStringBuilder.toString());
			}
		} else if (LiveRulesEngine.isSoccerSportStyle(team.getSportId())
				|| LiveRulesEngine.isCountdownStyleSport((team.getSportId()))) {
			// May set null text when the scoreboard has no soccer game state.
			mGameState.setText(getPeriodText(lastScoreboard));
		}

		// Applied after the sport-specific text, so a final game always ends with the final label,
		// date and results replacing the live state.
		if (isEventFinalForLiveCard(event)){
			setFinal(event);
			mGameState.setVisibility(VISIBLE);
			mTimerView.setVisibility(GONE);
			mLiveActionWrapper.setVisibility(GONE);
			mLiveLabel.setVisibility(GONE);
			mCardLabel.setVisibility(VISIBLE);
			mLiveDate.setVisibility(VISIBLE);
		} else {
			mLiveLabel.setVisibility(VISIBLE);
			mCardLabel.setVisibility(GONE);
			mLiveActionWrapper.setVisibility(VISIBLE);
		}

		// Checked last so that a team not tracking points never shows scores or the timer,
		// whatever the branches above set.
		if (!teamsPreference.getTracksPoints()) {
			mHomeTeamScore.setVisibility(GONE);
			mAwayTeamScore.setVisibility(GONE);
			mTimerView.setVisibility(GONE);
		}
	}

	/**
	 * Maps short period codes to localized strings; any other code, such as a period number, is
	 * returned unchanged, and a missing game state returns null.
	 */
	private String getPeriodText(LiveScoreboard lastScoreboard) {
		LiveSoccerGameState soccerGameState = LiveSoccerGameState.getSoccerGameState(lastScoreboard);

		if (soccerGameState != null) {
			String period = soccerGameState.getPeriod();

			switch (period) {
				case "Half":
					period = getContext().getString(R.string.halftime);
					break;
				case "Pre":
					period = getContext().getString(R.string.pre_game);
					break;
				case "Int":
					period = getContext().getString(R.string.intermission);
					break;
				case "OT":
					period = getContext().getString(R.string.overtime);
					break;
				case "ET":
					period = getContext().getString(R.string.extra_time);
					break;
				case "PK":
					period = getContext().getString(R.string.penalty_kicks);
					break;
				case "SO":
					period = getContext().getString(R.string.shootout);
					break;
			}

			return period;
		}

		return null;
	}

	/**
	 * Names longer than 20 characters are cut to their first 19 plus "...". A 25-character name
	 * becomes 22 characters, and a 20-character name is kept whole.
	 */
	public void handleGameDetails(Event localEvent, Team team, Opponent opponent){

		if (opponent == null) {
			return;
		}

		if (localEvent.isHomeGame()){
			mHomeTeamName.setText(team.getName().length() > 20 ? team.getName().substring(0, 19) + "..." : team.getName());
			mAwayTeamName.setText(opponent.getName().length() > 20 ? opponent.getName().substring(0, 19) + "..." : opponent.getName());
		} else {
			mAwayTeamName.setText(team.getName().length() > 20 ? team.getName().substring(0, 19) + "..." : team.getName());
			mHomeTeamName.setText(opponent.getName().length() > 20 ? opponent.getName().substring(0, 19) + "..." : opponent.getName());
		}
	}

	/**
	 * Shows the start date with weekday. Final scores come from the event's points only when
	 * formatted results exist; otherwise the scoreboard scores stay, and a negative point value
	 * shows as "0".
	 */
	public void setFinal(Event event) {
		mGameState.setText(getContext().getString(R.string.final_caps));
		mLiveDate.setText(DateUtils.formatDateTime(getContext(), event.getEventDateStartWithProperTimezone().getMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY));

		if (event.getFormattedResults() != null) {
			if (event.isHomeGame()) {
				mHomeTeamScore.setText(event.getPointsFor() > -1 ? Integer.toString(event.getPointsFor()) : "0");
				mAwayTeamScore.setText(event.getPointsAgainst() > -1 ? Integer.toString(event.getPointsAgainst()) : "0");
			} else {
				mAwayTeamScore.setText(event.getPointsFor() > -1 ? Integer.toString(event.getPointsFor()) : "0");
				mHomeTeamScore.setText(event.getPointsAgainst() > -1 ? Integer.toString(event.getPointsAgainst()) : "0");
			}
		}
	}

	/**
	 * Non-game rendering: hides team names and the timer, shows the event name, the location when
	 * known and the live header.
	 */
	public void setEventView(Event event, Location location){
		if (event == null) {
			return;
		}

		mLiveCard.setVisibility(VISIBLE);
		mLiveGame.setText(getContext().getString(R.string.live_event_caps));
		if (location != null && location.getName() != null) {
			mEventLocationName.setText(location.getName());
			mEventLocationName.setVisibility(VISIBLE);
		}
		mEventName.setText(event.getName());

		// hide stuff we don't use here
		mAwayTeamName.setVisibility(GONE);
		mHomeTeamName.setVisibility(GONE);

		// show stuff we need
		mEventName.setVisibility(VISIBLE);

		mLiveCard.setVisibility(VISIBLE);
		mTimerView.setVisibility(GONE);
		mLiveLabel.setVisibility(VISIBLE);
		mCardLabel.setVisibility(GONE);
		mLiveActionWrapper.setVisibility(VISIBLE);
	}

	/**
	 * Final when the rules engine judges the start and end dates past, except for a TBD event that
	 * starts today, which is still treated as live.
	 */
	public boolean isEventFinalForLiveCard(Event event){
		return LiveRulesEngine.isEventFinal(event.getEventDateStartAsLocalDate(), event.getEventDateEndAsLocalDate()) && !(event.isTbd() && LiveRulesEngine.doesEventStartToday(event.getEventDateStartAsLocalDate()));
	}

	private void showScheduleDetail() {
		// Posts the event itself so a bus subscriber can open its schedule detail.
		mBus.post(mEvent);
	}

}
