/*
 * Wraps an opponent record, with getters and setters for its name, notes, team id and contact
 * fields kept as strings in item data. A new Opponent gets its own empty Data, while one built
 * from an Item shares that Item's data map. isLeagueControlled and isDeletable read as false
 * unless their value is "true". compareTo orders opponents by name, ignoring case.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

@Deprecated
public class Opponent extends Item implements Comparable<Opponent> {
  public static final String NAME = "name";
  public static final String ID = "id";
  public static final String TEAM_ID = "team_id";
  public static final String NOTES = "notes";
  public static final String CONTACTS_PHONE = "contacts_phone";
  public static final String CONTACTS_EMAIL = "contacts_email";
  public static final String CONTACTS_NAME = "contacts_name";
  private static final String IS_LEAGUE_CONTROLLED = "is_league_controlled";
  private static final String IS_DELETABLE = "is_deletable";

  public Opponent() {
    data = new Data();
  }

  /**
   * Assigns references, so this Opponent and the source Item share one data map and setters here
   * change the Item's data.
   */
  public Opponent(Item item) {
    super();
    this.href = item.href;
    this.data = item.data;
    this.links = item.links;
    this.commands = item.commands;
  }

  public String getName() {
    return data.get(NAME);
  }

  public String getNotes() {
    return data.get(NOTES);
  }

  public String getPhone() {
    return data.get(CONTACTS_PHONE);
  }

  public String getEmail() {
    return data.get(CONTACTS_EMAIL);
  }

  public String getContactName() {
    return data.get(CONTACTS_NAME);
  }

  public String getTeamId() {
    return data.get(TEAM_ID);
  }

  public void setName(String name) {
    data.put(NAME, name);
  }

  public void setPhone(String phone){
    data.put(CONTACTS_PHONE, phone);
  }

  public void setNotes(String notes){
    data.put(NOTES, notes);
  }

  public void setEmail(String email){
    data.put(CONTACTS_EMAIL, email);
  }

  public void setContactName(String contactsName){
    data.put(CONTACTS_NAME, contactsName);
  }

  public void setTeamId(String teamId){
    data.put(TEAM_ID, teamId);
  }

  public boolean isLeagueControlled() {
    return Boolean.valueOf(data.get(Opponent.IS_LEAGUE_CONTROLLED));
  }

  public boolean isDeletable() {
    return Boolean.valueOf(data.get(Opponent.IS_DELETABLE));
  }

  /**
   * Both names must be non-null. Ordering ignores case, so "alpha" sorts before "Beta" and "Alpha"
   * compares equal to "alpha".
   */
  @Override
  public int compareTo(Opponent comparedOpponent) {
    return this.getName().compareToIgnoreCase(comparedOpponent.getName());
  }
}
