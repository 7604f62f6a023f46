/*
 * Horizontal row of toggle buttons, one per entry, that tracks the selected positions up to a
 * maximum. Entries, the maximum (default 1), a required flag and an optional starting position
 * come from XML. Each entry becomes a button tagged with its index, and a click passes that index
 * to updateSelectedPosition. That method edits the selection, records a baseline the first time
 * the selection is full, and calls updateSelection, which recolors every button and notifies the
 * listener. hasChanged compares the selection with that baseline.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiToggleSwitchView extends LinearLayout implements IValidateable {

    private List<String> mEntries;
    /** The maximum number of toggle options the user can select */
    private int mMaxSelections;
    /** whether or not the toggle requires an option to be selected */
    private boolean mIsRequired;
    /**
     * Set to true once and never reset, so the baseline is fixed after the first full selection.
     */
    private boolean mInitPositionsSet = false;
    /** the pre-selected positions */
    private ArrayList<Integer> mInitPositions;
    /** the user-selected positions */
    private ArrayList<Integer> mSelectedPositions;
    /**
     * Called after every recolor, including the ones during init, which run before any listener
     * can be set.
     */
    private OnToggledListener mOnToggledListener;

    public MultiToggleSwitchView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MultiToggleSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MultiToggleSwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        setOrientation(HORIZONTAL);
        mInitPositions = new ArrayList<>();
        mSelectedPositions = new ArrayList<>();
        mEntries = new ArrayList<>();

        if (attrs != null) {
            CharSequence[] entries = null;
            int initPosition = -1;

            TypedArray array = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.MultiToggleSwitchView);
            // styleable indices: 3 = required, 0 = max selections, 1 = initial position, 2 = entries
            mIsRequired = array.getBoolean(3, false);
            // The default of 1 selects single-selection mode.
            mMaxSelections = array.getInt(0, 1);
            initPosition = array.getInt(1, -1);
            entries = array.getTextArray(2);
            if (entries != null) {
                for (CharSequence entry : entries) {
                    mEntries.add(entry.toString());
                }
                // Buttons are built before the starting position is applied, so that position is
                // shown as highlighted.
                layoutToggleButtons();
            }

            // -1 means no starting selection. In single mode one selection already fills the
            // maximum, so it becomes the baseline.
            if (initPosition != -1) updateSelectedPosition(initPosition);

            array.recycle();
        }
    }

    public void updateSelectedItem(String selectedItem) {
        if (mEntries != null) {
            // indexOf returns -1 for an unknown item; in single mode that replaces the selection
            // with -1, which matches no button, so every button shows unselected and
            // getSelectedItem returns "".
            updateSelectedPosition(mEntries.indexOf(selectedItem));
        } else {
            Log.i("MultiToggleSwitchView", "updateSelectedItem: no entries added to select from");
        }
    }

    public void updateSelectedPosition(int position) {
        // single-selection
        if (mMaxSelections == 1) {
            // deselect or remove selected item
            if (mSelectedPositions.contains(position)) {
                // For example, with [2] selected, tapping 2 gives [] and tapping 3 gives [3].
                mSelectedPositions.clear();
            } else {
                mSelectedPositions.clear();
                mSelectedPositions.add(position);
            }
        } else {
            // if we're maxed out on selections then we need to remove the oldest
            if (mMaxSelections == mSelectedPositions.size() && !mSelectedPositions.contains(position)) {
                // Evicts the oldest pick by index: with a maximum of 2 and [0,1] selected, tapping
                // 2 gives [1,2].
                mSelectedPositions.remove(0);
                mSelectedPositions.add(position);
            } else if (mSelectedPositions.contains(position)) {
                // The cast makes this remove by value, not by index: with [1,2] selected, tapping
                // 1 gives [2].
                mSelectedPositions.remove((Integer) position);
            } else {
                mSelectedPositions.add(position);
            }
        }

        // set initial positions if this becomes the current state of things
        if (!mInitPositionsSet && mMaxSelections == mSelectedPositions.size()) {
            // With a maximum of 2, selecting 0 and then 1 records the baseline [0,1]; partial
            // selections made before that record nothing.
            mInitPositionsSet = true;
            mInitPositions.addAll(mSelectedPositions);
        }

        updateSelection();
    }

    public String getSelectedItem() {
        if (mSelectedPositions.size() > 0) {
            if (mMaxSelections == 1) {
                // Only -1 maps to ""; any other position indexes mEntries directly. The
                // original-case entry is returned, not the upper-cased label.
                return mSelectedPositions.get(0) == -1 ? "" : mEntries.get(mSelectedPositions.get(0));
            }
            // With several selections allowed this returns "" and only logs.
            Log.i("MultiToggleSwitchView", "getSelectedItem: toggle has more than one selected position. Use getSelectedItems");
        }

        return "";
    }

    private void layoutToggleButtons() {
        removeAllViews();

        for (int i = 0; i < mEntries.size(); i++) {
            // attachToRoot is false so that addView below inserts the button; the click handler
            // reads the index back from the tag.
            FontTextView button = (FontTextView) LayoutInflater.from(getContext()).inflate(R.layout.include_multi_toggle_switch, this, false);
            button.setOnClickListener(view -> updateSelectedPosition((Integer)view.getTag()));
            // Upper-casing affects only the label shown; mEntries keeps the original text.
            button.setText(mEntries.get(i).toUpperCase());
            button.setTag(i);
            addView(button);
        }

        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < mEntries.size(); i++) {
            // Matches the Integer tag set in layoutToggleButtons, so every entry is expected to
            // have its button.
            FontTextView button = (FontTextView) findViewWithTag(i);
            if (mSelectedPositions.contains(i)) {
                button.setTextColor(getContext().getResources().getColor(R.color.light_grey));
                button.setSelected(true);
            } else {
                button.setTextColor(getContext().getResources().getColor(R.color.color_primary));
                button.setSelected(false);
            }
        }

        if (mOnToggledListener != null) mOnToggledListener.onToggled();
    }

    @Override
    public boolean hasChanged() {
        // Before any baseline exists, any selection counts as a change: with a maximum of 2 and
        // [0] selected this returns true, and with nothing selected it returns false.
        if (!mInitPositionsSet && mSelectedPositions.size() > 0)  {
            return true;
        } else {
            // The comparison depends on order: a baseline of [0,1] against a selection of [1,0]
            // counts as changed.
            final boolean same = Arrays.deepEquals(mInitPositions.toArray(), mSelectedPositions.toArray());
            return mInitPositionsSet && !same;
        }
    }

    @Override
    public boolean isValid() {

        // if a selection is not required, then we're always valid
        // otherwise, if a selection is required then the size needs to be > 0
        return !mIsRequired || mSelectedPositions.size() != 0;
    }

    /**
     * Replaces any earlier listener; setting it does not trigger a call.
     */
    public void setToggledListener(OnToggledListener onToggledListener) {
        mOnToggledListener = onToggledListener;
    }

    public interface OnToggledListener {
        void onToggled();
    }
}
