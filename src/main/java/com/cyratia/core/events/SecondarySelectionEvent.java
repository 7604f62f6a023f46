/*
 * Secondary selection that carries either an Item or a Member. Each constructor sets one of them
 * and leaves the other null, so callers must check which getter returns a value.
 */
package com.cyratia.core.events;

import com.cyratia.api.models.internal.Item;
import com.cyratia.core.models.snapi.Member;

public class SecondarySelectionEvent {
  Item mItem;
  Member mMember;

  public SecondarySelectionEvent(Item item) {
    mItem = item;
  }

  public SecondarySelectionEvent(Member member) {
    mMember = member;
  }

  public Item getItem() {
    return mItem;
  }

  public Member getMember() {
    return mMember;
  }

}
