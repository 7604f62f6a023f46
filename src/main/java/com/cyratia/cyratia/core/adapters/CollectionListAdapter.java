/*
 * Binds a list of CollectionListItem objects to RecyclerView rows: SectionHeader items get header
 * rows and all other items get generic rows. An EnumSet of Flag values, set at construction,
 * decides which row parts are shown when a holder is created. It also decides what
 * onBindViewHolder wires up on each bind: checkbox or overlay selection kept in a set of item ids,
 * bold search highlighting, and clicks posted to the EventBus. A ViewBinder fills the generic
 * rows. The adapter observes the AdContextProvider's ad-context LiveData and rebinds every row
 * when it emits.
 */
package com.cyratia.cyratia.core.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.advertising.context.AdContext;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.events.SecondarySelectionEvent;
import com.cyratia.cyratia.core.livedata.NonNullObserver;
import com.cyratia.cyratia.core.utils.ViewBinder;
import com.cyratia.cyratia.core.views.ui.ToggleView;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public class CollectionListAdapter extends RecyclerView.Adapter<CollectionListAdapter.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    /**
     * Some flags take effect when a holder is created and others on every bind, so changing mFlags
     * after rows exist affects only the bind-time ones for existing holders.
     */
    public enum Flag {SINGLE_ITEM,
                      DOUBLE_ITEM,
                      TRIPLE_ITEM,
                      IMAGE,
                      ICON,
                      RIGHT_ALIGNED_CHECKBOX,
                      SEARCHABLE,
                      RIGHT_ALIGNED_TEXT,
                      CONTEXTUAL_SELECTION};

    private LayoutInflater mInflater;
    protected ViewBinder mBinder;
    private String mSearch;
    /**
     * Ids of selected items, shared by the checkbox and the contextual overlay. setSelectedIds
     * swaps in the caller's set object itself, and getSelectedIds returns this same live set, so
     * outside changes show up on the next bind.
     */
    private Set<String> mSelectedIds = new HashSet<>();
    private AdContextProvider mAdContextProvider;

    protected EnumSet<Flag> mFlags;
    protected List<? extends CollectionListItem> mItems;

    /**
     * Ignores the emitted value and redraws every row whenever the ad context changes.
     */
    private final NonNullObserver<AdContext> adContextObserver =
            new NonNullObserver<>(adContext -> {
                notifyDataSetChanged();
                return Unit.INSTANCE;
            });

    public CollectionListAdapter(AdContextProvider adContextProvider, Context context, EnumSet<Flag> flags, List<? extends CollectionListItem> items) {
        init(adContextProvider, context, flags, items);
    }

    private void init(AdContextProvider adContextProvider, Context context, EnumSet<Flag> flags, List<? extends CollectionListItem> items) {
        mFlags = flags;
        mItems = items;
        mInflater = LayoutInflater.from(context);
        mBinder = new ViewBinder();
        mAdContextProvider = adContextProvider;

        // Registering here delivers changes even before the adapter is attached. LiveData keeps a
        // single registration when onAttachedToRecyclerView adds the same observer again.
        mAdContextProvider.getAdContextLiveData().observeForever(adContextObserver);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mAdContextProvider.getAdContextLiveData().observeForever(adContextObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops redraws while no RecyclerView uses this adapter; a later attach registers the
        // observer again.
        mAdContextProvider
                .getAdContextLiveData()
                .removeObserver(adContextObserver);
    }

    @Override
    public int getItemViewType(int position) {
        // Only SectionHeader instances become header rows, and every other item uses the generic
        // row layout.
        if (mItems.get(position) instanceof CollectionListItem.SectionHeader) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Flag-driven visibility is applied once here rather than on bind, so it relies on mFlags
        // being the same for every holder of a view type.
        if(viewType == VIEW_TYPE_HEADER) {
            View view = mInflater.inflate(R.layout.list_row_generic_header, parent, false);

            return new ViewHolder(view, viewType);

        } else if (viewType == VIEW_TYPE_ITEM) {

            View view = mInflater.inflate(R.layout.list_row_generic, parent, false);

            ViewHolder viewHolder = new ViewHolder(view, viewType);

            if(mFlags.contains(Flag.IMAGE) || mFlags.contains(Flag.ICON)) {
                viewHolder.listImage.setVisibility(View.VISIBLE);
            }

            if(mFlags.contains(Flag.RIGHT_ALIGNED_CHECKBOX)){
                viewHolder.listRghtWrapper.setVisibility(View.VISIBLE);
                viewHolder.listCheckBox.setVisibility(View.VISIBLE);
            }

            if(mFlags.contains(Flag.RIGHT_ALIGNED_TEXT)){
                viewHolder.listRghtWrapper.setVisibility(View.VISIBLE);
                viewHolder.listRightAlignedText.setVisibility(View.VISIBLE);
            }

            if(mFlags.contains(Flag.DOUBLE_ITEM))
                viewHolder.secondaryText.setVisibility(View.VISIBLE);

            if (mFlags.contains(Flag.TRIPLE_ITEM)) {
                viewHolder.secondaryText.setVisibility(View.VISIBLE);
                // TRIPLE_ITEM also shows the secondary text, letting it wrap to at most two lines.
                viewHolder.secondaryText.setMaxLines(2);
            }

            return viewHolder;

        } else {
            // ad frame

            FrameLayout layout = new FrameLayout(parent.getContext());
            // Any view type other than header or item gets a bare FrameLayout. When it has no
            // layout params yet, it is given full width and content height.
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
            layout.setLayoutParams(layoutParams);

            return new ViewHolder(layout, viewType);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final CollectionListItem item = mItems.get(position);
        if(getItemViewType(position) == VIEW_TYPE_HEADER) {

            CollectionListItem.SectionHeader sectionHeader = (CollectionListItem.SectionHeader) mItems.get(position);
            holder.headerText.setText(sectionHeader.getTitle());

            // The first row needs no divider above it. INVISIBLE rather than GONE keeps the header
            // the same height in every position.
            if(position == 0) {
                holder.listDivider.setVisibility(View.INVISIBLE);
            } else {
                holder.listDivider.setVisibility(View.VISIBLE);
            }

            holder.parentLayout.setOnClickListener(view -> EventBus.getInstance().post(item));

        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {

            bindItemToListRow(holder, position);

            holder.parentLayout.setOnClickListener(view -> EventBus.getInstance().post(item));

            // The overlay is enabled only with CONTEXTUAL_SELECTION, and its selected state is
            // taken from mSelectedIds on each bind, so recycled rows never keep another item's
            // state.
            if (mFlags.contains(Flag.CONTEXTUAL_SELECTION)) {
                holder.selectOverlay.setEnabled(true);
                holder.selectOverlay.setSelected(mSelectedIds.contains(item.getId()));
            } else {
                holder.selectOverlay.setEnabled(false);
            }

            if (mFlags.contains(Flag.IMAGE)) {
                holder.listImage.setOnClickListener(view -> EventBus.getInstance().post(new SecondarySelectionEvent(item)));
            }

            if (mFlags.contains(Flag.RIGHT_ALIGNED_CHECKBOX)) {
                // The listener is replaced before setChecked below, so any callback fired while
                // restoring the state refers to this row's item. Since the restored value matches
                // mSelectedIds, that add or remove changes nothing.
                holder.listCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    Log.d("CollectionListAdapter", "Checked changed to " + isChecked + " for id " + item.getId());
                    if (isChecked) {
                        mSelectedIds.add(item.getId());
                    } else {
                        mSelectedIds.remove(item.getId());
                    }
                });

                // Replaces the row click set above, so with this flag a tap on the row toggles the
                // checkbox instead of posting the item.
                holder.parentLayout.setOnClickListener(view -> holder.listCheckBox.setChecked(!holder.listCheckBox.isChecked()));

                holder.listCheckBox.setChecked(mSelectedIds.contains(item.getId()));
            }

            // Runs after bindItemToListRow, so it reads the primary text the binder has just set.
            // Only the first case-insensitive match is bolded: for "Red Apple" and search "app",
            // indexOf gives 4 and the span covers 4 to 7.
            if (mFlags.contains(Flag.SEARCHABLE) && !TextUtils.isEmpty(mSearch)) {

                String originalString = holder.primaryText.getText().toString();
                final String searchString = mSearch.toLowerCase();

                Spannable spannable = new SpannableString(originalString);
                int startPos = originalString.toLowerCase().indexOf(searchString);

                // only highlight when the search text occurs in the primary text
                if (startPos >= 0) {
                    spannable.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            startPos,
                            startPos + searchString.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }

                holder.primaryText.setText(spannable);
            }
        }
    }

    /**
     * Subclasses may override this to bind rows differently; the default passes the item, holder
     * and flags to the shared ViewBinder.
     */
    protected void bindItemToListRow(ViewHolder holder, int position) {
        mBinder.bindItemToListRow(mItems.get(position), holder, mFlags);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Replaces the list and redraws every row. The selected-id set is left untouched, so ids
     * selected in the previous list stay selected.
     */
    public void setCollection(List<CollectionListItem> collection) {
        this.mItems = collection;
        notifyDataSetChanged();
    }

    /**
     * Takes effect only on the next bind; nothing is refreshed here, so the highlight changes once
     * rows are rebound.
     */
    public void setSearch(String search) {
        this.mSearch = search;
    }

    public List<? extends CollectionListItem> getCollection() {
        return this.mItems;
    }

    public Set<String> getSelectedIds() {
        return mSelectedIds;
    }

    public void setSelectedIds(Set<String> selectedIds) {
        mSelectedIds = selectedIds;
    }

    /**
     * Looks up child views for one row kind. Only the fields for its own type are set, so the
     * others stay null for that holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView headerText;
        public View listDivider;
        public ViewGroup parentLayout;
        public TextView primaryText;
        public TextView secondaryText;
        public ImageView listImage;
        public ToggleView selectOverlay;
        public AppCompatCheckBox listCheckBox;
        public LinearLayout listRghtWrapper;
        public TextView listRightAlignedText;
        public FrameLayout adView;

        public ViewHolder(View view, int type) {
            super(view);

            if(type == VIEW_TYPE_ITEM){
                primaryText = (TextView)view.findViewById(R.id.textView_list_row_1);
                secondaryText = (TextView)view.findViewById(R.id.textView_list_row_2);
                listImage = (ImageView) view.findViewById(R.id.imageView_list_image);
                selectOverlay = (ToggleView) view.findViewById(R.id.toggleView_list_select_overlay);
                listCheckBox = (AppCompatCheckBox) view.findViewById(R.id.checkBox_list_row);
                parentLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout_generic_list_row);
                listRghtWrapper = (LinearLayout) view.findViewById(R.id.linearLayout_right_wrapper);
                listRightAlignedText = (TextView) view.findViewById(R.id.textView_list_row_right_text);
            } else if(type == VIEW_TYPE_HEADER) {
                headerText = (TextView) view.findViewById(R.id.textView_generic_header_header);
                listDivider = view.findViewById(R.id.view_generic_header_divider);
                parentLayout = (ViewGroup) view.findViewById(R.id.linearLayout_list_header);
            } else {
                adView = (FrameLayout) view;
            }
        }
    }
}
