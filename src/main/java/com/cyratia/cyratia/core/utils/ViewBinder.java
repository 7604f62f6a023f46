/*
 * Fills a CollectionListAdapter row from a CollectionListItem. bindItemToListRow checks the item's
 * runtime type and hands it to one of four private binders. Each binder sets the primary text, and
 * the flags decide whether an image, icon or secondary text is also filled. An item of any other
 * type leaves the holder untouched, so a recycled row keeps its previous content.
 */
package com.cyratia.cyratia.core.utils;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.DeviceMemoryChecker;
import com.cyratia.cyratia.core.adapters.CollectionListAdapter.Flag;
import com.cyratia.cyratia.core.adapters.CollectionListAdapter.ViewHolder;
import com.cyratia.cyratia.core.adapters.CollectionListItem;

import java.util.EnumSet;

//this is a helper to bind the collection list item data to its view.
public class ViewBinder {
  private static final String TAG = "ViewBinder";

  public ViewBinder() {

  }

  /**
   * Subtypes are checked in order with instanceof; a null item matches none.
   */
  public void bindItemToListRow(CollectionListItem item, ViewHolder holder, EnumSet<Flag> flags) {
    if(item instanceof CollectionListItem.Member) {
      bindMember((CollectionListItem.Member)item, holder, flags);
    } else if(item instanceof CollectionListItem.Opponent) {
      bindOpponent((CollectionListItem.Opponent)item, holder, flags);
    } else if(item instanceof CollectionListItem.TrackedItem) {
      bindTrackedItem((CollectionListItem.TrackedItem)item, holder, flags);
    } else if(item instanceof CollectionListItem.Location) {
      bindLocation((CollectionListItem.Location)item, holder, flags);
    }
  }


  /**
   * Members respond only to the IMAGE flag; ICON and DOUBLE_ITEM leave the image and secondary
   * text as they were.
   */
  private void bindMember(CollectionListItem.Member item, ViewHolder holder, EnumSet<Flag> flags) {
    holder.primaryText.setText(item.fullName());

    if(flags.contains(Flag.IMAGE)) {
      String thumbnailUrl;

      // The thumbnail is requested at 20×20 on low-memory devices and 50×50 otherwise.
      if (DeviceMemoryChecker.INSTANCE.isLowMemoryDevice()) {
        // On low memory devices load a smaller image
        thumbnailUrl = item.thumbnailLink(20, 20);
      }else {
        thumbnailUrl = item.thumbnailLink(50, 50);
      }

      Context context = holder.listImage.getContext();
      // Cancels any pending load into this recycled view so that an older item's image cannot
      // arrive after the rebind.
      Picasso.get().cancelRequest(holder.listImage);
      // With no URL, the default user drawable is shown on a circle background instead of starting
      // a load.
      if (thumbnailUrl == null || TextUtils.isEmpty(thumbnailUrl)) {
        holder.listImage.setImageBitmap(null);
        holder.listImage.setImageDrawable(context.getResources().getDrawable(R.drawable.user));
        holder.listImage.setBackground(context.getResources().getDrawable(R.drawable.circle));
      } else {
        // The placeholder shows until the load finishes; fit() waits for the view to be measured
        // and scales the image to its bounds.
        Picasso.get().load(thumbnailUrl).placeholder(context.getResources().getDrawable(R.drawable.user)).fit()
                                                               .centerInside().into(holder.listImage);
      }
    }

  }

  private void bindOpponent(CollectionListItem.Opponent item, ViewHolder holder, EnumSet<Flag> flags) {
    holder.primaryText.setText(item.getName());

    // The circle background is always applied, and the icon only when ICON is set.
    holder.listImage.setBackground(holder.listImage.getResources().getDrawable(R.drawable.circle));

    if(flags.contains(Flag.ICON)) {
      holder.listImage.setImageDrawable(holder.listImage.getResources().getDrawable(R.drawable.opponent));
    }
    if(flags.contains(Flag.DOUBLE_ITEM)) {
      // A null or empty contact name shows "No Contact".
      if (item.getContactName() != null && !item.getContactName().isEmpty()) {
        holder.secondaryText.setText(item.getContactName());
      } else {
        holder.secondaryText.setText("No Contact");
      }
    }
  }

  private void bindLocation(CollectionListItem.Location item, ViewHolder holder, EnumSet<Flag> flags) {
    holder.primaryText.setText(item.getName());

    holder.listImage.setBackground(holder.listImage.getResources().getDrawable(R.drawable.circle));

    if(flags.contains(Flag.ICON)) {
      holder.listImage.setImageDrawable(holder.listImage.getResources().getDrawable(R.drawable.location));
    }

    if(flags.contains(Flag.DOUBLE_ITEM)) {
        // The address is set as-is with no empty-value fallback.
        holder.secondaryText.setText(item.getAddress());
    }
  }

  /**
   * Never touches secondaryText, so DOUBLE_ITEM has no effect for tracked items.
   */
  private void bindTrackedItem(CollectionListItem.TrackedItem item, ViewHolder holder, EnumSet<Flag> flags) {
    holder.primaryText.setText(item.getName());

    holder.listImage.setBackground(holder.listImage.getResources().getDrawable(R.drawable.circle));

    if(flags.contains(Flag.ICON)) {
      holder.listImage.setImageDrawable(holder.listImage.getResources().getDrawable(R.drawable.tracking));
    }
  }
}
