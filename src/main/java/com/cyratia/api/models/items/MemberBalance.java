/*
 * Wraps a member balance record from an Item: each getter returns the raw string stored under its
 * key, or null when the key is missing. The constructor gives every new instance its own empty
 * Data, and toString returns only the balance text.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

public class MemberBalance extends Item implements Serializable {

  public static final String BALANCE = "balance";
  public static final String MEMBER_ID = "member_id";
  public static final String TEAM_ID = "team_id";
  public static final String TYPE = "type";

  public MemberBalance() {
    data = new Data();
  }

  public String getBalance() {
    return data.get(BALANCE);
  }

  public String getMemberId() { return data.get(MEMBER_ID); }

  public String getTeamId() { return data.get(TEAM_ID); }

  public String toString() {
     return data.get(BALANCE);
  }

}
