/*
 * Fills one chat-style row of a live game feed from a LiveMessage. Scoreboard messages go to
 * bindScoreboard. Image, text and video messages get the sender's name, their own mix of visible
 * child views, and left or right alignment depending on whether the sender is the current user.
 * Score text comes from buildMessage, whose layout depends on the team's sport style in
 * LiveRulesEngine, the team and opponent names, and, for baseball, the event's home/away flag. The
 * opponent name is mutable state, set in the constructor or later by setOpponent.
 */
package com.cyratia.cyratia.features.live.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.models.live.LiveMessage;
import com.cyratia.cyratia.core.models.live.LiveScoreboard;
import com.cyratia.cyratia.core.models.live.states.LiveBaseballGameState;
import com.cyratia.cyratia.core.models.live.states.LiveSoccerGameState;
import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.User;
import com.cyratia.cyratia.core.rules.LiveRulesEngine;
import com.cyratia.cyratia.features.live.adapters.LiveMessageAdapter;
import com.cyratia.cyratia.firebase.storage.FirebaseStoragePicassoRequestHandler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Objects;

public class LiveMessageViewBinder {
    private final Resources mResources;
    private final Team mTeam;
    private final Event mEvent;
    private final Picasso picassoWithFirebaseStorage;

    /**
     * Default label used in score text until a non-null Opponent reaches the constructor;
     * setOpponent reads the name directly, so it needs a non-null argument.
     */
    private String mOpponentName = "Opponent";

    /**
     * Pads to two digits for the minutes and seconds of a goal time, so 5 becomes "05".
     */
    NumberFormat format = new DecimalFormat("00");

    public LiveMessageViewBinder(Context context, Team team, Opponent opponent, Event event) {
        mResources = context.getResources();
        mTeam = team;
        if(opponent != null) {
            mOpponentName = opponent.getName();
        }
        mEvent = event;

        // Built once here and reused for every image row that has a parseable storage-bucket URL;
        // other images and videos load through the global Picasso instance.
        picassoWithFirebaseStorage = new Picasso.Builder(context)
                .addRequestHandler(new FirebaseStoragePicassoRequestHandler())
                .build();
    }

    public void setOpponent(Opponent opponent) {
        mOpponentName = opponent.getName();
    }

    /**
     * Each branch below reads cu's id, so cu must be non-null for image, text and video messages.
     * The sender's long id is turned into a decimal string before it is compared with the current
     * user's string id. A type other than these three returns with only the username set.
     */
    public void bindMessageToListRow(LiveMessage liveLiveMessage, LiveMessageAdapter.ViewHolder holder, User cu) {
        // Runs first because a LiveScoreboard is also a LiveMessage and must skip the username and
        // alignment handling below.
        if (isScoreboardPost(liveLiveMessage)) {
            bindScoreboard((LiveScoreboard)liveLiveMessage, holder);
            return;
        }

        // bindScoreboard turns this same view live orange, so every ordinary row sets the dark
        // color back.
        holder.username.setTextColor(mResources.getColor(R.color.bluegrey_900));
        holder.username.setText(liveLiveMessage.getUserName());

        switch (liveLiveMessage.getType()) {
        // Image and video rows align the image wrapper with the sender label; text rows align the
        // message bubble instead.
        case IMAGE:
            bindImageMessage(liveLiveMessage, holder);
            if (isPostByCurrentUser(cu.getId(), Long.toString(liveLiveMessage.getUserId()))) {
                alignViewsRight(holder.postByLayout, holder.imageWrapper);
            } else {
                alignViewsLeft(holder.postByLayout, holder.imageWrapper);
            }
            return;
        case TEXT:
            bindTextMessage(liveLiveMessage, holder, cu);
            if (isPostByCurrentUser(cu.getId(), Long.toString(liveLiveMessage.getUserId()))) {
                alignViewsRight(holder.postByLayout, holder.message);
            } else {
                alignViewsLeft(holder.postByLayout, holder.message);
            }
            return;
        case VIDEO:
            bindVideoMessage(liveLiveMessage, holder);
            if (isPostByCurrentUser(cu.getId(), Long.toString(liveLiveMessage.getUserId()))) {
                alignViewsRight(holder.postByLayout, holder.imageWrapper);
            } else {
                alignViewsLeft(holder.postByLayout, holder.imageWrapper);
            }
            return;
        }
    }

    /**
     * Hides the media views and shows the bubble. When the sender id equals the current user's id,
     * the bubble gets white text on the mychat drawable; otherwise it gets dark text on otherchat.
     */
    private void bindTextMessage(LiveMessage liveLiveMessage, LiveMessageAdapter.ViewHolder holder, User cu) {
        holder.imageWrapper.setVisibility(View.GONE);
        holder.message.setVisibility(View.VISIBLE);
        holder.message.setText(buildMessage(liveLiveMessage));
        holder.playImage.setVisibility(View.GONE);

        if (Objects.equals(Long.toString(liveLiveMessage.getUserId()), cu.getId())) {
            holder.message.setTextColor(mResources.getColor(android.R.color.white));
            holder.message.setBackground(mResources.getDrawable(R.drawable.mychat));
        }
        else {
            holder.message.setTextColor(mResources.getColor(R.color.bluegrey_900));
            holder.message.setBackground(mResources.getDrawable(R.drawable.otherchat));
        }
    }

    private void bindImageMessage(LiveMessage liveMessage, LiveMessageAdapter.ViewHolder holder) {
        holder.message.setVisibility(View.GONE);
        // Clears the bubble background so a view last used for a text row keeps no chat drawable
        // while hidden.
        holder.message.setBackground(null);
        holder.imageWrapper.setVisibility(View.VISIBLE);
        holder.playImage.setVisibility(View.GONE);

        // The bucket URL wins when it parses; otherwise the plain URL field is loaded through the
        // global Picasso.
        Uri uri = getBucketUri(liveMessage.bucketURL);

        if(uri != null) {
            picassoWithFirebaseStorage.load(uri).into(holder.image);
        } else {
            Picasso.get().load(liveMessage.URL).into(holder.image);
        }
    }

    /**
     * Returns null for null or empty input and also when parsing throws, which sends the caller to
     * the plain URL.
     */
    private Uri getBucketUri(String bucketUri) {
        Uri uri = null;
        if(bucketUri != null && !TextUtils.isEmpty(bucketUri)) {
            try {
                uri = Uri.parse(bucketUri);
            } catch (Exception e) {
            }
        }
        return uri;
    }

    /**
     * Same view setup as an image row plus the play overlay; the URL field is always loaded
     * through the global Picasso and never through the bucket path.
     */
    private void bindVideoMessage(LiveMessage liveMessage, LiveMessageAdapter.ViewHolder holder) {
        holder.message.setVisibility(View.GONE);
        holder.message.setBackground(null);
        holder.imageWrapper.setVisibility(View.VISIBLE);
        holder.playImage.setVisibility(View.VISIBLE);
        Picasso.get().load(liveMessage.URL).into(holder.image);
    }

    /**
     * Ignores image, width and height and only delegates to the two-argument form.
     */
    private void alignViewsLeft(LinearLayout tv, View sourceView, View image, int width, int height) {
        alignViewsLeft(tv, sourceView);
    }

    /**
     * Both views must sit in a RelativeLayout, or the casts to RelativeLayout.LayoutParams throw.
     */
    private void alignViewsLeft(LinearLayout tv, View sourceView) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv.getLayoutParams();

        lp.addRule(RelativeLayout.ALIGN_END, -1);
        lp.addRule(RelativeLayout.ALIGN_START, sourceView.getId());
        tv.setLayoutParams(lp);

        RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) sourceView.getLayoutParams();
        // Passing 0 removes the opposite parent rule a previous right-aligned binding may have
        // left, so the view is not pinned to both parent edges; -1 equals RelativeLayout.TRUE.
        lparams.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
        lparams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
        sourceView.setLayoutParams(lparams);
    }

    private void alignViewsRight(LinearLayout tv, View sourceView, View image, int width, int height) {
        alignViewsRight(tv, sourceView);
    }

    /**
     * Mirror of alignViewsLeft: the label's end lines up with the content view, and the content is
     * pinned to the parent's end.
     */
    private void alignViewsRight(LinearLayout tv, View sourceView) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv.getLayoutParams();

        lp.addRule(RelativeLayout.ALIGN_START, -1);
        lp.addRule(RelativeLayout.ALIGN_END, sourceView.getId());
        tv.setLayoutParams(lp);

        RelativeLayout.LayoutParams lparamsTextView = (RelativeLayout.LayoutParams) sourceView.getLayoutParams();
        // Clears the start pin left by a left-aligned binding before adding the end pin.
        lparamsTextView.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
        lparamsTextView.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
        sourceView.setLayoutParams(lparamsTextView);
    }

    /**
     * Plain messages return their text. A scoreboard picks its format from the sport style and
     * whether the score changed.
     */
    protected String buildMessage(LiveMessage liveMessage) {
        if (!isScoreboardPost(liveMessage)) {
            return liveMessage.getText();
        }

        LiveScoreboard scoreboard = (LiveScoreboard)liveMessage;
        // Here time of goal is split into minutes and seconds, so 605 gives "10:05". The leader is
        // listed first, and a tie lists the team first, e.g. "Team 2 \nOpp 1 \n10:05, period".
        if ((LiveRulesEngine.isSoccerSportStyle(mTeam.getSportId()) ||
                LiveRulesEngine.isCountdownStyleSport(mTeam.getSportId())) && scoreboard.isScoreChange()) {

            LiveSoccerGameState state = LiveSoccerGameState.getSoccerGameState(scoreboard);

            String minutes = format.format(state.getTimeOfGoal()/60);
            String secs = format.format(state.getTimeOfGoal()%60);
            String t = String.format("%s:%s", minutes, secs);

            // The two tests together mean scoreFor is at least scoreAgainst.
            if((scoreboard.getScoreFor() == scoreboard.getScoreAgainst() || scoreboard.getScoreFor() > scoreboard.getScoreAgainst())) {
                return String.format("%s %d \n%s %d \n%s, %s", mTeam.getName(), scoreboard.getScoreFor(), mOpponentName, scoreboard.getScoreAgainst(), t, state.getPeriod());
            }
            else {
                return String.format("%s %d \n%s %d \n%s, %s", mOpponentName, scoreboard.getScoreAgainst(), mTeam.getName(), scoreboard.getScoreFor(), t, state.getPeriod());
            }

        }
        else if (LiveRulesEngine.isBaseballSportStyle(mTeam.getSportId()) && scoreboard.isScoreChange()) {
            // Baseball order ignores who leads. A home game or an unknown home/away puts the
            // opponent first; an away game puts the team first. Each name is followed by its own
            // score.
            if (mEvent.isHomeGame() || mEvent.isUnknownHomeAway()) {
                return String.format(mResources.getString(R.string.live_score_message), mOpponentName, scoreboard.getScoreAgainst(), mTeam.getName(), scoreboard.getScoreFor());
            }
            else {
                return String.format(mResources.getString(R.string.live_score_message), mTeam.getName(), scoreboard.getScoreFor(), mOpponentName, scoreboard.getScoreAgainst());
            }
        }
        else {
            // Also reached by soccer, countdown or baseball scoreboards whose isScoreChange is
            // false. A tie uses the tie string, opponent first, and both scores are equal.
            // Otherwise the leader comes first, e.g. 3 to 1 for the team gives team 3, opponent 1.
            if (scoreboard.getScoreFor() == scoreboard.getScoreAgainst()) {
                return String.format(mResources.getString(R.string.live_score_message_tie), mOpponentName, scoreboard.getScoreFor(), mTeam.getName(), scoreboard.getScoreAgainst());
            }
            else if (scoreboard.getScoreFor() > scoreboard.getScoreAgainst()) {
                return String.format(mResources.getString(R.string.live_score_message), mTeam.getName(), scoreboard.getScoreFor(), mOpponentName, scoreboard.getScoreAgainst());
            }
            else {
                return String.format(mResources.getString(R.string.live_score_message), mOpponentName, scoreboard.getScoreAgainst(), mTeam.getName(), scoreboard.getScoreFor());
            }
        }
    }

    private boolean isPostByCurrentUser(String cu, String postByUserId) {
        // Null-safe comparison; two null ids count as a match.
        return Objects.equals(cu, postByUserId);
    }

    private boolean isScoreboardPost(LiveMessage liveMessage) {
        return liveMessage instanceof LiveScoreboard;
    }

    /**
     * Only rows with viewType 1 are restyled as the app's live bubble: left-aligned, orange name,
     * no long-click, media hidden. Other view types get only the text updates below. An inning
     * change writes only the period view and leaves holder.message as it was. For baseball, an
     * outs change writes the outs text. Every other case writes the buildMessage score text.
     */
    public void bindScoreboard(LiveScoreboard liveMessage, LiveMessageAdapter.ViewHolder holder) {
        if (holder.viewType == 1) {
            Context context = holder.username.getContext();
            holder.username.setText(context.getString(R.string.cyratia_live));
            holder.message.setBackground(mResources.getDrawable(R.drawable.otherchat));
            holder.username.setTextColor(mResources.getColor(R.color.live_orange));
            holder.message.setTextColor(mResources.getColor(R.color.bluegrey_900));
            holder.message.setOnLongClickListener(null);
            holder.image.setVisibility(View.GONE);
            holder.playImage.setVisibility(View.GONE);
            alignViewsLeft(holder.postByLayout, holder.message);
        }

        if(LiveRulesEngine.isBaseballSportStyle(mTeam.getSportId())) {
            LiveBaseballGameState state = LiveBaseballGameState.getBaseballGameState(liveMessage);

            if(liveMessage.isInningChange()) {
                holder.period.setText(state.getInningText());
            } else if(liveMessage.isOutsChange()) {
                holder.message.setText(state.getOutsText());
            } else {
                holder.message.setText(buildMessage(liveMessage));
            }
        } else {
            LiveSoccerGameState state = LiveSoccerGameState.getSoccerGameState(liveMessage);

            if(liveMessage.isInningChange()) {
                holder.period.setText(state.getPeriodText());
            } else {
                holder.message.setText(buildMessage(liveMessage));
            }
        }
    }
}
