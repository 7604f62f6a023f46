/*
 * Shows device contacts as list rows with a name, an optional photo and an optional checkbox. The
 * adapter keeps the items in its base class and forwards each row to one ImportContactsViewBinder,
 * which reads the flag set to decide which parts to draw. Toggling a row writes the selected state
 * onto the contact item itself, so the list returned by getItems carries the user's selections.
 */
package com.cyratia.cyratia.features.imports.contacts;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.CollectionListAdapter;
import com.cyratia.cyratia.core.adapters.CollectionListItem;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.utils.ViewBinder;

import java.util.EnumSet;
import java.util.List;

public class ImportContactsCollectionListAdapter extends CollectionListAdapter
{
    private static final String TAG = ImportContactsCollectionListAdapter.class.getSimpleName();

    private final ImportContactsViewBinder mBinder = new ImportContactsViewBinder();

    public ImportContactsCollectionListAdapter(AdContextProvider adContextProvider, Context context, List<? extends CollectionListItem> collection, EnumSet<Flag> flags)
    {
        super(adContextProvider, context, flags, collection);
    }

    /**
     * Every position is bound straight through bindItemToListRow.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        bindItemToListRow(holder, position);
    }

    @Override
    protected void bindItemToListRow(ViewHolder holder, int position)
    {
        // Every item must be a DeviceContact; the cast throws ClassCastException otherwise.
        mBinder.bindDeviceContact((CollectionListItem.DeviceContact) mItems.get(position), holder, mFlags);
    }

    public List<? extends CollectionListItem> getItems()
    {
        return mItems;
    }
    
    public static class ImportContactsViewBinder extends ViewBinder
    {
        @Override
        public void bindItemToListRow(CollectionListItem item, ViewHolder holder, EnumSet<Flag> flags)
        {
            // Items of other types are skipped, so the row keeps whatever it showed before.
            if(item instanceof CollectionListItem.DeviceContact)
            {
                bindDeviceContact((CollectionListItem.DeviceContact)item, holder, flags);
            }
        }

        private void bindDeviceContact(CollectionListItem.DeviceContact device, ViewHolder holder, EnumSet<Flag> flags)
        {
            holder.primaryText.setText(device.getDisplayName());
            holder.listImage.setBackground(holder.listImage.getResources().getDrawable(R.drawable.circle));

            if(flags.contains(Flag.IMAGE))
            {
                if(!TextUtils.isEmpty(device.getPhotoUri()))
                {
                    // Cancelling first stops an earlier load for this recycled view from finishing
                    // after the new one.
                    Picasso.get().cancelRequest(holder.listImage);
                    Picasso.get()
                            .load(device.getPhotoUri())
                            .placeholder(holder.listImage.getResources().getDrawable(R.drawable.user))
                            .into(holder.listImage);
                }
                else
                {
                    // Without the cancel, a pending photo load from the row's previous contact
                    // could overwrite this placeholder.
                    Picasso.get().cancelRequest(holder.listImage);
                    holder.listImage.setImageDrawable(holder.listImage.getResources().getDrawable(R.drawable.user));
                }
            }

            if(flags.contains(Flag.RIGHT_ALIGNED_CHECKBOX))
            {
                // Listeners are cleared before setChecked, so restoring a recycled row's state
                // cannot fire the previous contact's listener and change that contact's selection.
                holder.listCheckBox.setOnCheckedChangeListener(null);
                holder.parentLayout.setOnClickListener(null);
                holder.listCheckBox.setChecked(device.isSelected());
                holder.listCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> device.setSelected(isChecked));
                // A tap anywhere on the row toggles the box. For an unchecked row, checked becomes
                // true, the contact is marked selected, then setChecked fires the checkbox
                // listener, which writes true again.
                holder.parentLayout.setOnClickListener(v -> 
                {
                    Boolean checked = !holder.listCheckBox.isChecked();
                    device.setSelected(checked);
                    holder.listCheckBox.setChecked(checked);
                });
            }
        }
    }
}
