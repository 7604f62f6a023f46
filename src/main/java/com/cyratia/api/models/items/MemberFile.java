/*
 * Reads a member file's privacy flag and description from the item data; is_private reads as false
 * unless it holds "true".
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

public class MemberFile extends Item {
  public static final String MEMBER_ID = "member_id";
  public static final String IS_PRIVATE = "is_private";
  public static final String DESCRIPTION = "description";

  public boolean isPrivate() {
    return Boolean.valueOf(data.get(IS_PRIVATE));
  }
  public String getDescription() {
    return data.get(DESCRIPTION);
  }
}
