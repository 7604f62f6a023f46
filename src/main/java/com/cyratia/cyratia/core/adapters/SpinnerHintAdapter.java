/*
 * Supplies spinner labels: one or more hint strings first, then one label per item, so spinner
 * positions are offset from item indexes by the hint count. Labels are built once in the
 * constructor through getItemLabel, and getView writes them into reused spinner rows.
 */
package com.cyratia.cyratia.core.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.api.models.snapi.internal.Item;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SpinnerHintAdapter<T extends Item> extends BaseAdapter {

    private List<T> mItems;
    private List<String> mLabels;
    private int mHintCount;

    /**
     * Construct the SpinnerHintAdapter utility class.
     */
    public SpinnerHintAdapter (List<T> items, String ... hint) {
        this.mItems = items;
        this.mLabels = new ArrayList<>();

        mHintCount = hint.length;
        for (int i = 0; i < mHintCount; i++) {
            mLabels.add(hint[i]);
        }

        // Labels are a snapshot, so later changes to the items list do not reach getCount or the
        // shown text.
        for (int i = 0; i < mItems.size(); ++i) {
            mLabels.add(getItemLabel(i));
        }
    }

    /**
     * If overriding this method if has to take a final int as a parameter and return a String
     * @param i the index of the item to get the label
     * @return the name that should be displayed for the item at that index
     */
    public String getItemLabel(int i) {
        return this.getItem(i).toString();
    }

    public int getCount() {
        return mLabels.size();
    }

    /**
     * Maps a spinner position to its item. With one hint and three items there are four positions,
     * and position 2 returns item 1.
     */
    public T getItemAt(int position) {
        return this.mItems.get(position - this.mHintCount);
    }

    /**
     * Takes an item index, not a spinner position; the constructor relies on this when it builds
     * labels.
     */
    public T getItem(int position) {
        return this.mItems.get(position);
    }

    public String getLabel(int position) {return this.mLabels.get(position);}

    /**
     * Hint positions and ids that do not parse as a long both return -1, after a warning is
     * logged.
     */
    public long getItemId(int position) {
        if (position >= this.mHintCount) {
            try {
                return Long.parseLong(this.mItems.get(position - this.mHintCount).getId());
            } catch (Exception ex) {
                SentryLogcatAdapter.w("SpinnerHintAdapter", "getItemId .getId() does not return a number, but a string");
                return -1;
            }
        } else {
            SentryLogcatAdapter.w("SpinnerHintAdapter", "getItemId requested for item at position " + position + " and not an item returning -1");
            return -1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.spinner_list_row, parent, false);
        }
        final TextView textView = convertView.findViewById(android.R.id.text1);
        textView.setText(this.mLabels.get(position));

        return convertView;
    }
}
