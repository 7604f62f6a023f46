package com.cyratia.core.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.cyratia.api.models.internal.Collection;
import com.cyratia.api.models.internal.Item;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;
import com.cyratia.cyratia.core.advertising.context.AdContext;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.events.ContextualSelectionEvent;
import com.cyratia.core.events.LongpressSelectionEvent;
import com.cyratia.core.events.SecondarySelectionEvent;
import com.cyratia.core.livedata.NonNullObserver;
import com.cyratia.core.models.SectionHeader;
import com.cyratia.core.models.SectionHeaderItem;
import com.cyratia.core.utils.ViewBinder;
import com.cyratia.core.views.ui.ToggleView;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Rows come from mItems in list order: SectionHeader instances render as headers, everything else
 * as item rows. Any other view type, such as one a subclass reports, gets a bare FrameLayout that
 * this class never binds.
 */
public class CollectionListAdapter extends RecyclerView.Adapter<CollectionListAdapter.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int ACTION_MODE_NORMAL = 0;
    public static final int ACTION_MODE_SELECT = 1;

    public enum Flag {
        SINGLE_ITEM,        // list item will have single line of text
        DOUBLE_ITEM,        // list item will have two lines of text
        TRIPLE_ITEM,        // list item will have three lines of text
        IMAGE,              // list item will have an image
        ICON,               // list item will have an icon
        RIGHT_ALIGNED_CHECKBOX,    // list item will have a checkbox
        SEARCHABLE,         // list item is searchable and will have the search term highlighted
        RIGHT_ALIGNED_TEXT, // list item will have right aligned text
        CONTEXTUAL_SELECTION // enable select mode for item
    }

    private String mSearch;

    protected List<? extends Item> mItems;
    protected EnumSet<Flag> mFlags;
    protected ViewBinder mBinder;
    protected HashMap<String, Collection> mSupportingCollections = new HashMap<>();

    private Set<String> mSelectedIds =  new HashSet<>();

    private LayoutInflater mInflater;
    private int mActionMode = ACTION_MODE_NORMAL;

    /**
     * Only the fields for the holder's own view type are looked up; the rest stay null, so header
     * holders have no item views and ad holders have only adView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView primaryText;
        public TextView secondaryText;
        public View listDivider;
        public TextView headerText;
        public ImageView listImage;
        public ToggleView selectOverlay;
        public AppCompatCheckBox listCheckBox;
        public ViewGroup parentLayout;
        public LinearLayout listRghtWrapper;
        public TextView listRightAlignedText;
        public FrameLayout adView;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == VIEW_TYPE_HEADER) {
                headerText = (TextView)itemView.findViewById(R.id.textView_generic_header_header);
                listDivider = itemView.findViewById(R.id.view_generic_header_divider);
                parentLayout = (ViewGroup)itemView.findViewById(R.id.linearLayout_list_header);
            } else if (viewType == VIEW_TYPE_ITEM) {
                primaryText = (TextView)itemView.findViewById(R.id.textView_list_row_1);
                secondaryText = (TextView)itemView.findViewById(R.id.textView_list_row_2);
                listImage = (ImageView)itemView.findViewById(R.id.imageView_list_image);
                selectOverlay = (ToggleView)itemView.findViewById(R.id.toggleView_list_select_overlay);
                listCheckBox = (AppCompatCheckBox)itemView.findViewById(R.id.checkBox_list_row);
                parentLayout = (RelativeLayout)itemView.findViewById(R.id.relativeLayout_generic_list_row);
                listRghtWrapper = (LinearLayout)itemView.findViewById(R.id.linearLayout_right_wrapper);
                listRightAlignedText = (TextView)itemView.findViewById(R.id.textView_list_row_right_text);
            } else {
                adView = (FrameLayout)itemView;
            }
        }
    }

    /**
     * Create a new list adapter with the provided flags and initialized with a list of
     * items that extend {@link Item}. The flags control which views are displayed
     * in each list item.
     */
    public CollectionListAdapter(Context context, EnumSet<Flag> flags, List<? extends Item> items) {
        init(context, flags, items);
    }

    /**
     * Supporting collections are keyed by canonical class name, so a second collection of the same
     * class replaces the first. The public constructor passes none, which arrives as an empty
     * array rather than null.
     */
    private void init(Context context, EnumSet<Flag> flags, List<? extends Item> items, Collection... supportingCollections) {
        mFlags = flags;
        mItems = items;
        mInflater = LayoutInflater.from(context);

        // set up supporting collections
        if (supportingCollections != null) {
            for (Collection collection : supportingCollections) {
                mSupportingCollections.put(collection.getClass().getCanonicalName(), collection);
            }
        }

        mBinder = new ViewBinder();
        // observeForever is not tied to a lifecycle, so the observer must be removed explicitly on
        // detach or the repository keeps this adapter alive. adContextObserver is a field
        // initializer and runs before the constructor body, so it is already set here.
        adContextProvider().getAdContextLiveData().observeForever(adContextObserver);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        adContextProvider().getAdContextLiveData().observeForever(adContextObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adContextProvider().getAdContextLiveData().removeObserver(adContextObserver);
    }

    @Override
    public int getItemViewType(int position) {
        if (mItems.get(position) instanceof SectionHeader) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh;
        if (viewType == VIEW_TYPE_HEADER) {
            View v = mInflater.inflate(R.layout.list_row_generic_header, parent, false);
            vh = new ViewHolder(v, viewType);
        } else if (viewType == VIEW_TYPE_ITEM) {
            View v = mInflater.inflate(R.layout.list_row_generic, parent, false);
            vh = new ViewHolder(v, viewType);

            // set various view visibilities based on flag and image type
            if (mFlags.contains(Flag.IMAGE) || mFlags.contains(Flag.ICON)) {
                vh.listImage.setVisibility(View.VISIBLE);
            }
            if (mFlags.contains(Flag.RIGHT_ALIGNED_CHECKBOX)) {
                vh.listRghtWrapper.setVisibility(View.VISIBLE);
                vh.listCheckBox.setVisibility(View.VISIBLE);
            }
            if (mFlags.contains(Flag.RIGHT_ALIGNED_TEXT)) {
                vh.listRghtWrapper.setVisibility(View.VISIBLE);
                vh.listRightAlignedText.setVisibility(View.VISIBLE);
            }

            // if it's a DOUBLE_ITEM, make the second line text visible
            if (mFlags.contains(Flag.DOUBLE_ITEM)) {
                vh.secondaryText.setVisibility(View.VISIBLE);
            }
            // if it's a TRIPLE_ITEM, make the second line text visible and have it show 2 lines
            if (mFlags.contains(Flag.TRIPLE_ITEM)) {
                vh.secondaryText.setVisibility(View.VISIBLE);
                vh.secondaryText.setMaxLines(2);
            }
        } else {
            // we are rendering as ad
            final FrameLayout layout = new FrameLayout(parent.getContext());
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(params);
            }

            vh = new ViewHolder(layout, viewType);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Item item = mItems.get(position);

        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            SectionHeaderItem sectionItem = (SectionHeaderItem)mItems.get(position);
            holder.headerText.setText(sectionItem.headerText);
            // Holders are recycled, so the divider must be reset to visible for every position
            // other than 0.
            if (position == 0) {
                // make the first divider invisible
                holder.listDivider.setVisibility(View.INVISIBLE);
            } else {
                holder.listDivider.setVisibility(View.VISIBLE);
            }
            // make the header clickable
            holder.parentLayout.setOnClickListener(view -> EventBus.getInstance().post(item));
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM){
            // Custom binding runs first because the search highlighting below reads the primary
            // text it sets.
            bindItemToListRow(holder, position);

            // set up the click listener
            holder.parentLayout.setOnClickListener(v -> {
                switch (mActionMode) {
                    case ACTION_MODE_NORMAL:
                        // post the item on the event bus
                        EventBus.getInstance().post(item);
                        break;
                    case ACTION_MODE_SELECT:
                        // toggle the contextual select overlay
                        if (mSelectedIds.contains(item.getId())) {
                            holder.selectOverlay.setSelected(false);
                            mSelectedIds.remove(item.getId());
                        } else {
                            holder.selectOverlay.setSelected(true);
                            mSelectedIds.add(item.getId());
                        }
                        EventBus.getInstance().post(new ContextualSelectionEvent(item));
                        break;
                }
            });

            // handle the long press selection based on flag
            if (mFlags.contains(Flag.CONTEXTUAL_SELECTION)) {
                // Both selected states are set explicitly, because a recycled holder may still
                // show the previous item's overlay.
                if (mActionMode == ACTION_MODE_SELECT) {
                    holder.selectOverlay.setEnabled(true);
                    if (mSelectedIds.contains(item.getId())) {
                        holder.selectOverlay.setSelected(true);
                    } else {
                        holder.selectOverlay.setSelected(false);
                    }
                } else {
                    holder.selectOverlay.setEnabled(false);
                }
                // Returning true consumes the long press, so no normal click follows it. In select
                // mode the long press is consumed without posting anything.
                holder.parentLayout.setOnLongClickListener(v -> {
                    if (mActionMode == ACTION_MODE_NORMAL) {
                        EventBus.getInstance().post(new LongpressSelectionEvent(item));
                    }
                    return true;
                });
            } else {
                holder.selectOverlay.setEnabled(false);
            }

            // if there is an image, set up a click listener
            if (mFlags.contains(Flag.IMAGE)) {
                // In select mode an image tap toggles selection exactly as a row tap does.
                holder.listImage.setOnClickListener(v -> {
                    if (mActionMode == ACTION_MODE_NORMAL) {
                        EventBus.getInstance().post(new SecondarySelectionEvent(item));
                    } else {
                        // toggle the contextual select overlay
                        if (mSelectedIds.contains(item.getId())) {
                            holder.selectOverlay.setSelected(false);
                            mSelectedIds.remove(item.getId());
                        } else {
                            holder.selectOverlay.setSelected(true);
                            mSelectedIds.add(item.getId());
                        }
                        EventBus.getInstance().post(new ContextualSelectionEvent(item));
                    }

                });
            }

            // if we have a checkbox, set up a click listener
            if (mFlags.contains(Flag.RIGHT_ALIGNED_CHECKBOX)) {
                // The listener is set before setChecked below. If the order were swapped, a
                // recycled holder would fire the previous item's listener and change that item's
                // id in mSelectedIds. With this order, the sync only re-adds an id that is present
                // or removes one that is absent.
                holder.listCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    Log.d("CollectionListAdapter", "Checked changed to " + isChecked + " for id " + item.getId());
                    if (isChecked) {
                        // add the item to our set
                        mSelectedIds.add(item.getId());
                    } else {
                        // remove the item from our set
                        mSelectedIds.remove(item.getId());
                    }

                });
                holder.parentLayout.setOnClickListener(v -> {
                    if (!holder.listCheckBox.isChecked()) {
                        holder.listCheckBox.setChecked(true);
                    } else {
                        holder.listCheckBox.setChecked(false);
                    }
                });

                if (mSelectedIds.contains(item.getId())) {
                    holder.listCheckBox.setChecked(true);
                } else {
                    holder.listCheckBox.setChecked(false);
                }
            }

            // if we're searchable, bold the search terms if we have them
            if (mFlags.contains(Flag.SEARCHABLE)) {
                // Only the first case-insensitive match is bolded. For example, the search "an" in
                // "Dana Banner" bolds characters 1 to 3 only.
                if (!TextUtils.isEmpty(mSearch)) {
                    String primary = holder.primaryText.getText().toString();
                    String emphasis= mSearch.toLowerCase();

                    Spannable span = new SpannableString(primary);
                    int pos = primary.toLowerCase().indexOf(emphasis);
                    // only highlight when the search term appears in the primary text
                    if (pos >= 0) {
                        span.setSpan(new StyleSpan(Typeface.BOLD), pos, pos + emphasis.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    holder.primaryText.setText(span);
                }
            }

        }
    }

    /**
     * Allows subclasses to provide custom binding of items. Use {@link CollectionListAdapter.ViewHolder}
     * which is provided by the adapter to fill in item data.
     */
    protected void bindItemToListRow(ViewHolder holder, int position) {
        mBinder.bindItemToListRow(mItems.get(position), mSupportingCollections, holder, mFlags);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Sets the items for display in the list.
     */
    public void setCollection(List<? extends Item> items) {
        // The list is kept by reference, and every row is rebound.
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Sets the String used for a search term, which will cause items which support search
     * to highlight the search string in their primary text.
     */
    public void setSearch(String search) {
        // No rebind happens here, so the highlight appears the next time rows are bound.
        mSearch = search;
    }

    /**
     * Returns the Collection that is currently being displayed.
     */
    public List<? extends Item> getCollection() { return mItems; }

    /**
     * Sets ACTION_MODE_NORMAL or ACTION_MODE_SELECT, e.g. select mode on a LongpressSelectionEvent,
     * and rebinds every row so the select overlays follow the mode.
     */
    public void setActionMode(int actionMode) {
        mActionMode = actionMode;
        notifyDataSetChanged();
    }

    /**
     * Returns any items that have been selected(checked).
     */
    public Set<String> getSelectedIds() {
        // This is the live set that taps and checkboxes update, not a copy.
        return mSelectedIds;
    }

    /**
     * Sets the collection of items to be checked by ids. These will need to be set up or refreshed
     * when a new collection is loaded here.
     */
    public void setSelectedIds(Set<String> selectedIds) {
        // The adapter keeps this exact set and mutates it on each selection change.
        mSelectedIds = selectedIds;
    }

    /**
     * The app's ad context now comes from the singleton AdContextProvider, reached through Hilt.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface AdContextProviderEntryPoint {
        AdContextProvider adContextProvider();
    }

    private static AdContextProvider adContextProvider() {
        return EntryPointAccessors.fromApplication(CoreApplication.Companion.getInstance(), AdContextProviderEntryPoint.class).adContextProvider();
    }

    // refresh the list when the ad context changes
    private final NonNullObserver<AdContext> adContextObserver = new NonNullObserver<>(input -> {
        notifyDataSetChanged();
        return Unit.INSTANCE;
    });

}
