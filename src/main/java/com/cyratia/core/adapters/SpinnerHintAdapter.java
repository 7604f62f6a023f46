package com.cyratia.core.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyratia.api.models.internal.Item;
import com.cyratia.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels list the hints first, then one per item. With 2 hints and 3 items, getCount is 5 and
 * label position 3 is item 1.
 */
public class SpinnerHintAdapter<T extends Item> extends BaseAdapter {

    private List<T> mItems;
    private int mHintCount;
    private List<String> mLabels;

    public SpinnerHintAdapter(List<T> items, String... hint) {
        mItems = items;
        mLabels = new ArrayList<>();
        // Labels are built once here, so later changes to the items list do not reach the labels
        // or the count.
        mHintCount = hint.length;

        for (int i = 0; i < mHintCount; ++i ) {
            mLabels.add(hint[i]);
        }

        for (int i = 0; i < mItems.size(); ++i ) {
            mLabels.add(getItemLabel(i));
        }
    }

    @Override
    public int getCount() {
        return mLabels.size();
    }

    /**
     * Returns the Item at the position within the list of labels, offset by mHintCount
     */
    public T getItemAt(int position) {
        // Subtracts the hint count, so positions below mHintCount give a negative index.
        return mItems.get(position - mHintCount);
    }

    /**
     * Returns the Item at the position within the list of labels, or null for a hint
     */
    @Override
    public T getItem(int position) {
        // Takes a label position, as the spinner does, so hint positions give null.
        return position < mHintCount ? null : mItems.get(position - mHintCount);
    }

    /**
     * Returns the label from the list of labels at the provided position
     */
    public String getLabel(int position) {
        return mLabels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Hints and items whose ids do not parse as a long both return -1.
        if (position >= mHintCount) {
            try {
                return Long.parseLong(mItems.get(position - mHintCount).getId());
            } catch (Exception ex) {
                Log.w(SpinnerHintAdapter.class.getSimpleName(), "getItemId .getId() does not return a number, but a string");
                return -1;
            }
        }
        Log.w(SpinnerHintAdapter.class.getSimpleName(), "getItemId requested for item at position " + position + " and not an item returning -1");
        return -1;
    }

    /**
     * Returns the itemLabel for the item at the given position
     */
    public String getItemLabel(int position) {
        // Called from the constructor with raw item indexes, so the label is the item's toString.
        return mItems.get(position).toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View item = convertView;

        if (item == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            item = inflater.inflate(R.layout.spinner_list_row, viewGroup, false);
        }

        TextView label = item.findViewById(android.R.id.text1);
        label.setText(mLabels.get(position));
        return item;
    }
}
