/*
 * Sport-neutral header showing two team names and two scores, which the user can also edit.
 * Tapping the scoreboard area reads the shown scores and opens a number-picker dialog bounded to
 * 0..300. A changed choice is written into mScoreboard along with its team, opponent and style
 * fields. Incoming updates overwrite both the shown scores and mScoreboard, and collapsing and
 * expanding do nothing here.
 */
package com.cyratia.cyratia.features.live.headers;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.models.live.LiveScoreboard;
import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.features.live.fragments.ScoreNumberPickerDialogFragment;

public class GenericHeader extends BaseHeader  {

    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 300;

    protected LiveScoreboard mScoreboard;
    protected Team mTeam;

    public GenericHeader(Context context) {
        super(context);
    }

    public GenericHeader(Context context, Team team, Event event) {
        super(context);
        mEvent = event;
        mTeam = team;
        mScoreboard = new LiveScoreboard();
        // The team is always placed in the away slot here, whatever the event's home flag.
        setAwayTeamName(team.getName());
    }

    public GenericHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenericHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mRoot = inflater.inflate(R.layout.scoreboard_header_generic, this, false);

        addView(mRoot);

        mRoot.findViewById(R.id.scoreboard).setOnClickListener(view -> {
            TextView homeScoreTextView = (TextView) mRoot.findViewById(R.id.home_score);
            TextView awayScoreTextView = (TextView) mRoot.findViewById(R.id.away_score);
            // parseInt throws NumberFormatException if either score view's text is not a plain
            // integer.
            int homeScore = Integer.parseInt(homeScoreTextView.getText().toString());
            int awayScore = Integer.parseInt(awayScoreTextView.getText().toString());

            ScoreNumberPickerDialogFragment dialogFragment =
                    ScoreNumberPickerDialogFragment.newInstance(R.string.set_score, homeScore, awayScore, MIN_VALUE, MAX_VALUE);

            // The listener receives away first, then home; a write happens only if either value
            // differs from mScoreboard, so confirming unchanged scores does nothing.
            dialogFragment.setScorePickerDialogFragmentListener((selectedAwayScore, selectedHomeScore) -> {
                if ((selectedHomeScore != mScoreboard.getScoreFor()) || (selectedAwayScore != mScoreboard.getScoreAgainst())) {
                    setScores(selectedHomeScore, selectedAwayScore);

                    postToScoreboard();
                }
            });

            // The cast requires the header's Context to be an Activity; the dialog is shown
            // through its framework FragmentManager under the tag "number_picker".
            Activity mainActivity = (Activity) getContext();
            dialogFragment.show(mainActivity.getFragmentManager(), "number_picker");
        });
    }

    /**
     * Home is stored as scoreFor and away as scoreAgainst in the local scoreboard; the TextViews
     * are not touched here.
     */
    void setScores(int homeScore, int awayScore) {
        mScoreboard.setScoreFor(homeScore);
        mScoreboard.setScoreAgainst(awayScore);
    }

    private void postToScoreboard() {
        // Needs mTeam and mEvent, which only the Team-and-Event constructor sets.
        mScoreboard.setTeamId(Long.valueOf(mTeam.getId()));
        mScoreboard.setOpponentId(Long.valueOf(mEvent.getOpponentId()));
        mScoreboard.setSportScoreStyle("generic");
    }

    @Override
    public void scoreUpdateReceived(LiveScoreboard scoreboard) {
        // The fields cross over: scoreFor goes to the away_score view and scoreAgainst to
        // home_score, so scoreFor 3 and scoreAgainst 1 show home 1 and away 3.
        setScoreAgainst(scoreboard.getScoreFor());
        setScoreFor(scoreboard.getScoreAgainst());
        // Replacing mScoreboard makes the picker compare later choices against the latest received
        // scores.
        mScoreboard = scoreboard;
    }

    @Override
    public void collapseHeader() {

    }

    @Override
    public void expandHeader() {

    }
}
