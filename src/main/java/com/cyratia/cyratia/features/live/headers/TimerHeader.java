/*
 * Generic header extended with a game clock and a period label, read through soccer view ids and
 * LiveSoccerGameState. The clock is driven by TimerChangedEvents from the EventBus, filtered to
 * this header's event and subscribed once during init, and the subscription ends when the view is
 * detached. Score updates pass through GenericHeader first, and the period code is then turned
 * into a localized label. The opponent always goes in the home slot.
 */
package com.cyratia.cyratia.features.live.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.models.live.LiveScoreboard;
import com.cyratia.cyratia.core.models.live.states.LiveSoccerGameState;
import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.features.live.events.TimerChangedEvent;

import java.util.Objects;

import rx.Subscription;

public class TimerHeader extends GenericHeader {

    private static final String BULLET_POINT = "\u2022";

    private TextView mGameClock;
    private TextView mPeriod;

    private Subscription mSubscription;

    public TimerHeader(Context context) {
        super(context);
    }

    public TimerHeader(Context context, Team team, Event event) {
        // GenericHeader's constructor has already placed the team in the away slot; this sets the
        // same text again.
        super(context, team, event);

        setAwayTeamName(mTeam.getName());
    }

    public TimerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mRoot = inflater.inflate(R.layout.scoreboard_header_timer, this, false);
        addView(mRoot);

        mGameClock = (TextView) mRoot.findViewById(R.id.header_soccer_timer);
        mPeriod = (TextView) mRoot.findViewById(R.id.header_soccer_period);

        // init runs inside the base constructor, before mEvent is assigned, so the id filter reads
        // mEvent inside the lambda only when each event arrives; Objects.equals also accepts a
        // null id on either side.
        mSubscription = EventBus.getInstance()
                .filter(TimerChangedEvent.class)
                .filter(timerChangedEvent -> Objects.equals(timerChangedEvent.eventId, mEvent.getId()))
                .subscribe(this::onEvent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the subscription made in init, so a detached header no longer receives timer
        // events.
        mSubscription.unsubscribe();
    }

    public void onEvent(TimerChangedEvent currentTime) {
        // The timer text is shown exactly as the event carries it; no formatting happens here.
        mGameClock.setText(currentTime.timer);
    }

    @Override
    public void scoreUpdateReceived(LiveScoreboard scoreboard) {
        // The base call updates the two scores and mScoreboard even when no soccer state is
        // present.
        super.scoreUpdateReceived(scoreboard);

        LiveSoccerGameState gameState = LiveSoccerGameState.getSoccerGameState(scoreboard);
        if (gameState != null) {
            String period = gameState.getPeriod();
            // Listed codes map to string resources; any other period value is shown unchanged.
            switch (period) {
                case "Pre":
                    period = getContext().getString(R.string.pre_game);
                    break;
                case "Half":
                    period = getContext().getString(R.string.halftime);
                    break;
                case "Int":
                    period = getContext().getString(R.string.intermission);
                    break;
                case "ET":
                    period = getContext().getString(R.string.extra_time);
                    break;
                case "OT":
                    period = getContext().getString(R.string.overtime);
                    break;
                case "SO":
                    period = getContext().getString(R.string.shootout);
                    break;
                case "PK":
                    period = getContext().getString(R.string.penalty_kicks);
                    break;
                default:
                    break;
            }
            // The label is followed by a space, the bullet and a trailing space, so an unmapped
            // period "X" shows as "X", a space, the bullet, then a space.
            mPeriod.setText(String.format("%s %s ", period, BULLET_POINT));
        }
    }

    @Override
    public void collapseHeader() {
        // Does not call super, which is empty in GenericHeader anyway.
        mPeriod.setVisibility(View.GONE);
        mGameClock.setVisibility(View.GONE);
    }

    @Override
    public void expandHeader() {
        // The super call reaches GenericHeader's empty method.
        super.expandHeader();

        mPeriod.setVisibility(View.VISIBLE);
        mGameClock.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOpponentName(Event event, String opponentName) {
        // Unlike the base rule, the opponent always takes the home slot, untruncated, and
        // mOpponentName is not updated.
        setHomeTeamName(opponentName);
    }
}
