/*
 * Abstract scoreboard header view whose subclasses inflate their own layout into mRoot from
 * init(), which every constructor calls. The shared setters look up team-name and score TextViews
 * by id inside mRoot, so they work only after init has assigned it, and only with layouts that
 * contain those ids. Live data arrives through scoreUpdateReceived, and collapseHeader and
 * expandHeader show or hide detail.
 */
package com.cyratia.cyratia.features.live.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.models.live.LiveScoreboard;
import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.features.live.events.HeaderClickEvent;

public abstract class BaseHeader extends FrameLayout {

    protected View mRoot;
    protected Event mEvent;
    protected String mOpponentName;

    public BaseHeader(Context context) {
        super(context);
        // init() runs inside this constructor, before any subclass constructor body, so subclass
        // fields assigned there are still unset while init runs.
        init();

        // Only this one-argument constructor makes the header clickable; views built from XML
        // attributes post no HeaderClickEvent.
        setOnClickListener(view -> {
            EventBus.getInstance().post(new HeaderClickEvent());
        });
    }

    public BaseHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    abstract void init();

    public abstract void scoreUpdateReceived(LiveScoreboard scoreboard);

    public void setAwayTeamName(String teamName) {
        TextView teamNameView = (TextView) mRoot.findViewById(R.id.away_team_name);
        teamNameView.setText(teamName);
    }

    public void setHomeTeamName(String teamName) {
        TextView teamNameView = (TextView) mRoot.findViewById(R.id.home_team_name);
        teamNameView.setText(teamName);
    }

    public void setScoreFor(long score) {
        TextView scoreView = (TextView) mRoot.findViewById(R.id.home_score);
        scoreView.setText(Long.toString(score));
    }

    public void setScoreAgainst(long score) {
        TextView scoreView = (TextView) mRoot.findViewById(R.id.away_score);
        scoreView.setText(Long.toString(score));
    }

    public abstract void collapseHeader();
    public abstract void expandHeader();

    /**
     * The opponent takes the slot the team does not: a home game puts it under away, and any other
     * event puts it under home.
     */
    public void setOpponentName(Event event, String opponentName) {
        mOpponentName = opponentName;
        if (event.isHomeGame()) {
            setAwayTeamName(mOpponentName);
        } else {
            setHomeTeamName(mOpponentName);
        }
    }
}
