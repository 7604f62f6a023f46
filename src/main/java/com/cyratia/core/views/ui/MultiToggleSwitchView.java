/*
 * A horizontal row of text buttons, one per XML entry, acting as a single- or multi-select toggle.
 * Each button carries its index as tag; a click goes through updateSelectedPosition, which edits
 * the ordered list of selected indices, and updateSelection then restyles every button and
 * notifies the listener. The first time the number selected reaches mMaxSelections, that selection
 * is saved as the baseline hasChanged compares against.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiToggleSwitchView extends LinearLayout implements IValidateable {

	public interface OnToggledListener {
		void onToggled();
	}

	private List<String> mEntries;
	private int mMaxSelections;
	private boolean mIsRequired;
	private boolean mInitPositionsSet = false;
	private ArrayList<Integer> mInitPositions;
	private OnToggledListener mOnToggledListener;
	/**
	 * Selected indices, oldest first; in multi-select the head is evicted when the limit is hit.
	 */
	private ArrayList<Integer> mSelectedPositions;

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

		int selectedPosition = -1;
		mInitPositions = new ArrayList<>();
		mSelectedPositions = new ArrayList<>();
		mEntries = new ArrayList<>();

		if (attrs != null) {
			TypedArray a = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.MultiToggleSwitchView);
			mIsRequired = a.getBoolean(R.styleable.MultiToggleSwitchView_toggle_isRequired, false);
			// Defaults to 1, single select, when the attribute is absent.
			mMaxSelections = a.getInt(R.styleable.MultiToggleSwitchView_maxSelections, 1);
			selectedPosition = a.getInt(R.styleable.MultiToggleSwitchView_selectedPosition, -1);

			CharSequence[] entries = a.getTextArray(R.styleable.MultiToggleSwitchView_toggle_entries);
			a.recycle();
			if (entries != null) {
				for (CharSequence entry : entries) {
					mEntries.add(entry.toString());
				}
				layoutToggleButtons();
			}
			// Runs after the buttons exist, since updateSelection looks each one up by tag; a
			// preselection also counts toward the baseline, and no listener is set yet to hear it.
			if (selectedPosition != -1) {
				updateSelectedPosition(selectedPosition);
			}
		}
	}

	public void updateSelectedItem(final String entry) {
		if (mEntries != null) {
			// An unknown entry gives -1; in single select that leaves no button selected and
			// getSelectedItem returns an empty string.
			int selectedPosition = mEntries.indexOf(entry);
			updateSelectedPosition(selectedPosition);
		} else {
			Log.i("MultiToggleSwitchView", "updateSelectedItem: no entries added to select from");
		}
	}

	public void updateSelectedPosition(final int selectedPosition) {
		if (mMaxSelections == 1) {
			// single select: selecting the current entry again clears the selection
			if (mSelectedPositions.contains(selectedPosition)) {
				mSelectedPositions.clear();
			} else {
				mSelectedPositions.clear();
				mSelectedPositions.add(selectedPosition);
			}
		} else {
			// At the limit a new index replaces the oldest: max 2, selected [0, 1], tapping 2
			// gives [1, 2]; tapping a selected index just removes it.
			if ((mMaxSelections == mSelectedPositions.size()) && !mSelectedPositions.contains(selectedPosition)) {
				mSelectedPositions.remove(0);
				mSelectedPositions.add(selectedPosition);
			} else if (mSelectedPositions.contains(selectedPosition)) {
				// Boxed so remove drops the value, not the element at that index.
				mSelectedPositions.remove(Integer.valueOf(selectedPosition));
			} else {
				mSelectedPositions.add(selectedPosition);
			}
		}
		// Example: max 2, taps on 0 then 3 save [0, 3] as baseline; later edits never change it.
		if (!mInitPositionsSet && (mMaxSelections == mSelectedPositions.size())) {
			mInitPositionsSet = true;
			mInitPositions.addAll(mSelectedPositions);
		}

		updateSelection();
	}

	public String getSelectedItem() {
		String selectedClass = "";
		// Only meaningful in single select; with more allowed it logs and returns an empty string.
		if (mSelectedPositions.size() > 0) {
			if (mMaxSelections == 1) {
				if (mSelectedPositions.get(0) == -1) {
					return "";
				}
				selectedClass = mEntries.get(mSelectedPositions.get(0));
			} else {
				Log.i("MultiToggleSwitchView", "getSelectedItem: toggle has more than one selected position. Use getSelectedItems");
			}
		}
		return selectedClass;
	}

	private void layoutToggleButtons() {
		removeAllViews();
		for (int i = 0; i < mEntries.size(); i++) {
			FontTextView button = (FontTextView) LayoutInflater.from(getContext()).inflate(R.layout.include_multi_toggle_switch, this, false);
			button.setOnClickListener(v -> updateSelectedPosition((int) v.getTag()));
			// Only the label is upper-cased; mEntries keeps the original text that
			// updateSelectedItem matches.
			button.setText(mEntries.get(i).toUpperCase());
			button.setTag(i);
			addView(button);
		}
		updateSelection();
	}

	private void updateSelection() {
		for (int i = 0; i < mEntries.size(); i++) {
			FontTextView ftv = findViewWithTag(i);
			if (mSelectedPositions.contains(i)) {
				ftv.setTextColor(getContext().getResources().getColor(R.color.light_grey));
				ftv.setSelected(true);
			} else {
				ftv.setTextColor(getContext().getResources().getColor(R.color.color_primary));
				ftv.setSelected(false);
			}
		}
		if (mOnToggledListener != null) {
			mOnToggledListener.onToggled();
		}
	}

	@Override
	public boolean hasChanged() {
		boolean changed = false;
		// Before a baseline any selection counts as a change; after it the lists are compared in
		// order, so baseline [0, 3] against [3, 0] reads as changed.
		changed = !mInitPositionsSet && (mSelectedPositions.size() > 0);
		if (!changed) {
			boolean donePrev = mInitPositionsSet
					&& !Arrays.deepEquals(mInitPositions.toArray(), mSelectedPositions.toArray());
			changed = donePrev;
		}
		return changed;
	}

	@Override
	public boolean isValid() {
		// Fails only when required and nothing is selected.
		return !mIsRequired || mSelectedPositions.size() != 0;
	}

	public void setToggledListener(OnToggledListener listener) {
		mOnToggledListener = listener;
	}
}
