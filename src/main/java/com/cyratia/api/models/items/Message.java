/*
 * Reads a message record from item data: ids, type, subject, body and timestamps, each stored as a
 * string. Timestamps are turned into Joda DateTime objects on each call. Message type and read
 * state are worked out from the stored text, so a missing type and a read time of null or "null"
 * are handled without throwing.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.Recipients;
import com.cyratia.api.models.internal.Item;

import java.util.Objects;

import org.joda.time.DateTime;

import rx.Observable;

public class Message extends Item {
  private static final String SENDER_ID = "sender_id";
  private static final String SENDER_TYPE = "sender_type";
  private static final String RECEIPTABLE_ID = "receiptable_id";
  private static final String MESSAGE_TYPE = "message_type";
  private static final String FLAGS = "flags";
  private static final String STATUS = "status";
  private static final String TEAM_ID = "team_id";
  private static final String DIVISION_ID = "division_id";
  private static final String USER_ID = "user_id";
  private static final String RECEIPTABLE_TYPE = "receiptable_type";
  private static final String MESSAGE_SOURCE_ID = "message_source_id";
  private static final String SUBJECT = "subject";
  private static final String BODY = "body";
  private static final String READ_AT = "read_at";
  private static final String UPDATED_AT = "updated_at";
  private static final String CREATED_AT = "created_at";
  private static final String TYPE_EMAIL = "email";
  private static final String TYPE_ALERT = "alert";
  private static final String RECIPIENTS = "recipients";
  private static final String SENDER_NAME = "sender_name";

  private Observable<Recipients> recipients;

  public Message() {
    super();
  }

  public String getStatus() {
    return data.get(Message.STATUS);
  }

  public String getTeamId() {
    return data.get(Message.TEAM_ID);
  }

  public String getDivisionId() {
    return data.get(Message.DIVISION_ID);
  }

  public String getUserId() {
    return data.get(Message.USER_ID);
  }

  public String getSenderId() {
    return data.get(Message.SENDER_ID);
  }

  public String getSenderType() {
    return data.get(Message.SENDER_TYPE);
  }

  public String getReceiptableId() {
    return data.get(Message.RECEIPTABLE_ID);
  }

  /**
   * Returns -1 when no flags are stored; otherwise the value must parse as an int or
   * Integer.valueOf throws.
   */
  public int getFlags() {
    if (data.get(Message.FLAGS) == null) return -1;
    return Integer.valueOf(data.get(Message.FLAGS));
  }

  public String getMessageSourceId() {
    return data.get(Message.MESSAGE_SOURCE_ID);
  }

  public String getReceiptableType() {
    return data.get(Message.RECEIPTABLE_TYPE);
  }

  /**
   * Each call builds a new DateTime from the stored string, so an unparsable timestamp makes the
   * call throw instead of being cached.
   */
  public DateTime getReadAt() {
    return new DateTime(data.get(Message.READ_AT));
  }

  public DateTime getUpdatedAt() {
    return new DateTime(data.get(Message.UPDATED_AT));
  }

  public DateTime getCreatedAt() {
    return new DateTime(data.get(Message.CREATED_AT));
  }

  public String getSubject() {
    return data.get(Message.SUBJECT);
  }

  /**
   * Maps a missing type to "", which lets isAlert and isEmail compare without a null check and
   * return false.
   */
  private String getMessageType() {
    return data.get(MESSAGE_TYPE) != null ? data.get(MESSAGE_TYPE) : "";
  }

  public boolean isAlert() {
    return getMessageType().equals(TYPE_ALERT);
  }

  public boolean isEmail() {
    return getMessageType().equals(TYPE_EMAIL);
  }

  /**
   * Objects.equals makes a null sender id match a null memberId and nothing else.
   */
  public boolean isFromMember(String memberId) {
    return Objects.equals(getSenderId(), memberId);
  }

  public String getBody() { return data.get(Message.BODY); };

  /**
   * Unread means read_at is missing or holds the literal text "null".
   */
  public boolean isUnread() {
    return data.get(Message.READ_AT) == null || data.get(Message.READ_AT).equals("null");
  }

  public String getSenderName() { return data.get(Message.SENDER_NAME); }

  public boolean hasRecipients() {
    return false;
  }

  public Observable<Recipients> getRecipients() {
    return Observable.empty();
  }
}
