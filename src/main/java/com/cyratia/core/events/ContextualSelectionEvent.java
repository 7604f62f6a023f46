/*
 * Selection event carrying the Item that was chosen contextually, read through getItem.
 */
package com.cyratia.core.events;

import com.cyratia.api.models.internal.Item;

public class ContextualSelectionEvent {
  Item mItem;

  public ContextualSelectionEvent(Item item) {
    mItem = item;
  }

  public Item getItem() {
    return mItem;
  }

}
