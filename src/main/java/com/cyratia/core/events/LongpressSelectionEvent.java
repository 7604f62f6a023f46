/*
 * Selection event carrying the Item that was long-pressed, read through getItem.
 */
package com.cyratia.core.events;

import com.cyratia.api.models.internal.Item;

public class LongpressSelectionEvent {
  Item mItem;

  public LongpressSelectionEvent(Item item) {
    mItem = item;
  }

  public Item getItem() {
    return mItem;
  }

}
