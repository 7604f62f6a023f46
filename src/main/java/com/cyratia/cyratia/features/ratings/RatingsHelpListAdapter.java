/*
 * Shows RatingsHelp rows on top of CollectionListAdapter. Each bind goes to an inner
 * RatingsHelpViewBinder, which writes the help text into the row. When the ICON flag is set it
 * also sets a round icon built from the skittle string. Tapping a row posts the tapped item to the
 * shared EventBus. Items reach the superclass through the constructor and are read back as mItems,
 * so every item must be a RatingsHelp or the cast during binding throws ClassCastException.
 */
package com.cyratia.cyratia.features.ratings;

import android.content.Context;

import com.amulyakhare.textdrawable.TextDrawable;
import com.cyratia.api.models.internal.Item;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.adapters.CollectionListAdapter;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.utils.FontUtil;
import com.cyratia.core.utils.Utils;
import com.cyratia.core.utils.ViewBinder;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public class RatingsHelpListAdapter extends CollectionListAdapter {

    private static final String TAG = "RatingsHelpListAdapter";

    private RatingsHelpViewBinder mBinder;

    public RatingsHelpListAdapter(Context context, List<? extends Item> items, EnumSet<Flag> selectedFlags) {
        super(context, selectedFlags, items);
        mBinder = new RatingsHelpViewBinder();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindItemToListRow(holder, position);
        // The listener reads mItems at the bound position when the click happens, not when the row
        // was bound, so it posts whatever item sits at that index then.
        holder.parentLayout.setOnClickListener((view) -> EventBus.getInstance().post(mItems.get(position)));
    }

    @Override
    protected void bindItemToListRow(ViewHolder holder, int position) {
        // Calls the binder's private method directly with the concrete cast instead of going
        // through its Item-typed override.
        mBinder.bindRatingsHelp((RatingsHelp) mItems.get(position), holder, mFlags);
    }

    public List<? extends Item> getItems() {
        return mItems;
    }

    public class RatingsHelpViewBinder extends ViewBinder {
        @Override
        public void bindItemToListRow(Item item, HashMap supportingCollection, ViewHolder holder, EnumSet<Flag> enumFlags) {
            if (item instanceof RatingsHelp) {
                bindRatingsHelp((RatingsHelp)item, holder, enumFlags);
            }
        }

        private void bindRatingsHelp(RatingsHelp ratingsHelp, ViewHolder holder, EnumSet<Flag> enumFlags) {
            holder.primaryText.setText(ratingsHelp.helpText);
            // A new drawable is built on every bind that has ICON; without the flag the image view
            // is not touched.
            if (enumFlags.contains(Flag.ICON)) {
                holder.listImage.setImageDrawable(generateIcon(ratingsHelp.skittle, "Material-Design-Iconic-Font.ttf"));
            }
        }
    }

    private TextDrawable generateIcon(String skittle, String fontName) {
        // Builds a 40 by 40 dp round drawable showing the skittle string in the named font at 20
        // dp, light grey text on a darker grey circle. The typeface is loaded through the
        // application instance.
        return TextDrawable.builder()
                .beginConfig()
                .width(Utils.dpToPx(40))
                .height(Utils.dpToPx(40))
                .textColor(0xffe9e9e9)
                .fontSize(Utils.dpToPx(20))
                .useFont(FontUtil.getCustomTypeface(CoreApplication.Companion.getInstance(), fontName))
                .endConfig()
                .buildRound(skittle, 0xffc8c8c8);
    }
}
