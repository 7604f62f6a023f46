/*
 * Baseball scoreboard header showing team names, scores, inning, the ball, strike and out count,
 * occupied bases, and an arrow beside the side at bat. init inflates the layout and seeds it with
 * a pre-game inning and a zero count. Each scoreUpdateReceived then derives a
 * LiveBaseballGameState from the scoreboard and redraws everything from it. Team and opponent
 * names are cut to six characters, and their home or away slot depends on the Event's home flag
 * and on whether its game type is known. Methods that read mEvent need it set by one of the
 * Event-taking constructors.
 */
package com.cyratia.cyratia.features.live.headers;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.models.live.LiveScoreboard;
import com.cyratia.cyratia.core.models.live.states.LiveBaseballGameState;
import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.core.models.snapi.Team;

public class BaseballHeader extends BaseHeader {

    /**
     * Last scoreboard received; setAtBatArrow derives the inning half from it again.
     */
    LiveScoreboard mScoreboard;
    Team mTeam;
    /**
     * Hides BaseHeader.mEvent; code in this class reads and writes this field, not the inherited
     * one.
     */
    Event mEvent;

    public BaseballHeader(Context context) {
        super(context);
    }

    public BaseballHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseballHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseballHeader(Context context, Event event) {
        super(context);
        mEvent = event;
    }

    public BaseballHeader(Context context, Team team, Event event) {
        super(context);
        mTeam = team;
        mEvent = event;

        String team_name;
        // Names longer than six characters keep their first six plus "...", so "Wildcats" becomes
        // "Wildca...".
        if (mTeam.getName().length() > 6) {
            team_name = mTeam.getName().substring(0, 6).concat("...");
        } else {
            team_name = mTeam.getName();
        }

        // The team goes to the away slot only for an away game with a known game type; home games
        // and unknown types both fall to the home slot.
        if (!mEvent.isHomeGame() && mEvent.isGameTypeKnown()) {
            setAwayTeamName(team_name);
        } else {
            setHomeTeamName(team_name);
        }
    }

    @Override
    void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is false, so inflate returns the layout's own root, which addView below
        // attaches as this view's child.
        mRoot = inflater.inflate(R.layout.scoreboard_header_baseball, this, false);

        setInning(true, 0);
        setBallsStrikesOuts(0, 0, 0);
        addView(mRoot);

        // These lookups go through this view rather than mRoot, which works because mRoot has just
        // been added as a child.
        TextView awayAtBatArrow = (TextView) findViewById(R.id.away_at_bat_arrow);
        awayAtBatArrow.setText("\u25C3");

        TextView homeAtBatArrow = (TextView) findViewById(R.id.home_at_bat_arrow);
        homeAtBatArrow.setText("\u25B9");
    }

    @Override
    public void scoreUpdateReceived(LiveScoreboard scoreboard) {
        mScoreboard = scoreboard;


        // A null state leaves the header as it was, although mScoreboard already holds the new
        // scoreboard.
        LiveBaseballGameState gameState = LiveBaseballGameState.getBaseballGameState(scoreboard);
        if (gameState != null) {
            // A base is drawn active when its roster id is above zero; zero or a negative id means
            // empty.
            setFirstBase(gameState.getRosterIdOnFirst());
            setSecondBase(gameState.getRosterIdOnSecond());
            setThirdBase(gameState.getRosterIdOnThird());

            // scoreFor goes to the home_score view for home or unspecified events; otherwise the
            // two swap, so an away game with scoreFor 4 and scoreAgainst 2 shows home 2 and away
            // 4.
            if (mEvent.isHomeGame() || mEvent.isUnspecified()) {
                setScoreFor(scoreboard.getScoreFor());
                setScoreAgainst(scoreboard.getScoreAgainst());
            } else {
                setScoreFor(scoreboard.getScoreAgainst());
                setScoreAgainst(scoreboard.getScoreFor());
            }

            setInning(gameState.getIsTopInning(), gameState.getInning());
            setBallsStrikesOuts(gameState.getBalls(), gameState.getStrikes(), gameState.getOuts());
            // Must run after mScoreboard is stored above, because setAtBatArrow rebuilds the game
            // state from it and is reached only when that state is non-null.
            setAtBatArrow();
        }
    }


    /**
     * Each base is drawn as a top and a bottom view, and both get the same drawable.
     */
    void setFirstBase(int rosterId) {
        if (rosterId > 0) {
            mRoot.findViewById(R.id.scoreboard_baseball_base1_top).setBackgroundResource(R.drawable.scoreboard_header_baseball_bases_active);
            mRoot.findViewById(R.id.scoreboard_baseball_base1_bottom).setBackgroundResource(R.drawable.scoreboard_header_baseball_bases_active);
        } else {
            mRoot.findViewById(R.id.scoreboard_baseball_base1_top).setBackgroundResource(R.drawable.scoreboard_header_baseball_bases_inactive);
            mRoot.findViewById(R.id.scoreboard_baseball_base1_bottom).setBackgroundResource(R.drawable.scoreboard_header_baseball_bases_inactive);
        }
    }

    void setSecondBase(int rosterId) {
        if (rosterId > 0) {
            mRoot.findViewById(R.id.scoreboard_baseball_base2_top).setBackgroundResource(R.drawable.scoreboard_header_baseball_bases_active);
            mRoot.findViewById(R.id.scoreboard_baseball_base2_bottom).setBackgroundResource(R.drawable.scoreboard_header_baseball_bases_active);
        } else {
            mRoot.findViewById(R.id.scoreboard_baseball_base2_top).setBackgroundResource(R.drawable.scoreboard_header_baseball_bases_inactive);
            mRoot.findViewById(R.id.scoreboard_baseball_base2_bottom).setBackgroundResource(R.drawable.scoreboard_header_baseball_bases_inactive);
        }
    }

    void setThirdBase(int rosterId) {
        if (rosterId > 0) {
            mRoot.findViewById(R.id.scoreboard_baseball_base3_top).setBackgroundResource(R.drawable.scoreboard_header_baseball_bases_active);
            mRoot.findViewById(R.id.scoreboard_baseball_base3_bottom).setBackgroundResource(R.drawable.scoreboard_header_baseball_bases_active);
        } else {
            mRoot.findViewById(R.id.scoreboard_baseball_base3_top).setBackgroundResource(R.drawable.scoreboard_header_baseball_bases_inactive);
            mRoot.findViewById(R.id.scoreboard_baseball_base3_bottom).setBackgroundResource(R.drawable.scoreboard_header_baseball_bases_inactive);
        }
    }

    void setInning(boolean isTopInning, int inning) {
        // Inning -1 shows the final text and 0 the pre-game text; any other value becomes the top
        // or bottom string plus " of " and the number, e.g. top with 3 gives the top string then "
        // of 3". The " of " is a literal, not a resource.
        if (inning == -1) {
            TextView inningTextView = (TextView) mRoot.findViewById(R.id.scoreboard_baseball_inning);
            inningTextView.setText(getContext().getString(R.string.final_));
        } else if (inning == 0) {
            TextView inningTextView = (TextView) mRoot.findViewById(R.id.scoreboard_baseball_inning);
            inningTextView.setText(getContext().getString(R.string.pre_game));
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(isTopInning ? getContext().getString(R.string.top) : getContext().getString(R.string.bottom))
                .append(" of ")
                .append(inning);

            TextView inningTextView = (TextView) mRoot.findViewById(R.id.scoreboard_baseball_inning);
            inningTextView.setText(builder.toString());
        }
    }

    void setBallsStrikesOuts(int balls, int strikes, int outs) {
        // The plural form is chosen by the outs count, and outs, balls and strikes are passed in
        // that order as format arguments, so the resource's placeholders must follow that order.
        String outsStr = getContext().getResources().getQuantityString(R.plurals.baseball_scoreboard_format, outs, outs, balls, strikes);

        TextView strikeoutTextView = (TextView) mRoot.findViewById(R.id.scoreboard_baseball_outstrikeball);
        strikeoutTextView.setText(outsStr);
    }

    @Override
    public void collapseHeader() {

        mRoot.findViewById(R.id.scoreboard_baseball_base1).setVisibility(View.GONE);
        mRoot.findViewById(R.id.scoreboard_baseball_base2).setVisibility(View.GONE);
        mRoot.findViewById(R.id.scoreboard_baseball_base3).setVisibility(View.GONE);
        mRoot.findViewById(R.id.scoreboard_baseball_outstrikeball).setVisibility(View.GONE);
        mRoot.findViewById(R.id.scoreboard_baseball_inning).setVisibility(View.GONE);

        // With the detail views gone, each name gets 5dp padding on three sides and 14dp on the
        // away name's right and the home name's left.
        int extraPadding = dpToPx(5);
        int bigPadding = dpToPx(14);

        mRoot.findViewById(R.id.away_team_name).setPadding(extraPadding, extraPadding, bigPadding, extraPadding);
        mRoot.findViewById(R.id.home_team_name).setPadding(bigPadding, extraPadding, extraPadding, extraPadding);
    }

    @Override
    public void expandHeader() {
        // Restores visibility only; the padding set by collapseHeader stays in place.
        mRoot.findViewById(R.id.scoreboard_baseball_base1).setVisibility(View.VISIBLE);
        mRoot.findViewById(R.id.scoreboard_baseball_base2).setVisibility(View.VISIBLE);
        mRoot.findViewById(R.id.scoreboard_baseball_base3).setVisibility(View.VISIBLE);
        mRoot.findViewById(R.id.scoreboard_baseball_outstrikeball).setVisibility(View.VISIBLE);
        mRoot.findViewById(R.id.scoreboard_baseball_inning).setVisibility(View.VISIBLE);
    }

    /**
     * applyDimension scales by display density and the cast truncates, so 5dp at density 1.5 gives
     * 7.5 and returns 7.
     */
    int dpToPx(float dp) {
        Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    private void setAtBatArrow() {
        // An unknown game type hides both arrows; otherwise the top of the inning shows the away
        // arrow and the bottom shows the home arrow.
        boolean gameTypeKnown = mEvent.isGameTypeKnown();
        boolean isTopInning = LiveBaseballGameState.getBaseballGameState(mScoreboard).getIsTopInning();
        
        if (gameTypeKnown) {
            if (isTopInning) {
                findViewById(R.id.away_at_bat_arrow).setVisibility(View.VISIBLE);
                findViewById(R.id.home_at_bat_arrow).setVisibility(View.GONE);
            } else {
                findViewById(R.id.away_at_bat_arrow).setVisibility(View.GONE);
                findViewById(R.id.home_at_bat_arrow).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.away_at_bat_arrow).setVisibility(View.GONE);
            findViewById(R.id.home_at_bat_arrow).setVisibility(View.GONE);
        }
    }

    @Override
    public void setOpponentName(Event event, String opponentName) {
        // Same six-character cut as the constructor, so "Hurricanes" becomes "Hurric...".
        mOpponentName = (opponentName.length() > 6) ? opponentName.substring(0, 6).concat("...") : opponentName;

        // Mirrors the constructor's placement: for an away game with a known type the opponent
        // takes the home slot, otherwise the away slot, so with the same event the team and the
        // opponent land in opposite slots.
        if (!event.isHomeGame() && event.isGameTypeKnown()) {
            setHomeTeamName(mOpponentName);
        } else {
            setAwayTeamName(mOpponentName);
        }
    }
}
