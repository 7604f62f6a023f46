/*
 * Holds a member payment record as strings in item data, with getters and setters keyed by the
 * constants below. The constructor creates an empty Data, so the setters can be called on a new
 * instance before it is filled from elsewhere. Amounts and timestamps are passed through as
 * unparsed text.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

public class MemberPayment extends Item implements Serializable {

  public static final String AMOUNT_PAID = "amount_paid";
  public static final String AMOUNT_DUE = "amount_due";
  public static final String IS_APPLICABLE = "is_applicable";
  public static final String CREATED_AT = "created_at";
  public static final String UPDATED_AT = "updated_at";
  public static final String MEMBER_ID = "member_id";
  public static final String TEAM_FEE_ID = "team_fee_id";
  public static final String TEAM_ID = "team_id";
  public static final String NOTE = "note";
  public static final String TYPE = "type";
  public static final String ID = "id";

  public MemberPayment() {
    data = new Data();
  }

  public String getAmountPaid() {
    return data.get(AMOUNT_PAID);
  }

  public String getAmountDue() {
    return data.get(AMOUNT_DUE);
  }

  public boolean isApplicable() {
    return Boolean.valueOf(data.get(IS_APPLICABLE));
  }

  public String getMemberId() {
    return data.get(MEMBER_ID);
  }

  public String getTeamFeeId() {
    return data.get(TEAM_FEE_ID);
  }

  public String getTeamId() {
    return data.get(TEAM_ID);
  }

  public String getUpdatedAt() {
    return data.get(UPDATED_AT);
  }

  public String getCreatedAt() {
    return data.get(CREATED_AT);
  }

  public void setAmountPaid(String amountPaid) {
    data.put(AMOUNT_PAID, amountPaid);
  }

  public void setAmountDue(String amountDue) {
    data.put(AMOUNT_DUE, amountDue);
  }

  /**
   * A null Boolean is stored as the text "null", which isApplicable then reads as false.
   */
  public void setIsApplicable(Boolean value) {
    data.put(IS_APPLICABLE, String.valueOf(value));
  }

  /**
   * String.valueOf turns a null memberId into the text "null" instead of storing null.
   */
  public void setMemberId(String memberId) {
    data.put(MEMBER_ID, String.valueOf(memberId));
  }

  public void setNote(String note) {
    data.put(NOTE, note);
  }

  public void setTeamFeeId(String teamFeeId) {
    data.put(TEAM_FEE_ID, teamFeeId);
  }

  public void setId(String id) { data.put(ID, id); }

  /**
   * Returns the team fee id, or null when none is set.
   */
  public String toString() {
    return data.get(TEAM_FEE_ID);
  }
}
