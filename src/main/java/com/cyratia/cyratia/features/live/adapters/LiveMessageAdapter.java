/*
 * Feeds a live-room chat list in a RecyclerView from an in-memory list of live messages that is
 * kept sorted by their natural order. Callers add, remove and look up messages, and each change
 * re-sorts or rescans the list and redraws every row. Each position maps to one of three row
 * types: inning-change scoreboards get their own layout, while other scoreboards and ordinary
 * messages share one layout and are filled by a shared view binder. Long presses and image taps
 * become events on the app-wide event bus instead of being handled here.
 */
package com.cyratia.cyratia.features.live.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.models.live.LiveMessage;
import com.cyratia.cyratia.core.models.live.LiveScoreboard;
import com.cyratia.cyratia.core.models.snapi.Event;
import com.cyratia.cyratia.core.models.snapi.Opponent;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.models.snapi.User;
import com.cyratia.cyratia.features.live.events.MessageLongPressedEvent;
import com.cyratia.cyratia.features.live.utils.LiveMessageViewBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class LiveMessageAdapter extends RecyclerView.Adapter<LiveMessageAdapter.ViewHolder> {

    LiveMessageViewBinder mBinder;
    /**
     * Shared with subclasses and re-sorted after every add, so existing positions shift when a
     * message lands in the middle.
     */
    protected List<LiveMessage> mMessages = new ArrayList<>();
    /**
     * Row types returned by getItemViewType; period-change rows have no timestamp, username or
     * image views.
     */
    public static final int VIEW_TYPE_PERIOD_CHANGE = 0;
    public static final int VIEW_TYPE_SCOREBOARD = 1;
    public static final int VIEW_TYPE_MESSAGE = 2;
    private User mMe;
    private Opponent mOpponent;
    private Resources mResources;
    private Team mTeam;
    private TeamRole mRole;

    public LiveMessageAdapter(User me, Context context, Team team, Event event, TeamRole role) {
        mMe = me;
        mResources = context.getResources();
        mTeam = team;
        mRole = role;
        // mOpponent has not been assigned yet at this point, so the binder starts without an
        // opponent until setOpponent supplies one.
        mBinder = new LiveMessageViewBinder(context, mTeam, mOpponent, event);

    }

    /**
     * Duplicates are detected by firebase id, not by object identity, so a second copy of a
     * message already shown is ignored and causes no redraw.
     */
    public void addMessage(LiveMessage message) {
        // don't want duplicate messages
        if (!containsMessage(message)) {
            mMessages.add(message);
            // keep the list sorted
            Collections.sort(mMessages);
            notifyDataSetChanged();
        }
    }

    /**
     * Uses List.indexOf, so it matches by LiveMessage.equals rather than by firebase id, and
     * returns -1 when nothing matches.
     */
    public int indexOf(LiveMessage message) {
        return mMessages.indexOf(message);
    }

    /**
     * Appends the whole batch without the firebase id check that addMessage does, then sorts once
     * and redraws once.
     */
    public void addMessages(List<LiveMessage> messages) {
        mMessages.addAll(messages);
        // keep the list sorted
        Collections.sort(mMessages);
        notifyDataSetChanged();
    }

    public void setOpponent(Opponent opponent) {
        // A null opponent is ignored and any earlier opponent stays; a non-null one goes to the
        // binder and every row is redrawn so rows pick it up.
        if (opponent != null) {
            mOpponent = opponent;
            mBinder.setOpponent(opponent);
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan that compares firebase ids, so its cost grows with the number of messages held.
     */
    public boolean containsMessage(LiveMessage message) {
        for (LiveMessage each : mMessages) {
            if (each.getFirebaseId().equals(message.getFirebaseId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first message whose firebase id matches; if none matches, the list and the
     * view are left untouched.
     */
    public void removeMessage(LiveMessage messageToDelete) {
        int foundIndex = -1;
        for (int i = 0; i < mMessages.size(); i++) {
            LiveMessage message = mMessages.get(i);
            if (message.getFirebaseId().equals(messageToDelete.getFirebaseId())) {
                foundIndex = i;
                break;
            }
        }
        if (foundIndex == -1) {
            return;
        }
        mMessages.remove(foundIndex);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // The holder is built for its view type, so it looks up only the views that exist in the
        // inflated layout.
        if (viewType == VIEW_TYPE_PERIOD_CHANGE) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.live_message_row_inning, parent, false);
        } else {
            // VIEW_TYPE_SCOREBOARD and VIEW_TYPE_MESSAGE use same layout
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_live_message, parent, false);
        }

        return new ViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {

        LiveMessage message = mMessages.get(position);

        // Example: a LiveScoreboard whose isInningChange is true gives VIEW_TYPE_PERIOD_CHANGE
        // (0), any other scoreboard gives VIEW_TYPE_SCOREBOARD (1), and every other message gives
        // VIEW_TYPE_MESSAGE (2).
        if (message instanceof LiveScoreboard) {
            if (((LiveScoreboard) message).isInningChange()) {
                return VIEW_TYPE_PERIOD_CHANGE;
            } else {
                return VIEW_TYPE_SCOREBOARD;
            }
        } else {
            return VIEW_TYPE_MESSAGE;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final LiveMessage message = mMessages.get(position);

        // Period-change holders never look up the timestamp view, so it is null for them and must
        // not be touched.
        if (getItemViewType(position) != VIEW_TYPE_PERIOD_CHANGE) {
            String timestamp = message.getTimestampString();
            holder.timestamp.setText(timestamp);
        }

        if (message instanceof LiveScoreboard) {
            mBinder.bindMessageToListRow(message, holder, mMe);
        } else {
            mBinder.bindMessageToListRow(message, holder, mMe);
            // Only rows that are not scoreboards react to long presses.
            holder.message.setOnLongClickListener(v -> handleLongClick(message));
            if (message.getType() == LiveMessage.Type.IMAGE) {
                holder.image.setOnLongClickListener(v -> handleLongClick(message));
                holder.image.setOnClickListener(v -> {
                    // Tapping an image posts the message itself on the event bus for a subscriber
                    // to act on.
                    EventBus.getInstance().post(message);
                });
            } else {
                // Holders are recycled, so listeners left from an earlier image row are cleared
                // here; without this, a non-image row reusing that holder would still respond to
                // taps on its image view.
                holder.image.setOnLongClickListener(null);
                holder.image.setOnClickListener(null);
            }
        }
    }

    /**
     * The author check turns the message's numeric user id into a string and compares it with the
     * current user's id: user id 42 and my id "42" give true even without a manager or owner role.
     * canDeleteImage is true only for types other than IMAGE and VIDEO.
     */
    private boolean handleLongClick(LiveMessage message) {
        boolean isManagerOrOwner = Objects.equals(Long.toString(message.getUserId()), mMe.getId())
                || mRole.isManagerOrOwner();
        boolean canDeleteImage = message.getType() != LiveMessage.Type.IMAGE
                && message.getType() != LiveMessage.Type.VIDEO;
        EventBus.getInstance().post(new MessageLongPressedEvent(message, isManagerOrOwner, canDeleteImage));
        // Returning true marks the long press as consumed, so no click follows it.
        return true;
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    public LiveMessage getItem(int position) {
        return mMessages.get(position);
    }

    /**
     * Builds a new list each call, in the same sorted order as the messages, holding IMAGE
     * messages only, so videos are left out.
     */
    public ArrayList<LiveMessage> getImages() {
        ArrayList<LiveMessage> images = new ArrayList<>();
        for (LiveMessage each : mMessages) {
            if (each.getType() == LiveMessage.Type.IMAGE) {
                images.add(each);
            }
        }
        return images;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout postByLayout;
        public TextView username;
        public TextView message;
        public TextView timestamp;
        public ImageView image;
        public ImageView playImage;
        public FrameLayout imageWrapper;
        public TextView period;
        public int viewType;

        public ViewHolder(View messageLayout, int viewType) {
            super(messageLayout);
            this.viewType = viewType;
            // Only the views of the chosen layout are looked up; the fields of the other group
            // stay null.
            if (viewType == VIEW_TYPE_PERIOD_CHANGE) {
                period = messageLayout.findViewById(R.id.inning);
            } else {
                postByLayout = messageLayout.findViewById(R.id.linearLayout_live_message);
                username = messageLayout.findViewById(R.id.textView_live_message_username);
                message = messageLayout.findViewById(R.id.textView_live_message_text);
                timestamp = messageLayout.findViewById(R.id.textView_live_message_date);
                image = messageLayout.findViewById(R.id.imageView_live_message_image);
                imageWrapper = messageLayout.findViewById(R.id.frameLayout_live_message_image_wrapper);
                playImage = messageLayout.findViewById(R.id.imageView_live_message_play_icon);
            }

        }
    }

}
