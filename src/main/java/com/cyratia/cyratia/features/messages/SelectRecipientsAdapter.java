/*
 * Renders a selectable recipient list for a message. The list mixes section headers, group rows
 * (Everyone, all players, all non-players and all managers, identified by the negative string ids
 * below) and member rows, each row with a checkbox. mSelectedIds drives the checkbox state:
 * binding sets each checkbox from it, and checkbox changes run itemSelected or itemUnselected.
 * Those methods rewrite the list and call notifyDataSetChanged, so every row is rebound. Picking a
 * group replaces the selection with that group and its matching members, while picking an
 * individual drops all group ids. Callers read the outcome through getSelectedIds.
 */
package com.cyratia.cyratia.features.messages;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.models.snapi.Member;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SelectRecipientsAdapter extends RecyclerView.Adapter<SelectRecipientsAdapter.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_RECIPIENT = 2;
    /**
     * Group ids are negative numeric strings so they can share mSelectedIds with member ids. They
     * are compared with Objects.equals, contains and string switches, never as numbers.
     */
    public static final String ID_EVERYONE = "-1";
    public static final String ID_ALL_MANAGERS = "-4";
    public static final String ID_ALL_NON_PLAYERS = "-3";
    public static final String ID_ALL_PLAYERS = "-2";
    /**
     * Private copy of the caller's selection. Because the constructor copies with addAll, toggling
     * rows never alters the list that was passed in.
     */
    private ArrayList<String> mSelectedIds = new ArrayList<>();
    private List<CollectionListItem> mItems;
    private LayoutInflater mInflater;
    /**
     * Optional count per recipient or member id, shown as the row's second line. A null map or a
     * missing id counts as 0.
     */
    private Map<String, Integer> mContactCount;
    private Context mContext;
    /**
     * Role source for group selection. Member items in mItems are matched to these entries by id
     * to test isPlayer, isNonPlayer, isManager or isOwner.
     */
    private List<Member> mMembers;
    /**
     * Image loaded for member rows that have neither a thumbnail nor an id.
     */
    private String mTeamLogoThumbnailLink;

    public SelectRecipientsAdapter(Context context,
                                   List<CollectionListItem> collectionListItems,
                                   ArrayList<String> selectedIds,
                                   List<Member> members,
                                   Map<String, Integer> contactCount,
                                   String teamLogoThumbnailLink) {
        mContext = context;
        mItems = collectionListItems;
        // selectedIds must be non-null, because addAll on null throws NullPointerException. The
        // other arguments are kept by reference.
        mSelectedIds.addAll(selectedIds);
        mMembers = members;
        mContactCount = contactCount;
        mTeamLogoThumbnailLink = teamLogoThumbnailLink;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live internal list, not a copy. Later taps show up in it, and changes made by a
     * caller affect checkbox state on the next bind.
     */
    public ArrayList<String> getSelectedIds() {
        return mSelectedIds;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;

        // Group and member rows share the generic row layout and only headers differ. ViewHolder
        // looks up views according to viewType.
        if (viewType == VIEW_TYPE_HEADER) {
            view = mInflater.inflate(R.layout.list_row_generic_header, viewGroup, false);
            return new ViewHolder(view, viewType);
        }
        else {
            view = mInflater.inflate(R.layout.list_row_generic, viewGroup, false);
            return new ViewHolder(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Group row: shows its name, an optional contact count and a fixed user icon, with the
        // checkbox set from mSelectedIds.
        if (getItemViewType(position) == VIEW_TYPE_RECIPIENT) {

            Context context = holder.primaryText.getContext();

            final CollectionListItem.Recipient item = (CollectionListItem.Recipient) mItems.get(position);

            holder.primaryText.setText(item.getName());
            // Hidden first because holders are recycled. The line is shown again only when this
            // row has a count.
            holder.secondaryText.setVisibility(View.GONE);
            int membersCount = 0;
            if (mContactCount != null && mContactCount.get(item.getId()) != null) {
                membersCount = mContactCount.get(item.getId());
            }
            // E.g. a count of 2 formats the invoice_family_members plural with quantity 2 and
            // argument 2. A count of 0 leaves the line hidden.
            if (membersCount > 0) {
                String membersString = context.getResources().getQuantityString(R.plurals.invoice_family_members, membersCount, membersCount);
                holder.secondaryText.setText(membersString);
                holder.secondaryText.setVisibility(View.VISIBLE);
            }

            holder.listImage.setBackground(holder.listImage.getResources().getDrawable(R.drawable.circle));
            holder.listImage.setImageDrawable(holder.listImage.getResources().getDrawable(R.drawable.user));

            // Detach the old listener before setChecked. Otherwise restoring a recycled holder's
            // state would fire the previous row's listener, select or unselect the wrong id and
            // start another notifyDataSetChanged.
            holder.listCheckBox.setOnCheckedChangeListener(null);

            if (mSelectedIds.contains(item.getId())) {
                holder.listCheckBox.setChecked(true);
            }
            else {
                holder.listCheckBox.setChecked(false);
            }

            // The contains guard stops checking an already selected id from running itemSelected
            // again, which for a group id would clear and rebuild the whole selection. Unchecking
            // always calls itemUnselected.
            holder.listCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (! mSelectedIds.contains(item.getId())) {
                        itemSelected(item.getId());
                    }
                }
                else {
                    itemUnselected(item.getId());
                }
            });

            // Tapping anywhere on the row toggles the checkbox, which in turn runs the listener
            // above.
            holder.parentLayout.setOnClickListener(v -> {
                if (! holder.listCheckBox.isChecked()) {
                    holder.listCheckBox.setChecked(true);
                }
                else {
                    holder.listCheckBox.setChecked(false);
                }
            });
        }
        else if (getItemViewType(position) == VIEW_TYPE_ITEM) {

            Context context = holder.primaryText.getContext();

            // Items that are neither headers nor Recipients must be CollectionListItem.Member, or
            // this cast throws ClassCastException.
            final CollectionListItem.Member item = (CollectionListItem.Member) mItems.get(position);

            holder.primaryText.setText(item.fullName());
            holder.secondaryText.setVisibility(View.GONE);
            // Same count lookup as for group rows, keyed by the member id.
            int membersCount = 0;
            if (mContactCount != null && mContactCount.get(item.getId()) != null) {
                membersCount = mContactCount.get(item.getId());
            }
            if (membersCount > 0) {
                String membersString = context.getResources().getQuantityString(R.plurals.invoice_family_members, membersCount, membersCount);
                holder.secondaryText.setText(membersString);
                holder.secondaryText.setVisibility(View.VISIBLE);
            }

            holder.listImage.setBackground(holder.listImage.getResources().getDrawable(R.drawable.circle));

            //if thumbnail available add thumbnail to view, if no thumbnail then add placeholder
            if (! TextUtils.isEmpty(item.getThumbnailLink())) {
                Picasso.get().load(item.getThumbnailLink()).placeholder(holder.listImage.getResources().getDrawable(R.drawable.user)).into(holder.listImage);
            }
            else {
                if (item.getId() == null) { //No member id: show the team logo
                    Picasso.get().load(mTeamLogoThumbnailLink).placeholder(R.drawable.ic_cyratia).into(holder.listImage);
                }
                else {
                    // Cancel any load still pending from this holder's previous row, so it cannot
                    // replace the default icon later.
                    Picasso.get().cancelRequest(holder.listImage);
                    holder.listImage.setImageDrawable(holder.listImage.getResources().getDrawable(R.drawable.user));
                }
            }

            // Same listener reset and checkbox sync as for group rows, so a recycled holder never
            // fires a stale listener.
            holder.listCheckBox.setOnCheckedChangeListener(null);

            if (mSelectedIds.contains(item.getId())) {
                holder.listCheckBox.setChecked(true);
            }
            else {
                holder.listCheckBox.setChecked(false);
            }

            holder.listCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (! mSelectedIds.contains(item.getId())) {
                        itemSelected(item.getId());
                    }
                }
                else {
                    itemUnselected(item.getId());
                }
            });

            holder.parentLayout.setOnClickListener(v -> {
                if (! holder.listCheckBox.isChecked()) {
                    holder.listCheckBox.setChecked(true);
                }
                else {
                    holder.listCheckBox.setChecked(false);
                }
            });
        }
        else { //If header
            // Any other row is a header holder, which has only headerText set.
            holder.headerText.setText(((CollectionListItem.SectionHeader) mItems.get(position)).getTitle());
        }
    }

    /**
     * Unchecking Everyone clears everything. Unchecking a group removes the group id and those of
     * its members that appear in mItems. Any other id removes itself and every group id.
     */
    private void itemUnselected(String id) {
        if (Objects.equals(id, ID_EVERYONE)) {
            mSelectedIds.clear();
        }
        else if (Objects.equals(id, ID_ALL_PLAYERS)) {
            mSelectedIds.remove(ID_ALL_PLAYERS);

            // Removes each member item whose id matches a player in mMembers, and leaves group
            // rows and headers alone. E.g. selection ["-2","p1","p2"] with both members players
            // becomes [].
            for (CollectionListItem item: mItems) {
                // Skip headers, Recipient (Everyone, All non-players, All players, All managers)
                if (item instanceof CollectionListItem.SectionHeader) {
                    continue;
                }

                switch (item.getId()) {
                    case ID_ALL_MANAGERS:
                    case ID_ALL_NON_PLAYERS:
                    case ID_ALL_PLAYERS:
                    case ID_EVERYONE: {
                        break;
                    }

                    default: {
                        for (Member member : mMembers) {
                            if (member.getId().equals(item.getId()) && member.isPlayer()) {
                                mSelectedIds.remove(item.getId());
                            }
                        }
                    }
                }
            }
        }
        else if (Objects.equals(id, ID_ALL_NON_PLAYERS)) {
            // Same pass as for all players, but matches members by isNonPlayer.
            mSelectedIds.remove(ID_ALL_NON_PLAYERS);

            for (CollectionListItem item: mItems) {
                // Skip headers, Recipient (Everyone, All non-players, All players, All managers)
                if (item instanceof CollectionListItem.SectionHeader) {
                    continue;
                }

                switch (item.getId()) {
                    case ID_ALL_MANAGERS:
                    case ID_ALL_NON_PLAYERS:
                    case ID_ALL_PLAYERS:
                    case ID_EVERYONE: {
                        break;
                    }

                    default: {
                        for (Member member : mMembers) {
                            if (member.getId().equals(item.getId()) && member.isNonPlayer()) {
                                mSelectedIds.remove(item.getId());
                            }
                        }
                    }
                }
            }
        }
        else if (Objects.equals(id, ID_ALL_MANAGERS)) {
            // Managers and owners both count as members of this group.
            mSelectedIds.remove(ID_ALL_MANAGERS);

            for (CollectionListItem item: mItems) {
                // Skip headers, Recipient (Everyone, All non-players, All players, All managers)
                if (item instanceof CollectionListItem.SectionHeader) {
                    continue;
                }

                switch (item.getId()) {
                    case ID_ALL_MANAGERS:
                    case ID_ALL_NON_PLAYERS:
                    case ID_ALL_PLAYERS:
                    case ID_EVERYONE: {
                        break;
                    }

                    default: {
                        for (Member member : mMembers) {
                            if (member.getId().equals(item.getId()) && (member.isManager() || member.isOwner())) {
                                mSelectedIds.remove(item.getId());
                            }
                        }
                    }
                }
            }
        }
        else {
            // E.g. with ["-1","a","b"] selected, unchecking "a" leaves ["b"]. The group ids go
            // because the selection no longer equals a whole group.
            mSelectedIds.remove(id);
            mSelectedIds.removeAll(Arrays.asList(ID_EVERYONE, ID_ALL_PLAYERS, ID_ALL_NON_PLAYERS, ID_ALL_MANAGERS));
        }

        // Rebinds every row so the checkboxes, group rows included, match mSelectedIds. Listeners
        // are detached while binding, so this does not recurse.
        notifyDataSetChanged();
    }

    private void itemSelected(String id) {
        Log.d("SelectRecipientFragment", "ID selected: " + id);
        // Everyone selects every non-header id except the other three group ids, so ID_EVERYONE
        // itself and all member rows are included. E.g. items [header, Everyone "-1", All players
        // "-2", member "a"] give ["-1","a"].
        if (Objects.equals(id, ID_EVERYONE)) {
            mSelectedIds.clear();

            for (CollectionListItem item: mItems) {
                // Skip headers, Recipient (Everyone, All non-players, All players, All managers)
                if (item instanceof CollectionListItem.SectionHeader) {
                    continue;
                }

                switch (item.getId()) {
                    case ID_ALL_PLAYERS:
                    case ID_ALL_MANAGERS:
                    case ID_ALL_NON_PLAYERS: {
                        break;
                    }

                    default: {
                        mSelectedIds.add(item.getId());
                    }
                }
            }
        }
        else if (Objects.equals(id, ID_ALL_NON_PLAYERS)) {
            // A group replaces the whole selection. Its own id is added only if its row is in
            // mItems, along with each member row whose same-id mMembers entry is a non-player.
            mSelectedIds.clear();

            for (CollectionListItem item: mItems) {
                // Skip headers, Recipient (Everyone, All non-players, All players, All managers)
                if (item instanceof CollectionListItem.SectionHeader) {
                    continue;
                }

                switch (item.getId()) {
                    case ID_ALL_PLAYERS:
                    case ID_ALL_MANAGERS:
                    case ID_EVERYONE: {
                        break;
                    }

                    case ID_ALL_NON_PLAYERS: {
                        mSelectedIds.add(ID_ALL_NON_PLAYERS);
                        break;
                    }

                    default: {
                        for (Member member : mMembers) {
                            if (member.getId().equals(item.getId()) && member.isNonPlayer()) {
                                mSelectedIds.add(item.getId());
                            }
                        }
                    }
                }
            }
        }
        else if (Objects.equals(id, ID_ALL_PLAYERS)) {
            // Same pattern for players, matched by isPlayer. E.g. an All players row, member p1
            // (player) and member n1 (non-player) give "-2" and "p1".
            mSelectedIds.clear();

            for (CollectionListItem item: mItems) {
                // Skip headers, Recipient (Everyone, All non-players, All players, All managers)
                if (item instanceof CollectionListItem.SectionHeader) {
                    continue;
                }

                switch (item.getId()) {
                    case ID_ALL_NON_PLAYERS:
                    case ID_ALL_MANAGERS:
                    case ID_EVERYONE: {
                        break;
                    }

                    case ID_ALL_PLAYERS: {
                        mSelectedIds.add(ID_ALL_PLAYERS);
                        break;
                    }

                    default: {
                        for (Member member : mMembers) {
                            if (member.getId().equals(item.getId()) && member.isPlayer()) {
                                mSelectedIds.add(item.getId());
                            }
                        }
                    }
                }
            }
        }
        else if (Objects.equals(id, ID_ALL_MANAGERS)) {
            // Managers and owners both qualify. An id is added once for each matching mMembers
            // entry.
            mSelectedIds.clear();

            for (CollectionListItem item: mItems) {
                // Skip headers, Recipient (Everyone, All non-players, All players, All managers)
                if (item instanceof CollectionListItem.SectionHeader) {
                    continue;
                }

                switch (item.getId()) {
                    case ID_ALL_NON_PLAYERS:
                    case ID_ALL_PLAYERS:
                    case ID_EVERYONE: {
                        break;
                    }

                    case ID_ALL_MANAGERS: {
                        mSelectedIds.add(ID_ALL_MANAGERS);
                        break;
                    }

                    default: {
                        for (Member member : mMembers) {
                            if (member.getId().equals(item.getId()) && (member.isManager() || member.isOwner())) {
                                mSelectedIds.add(item.getId());
                            }
                        }
                    }
                }
            }
        }
        else {
            // Individual pick: the selection is no longer a whole group, so every group id is
            // dropped before this id is added.
            if (mSelectedIds.contains(ID_EVERYONE)) {
                mSelectedIds.remove(ID_EVERYONE);
            }
            if (mSelectedIds.contains(ID_ALL_NON_PLAYERS)) {
                mSelectedIds.remove(ID_ALL_NON_PLAYERS);
            }
            if (mSelectedIds.contains(ID_ALL_PLAYERS)) {
                mSelectedIds.remove(ID_ALL_PLAYERS);
            }
            if (mSelectedIds.contains(ID_ALL_MANAGERS)) {
                mSelectedIds.remove(ID_ALL_MANAGERS);
            }

            // Only the listener's contains check before this call keeps the id from being added
            // twice.
            mSelectedIds.add(id);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // Any item that is not a header or a Recipient is treated as a member row. So mItems may
        // hold only SectionHeader, Recipient and Member items.
        if (mItems.get(position) instanceof CollectionListItem.SectionHeader) { //Header view
            return VIEW_TYPE_HEADER;
        }
        else if (mItems.get(position) instanceof CollectionListItem.Recipient) { //Initial recipients view
            return VIEW_TYPE_RECIPIENT;
        }
        else { //Members view
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Looks up only the views for its viewType. Header holders leave the row fields null and row
     * holders leave headerText null, so binding must use the same type the holder was created
     * with.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView listImage;
        public TextView primaryText;
        public TextView secondaryText;
        public AppCompatCheckBox listCheckBox;
        public LinearLayout listRightWrapper;
        public RelativeLayout parentLayout;
        public TextView headerText;

        public ViewHolder(View view, int viewType) {
            super(view);

            if (viewType == VIEW_TYPE_ITEM || (viewType == VIEW_TYPE_RECIPIENT)) {
                primaryText = view.findViewById(R.id.textView_list_row_1);
                secondaryText = view.findViewById(R.id.textView_list_row_2);
                listImage = view.findViewById(R.id.imageView_list_image);
                listCheckBox = view.findViewById(R.id.checkBox_list_row);
                parentLayout = view.findViewById(R.id.relativeLayout_generic_list_row);
                listRightWrapper = view.findViewById(R.id.linearLayout_right_wrapper);

                //Show the image, checkbox and right wrapper of the generic row
                listImage.setVisibility(View.VISIBLE);
                listCheckBox.setVisibility(View.VISIBLE);
                listRightWrapper.setVisibility(View.VISIBLE);
            }
            else { //If header
                headerText = view.findViewById(R.id.textView_generic_header_header);
            }
        }
    }
}
