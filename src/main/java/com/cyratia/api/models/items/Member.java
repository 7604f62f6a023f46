/*
 * Wraps an Item's data map as a team member record, reading and writing each field as a string
 * under the key constants declared here. Getters for names, address parts and gender turn a
 * missing value into an empty string, while most other string getters pass null through. Boolean
 * getters parse the stored text with Boolean.valueOf, so anything other than "true" (ignoring
 * case), including a missing key, reads as false. Display helpers such as getAddress,
 * getShortName, getPositionWithDefault and getPhotoLink build text from those getters. Setters
 * write back into the same data map, which a Member built from an Item shares with that Item.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.cyratia.api.models.internal.Item;

@Deprecated
public class Member extends Item {
  /**
   * Private keys read only by isLeagueOwner, isAlertable, isEmailable, isPushable and
   * isSelectableForChat; no setter writes them.
   */
  private static final String IS_LEAGUE_OWNER = "is_league_owner";
  private static final String IS_ALERTABLE = "is_alertable";
  private static final String IS_EMAILABLE = "is_emailable";
  private static final String IS_PUSHABLE = "is_pushable";
  private static final String IS_SELECTABLE_FOR_CHAT = "is_selectable_for_chat";

  public static final String ID = "id";
  public static final String BIRTHDAY = "birthday";
  public static final String USER_ID = "user_id";
  public static final String TEAM_ID = "team_id";
  public static final String HIDE_AGE = "hide_age";
  public static final String HIDE_ADDRESS = "hide_address";
  public static final String GENDER = "gender";
  public static final String FIRST_NAME = "first_name";
  public static final String LAST_NAME = "last_name";
  public static final String IS_NON_PLAYER = "is_non_player";
  public static final String IS_AGE_HIDDEN = "is_age_hidden";
  public static final String IS_ADDRESS_HIDDEN = "is_address_hidden";
  public static final String IS_MANAGER = "is_manager";
  public static final String IS_INVITABLE = "is_invitable";
  public static final String IS_INVITED = "is_invited";
  public static final String INVITATION_DECLINED = "invitation_declined";
  public static final String IS_OWNER = "is_owner";
  public static final String IS_OWNERSHIP_PENDING = "is_ownership_pending";
  public static final String IS_ACTIVATED = "is_activated";
  public static final String ADDRESS_STREET1 = "address_street1";
  public static final String ADDRESS_STREET2 = "address_street2";
  public static final String ADDRESS_ZIP = "address_zip";
  public static final String ADDRESS_STATE = "address_state";
  public static final String ADDRESS_CITY = "address_city";
  public static final String POSITION = "position";
  public static final String JERSEY_NUMBER = "jersey_number";
  public static final String INVITATION_CODE = "invitation_code";
  /**
   * These two are gender values to compare against getGender, not keys into data.
   */
  public static final String GENDER_MALE = "male";
  public static final String GENDER_FEMALE = "female";
  public static final String LAST_LOGGED_IN_AT = "last_logged_in_at";
  public static final String DIVISION_ID = "division_id";
  public static final String IS_COMMISSIONER = "is_commissioner";

  public Member(){}

  /**
   * Assigns references rather than copying, so this Member and the source Item share one data map
   * and setters here change the Item's data as well.
   */
  public Member(Item item){
    super();
    this.href = item.href;
    this.data = item.data;
    this.links = item.links;
    this.commands = item.commands;
  }

  /**
   * A missing name reads as "", so callers can call isEmpty or substring on it without a null
   * check.
   */
  public String getFirstName() {
    if (data.get(FIRST_NAME) == null)
      return "";
    else
      return data.get(FIRST_NAME);
  }
  public String getLastName() {
    if (data.get(LAST_NAME) == null)
      return "";
    else
      return data.get(LAST_NAME);
  }
  /**
   * These read hide_address and hide_age, which are separate keys from is_address_hidden and
   * is_age_hidden read by isAddressHidden and isAgeHidden.
   */
  public boolean getHideAddress(){return Boolean.valueOf(data.get(HIDE_ADDRESS));}
  public boolean getHideAge(){return Boolean.valueOf(data.get(HIDE_AGE));}

  /**
   * True when at least one of the five address parts is non-empty; the getters already map missing
   * parts to "", so no null check is needed here.
   */
  public boolean hasAddress() {
    return !TextUtils.isEmpty(getAddressCity()) ||
           !TextUtils.isEmpty(getAddressState()) ||
           !TextUtils.isEmpty(getAddressStreet1()) ||
           !TextUtils.isEmpty(getAddressStreet2()) ||
           !TextUtils.isEmpty(getAddressZip());
  }

  public String getAddressZip() {
    if (data.get(ADDRESS_ZIP) == null)
      return "";
    else
      return data.get(ADDRESS_ZIP);
  }
  public String getAddressStreet1() {
    if (data.get(ADDRESS_STREET1) == null)
      return "";
    else
      return data.get(ADDRESS_STREET1);
  }
  public String getAddressStreet2() {
    if (data.get(ADDRESS_STREET2) == null)
      return "";
    else
      return data.get(ADDRESS_STREET2);
  }
  public String getAddressCity() {
    if (data.get(ADDRESS_CITY) == null)
      return "";
    else
      return data.get(ADDRESS_CITY);
  }
  public String getAddressState() {
    if (data.get(ADDRESS_STATE) == null)
      return "";
    else
      return data.get(ADDRESS_STATE);
  }

  /**
   * Joins the non-empty parts in order street1, street2, city, state, zip; street2 follows street1
   * after a space and every later part after ", ". The separator is added only when something is
   * already in the builder, so missing leading parts leave no stray comma. Example: street1 "S1",
   * street2 "S2", state "ST" gives "S1 S2, ST".
   */
  public String getAddress() {
    StringBuilder builder = new StringBuilder();

    if(!getAddressStreet1().isEmpty()) {
      builder.append(getAddressStreet1());
    }

    if(!getAddressStreet2().isEmpty()) {
      if(builder.length() > 0) {
        builder.append(" ");
      }

      builder.append(getAddressStreet2());
    }

    if(!getAddressCity().isEmpty()) {
      if(builder.length() > 0) {
        builder.append(", ");
      }

      builder.append(getAddressCity());
    }

    if(!getAddressState().isEmpty()) {
      if(builder.length() > 0) {
        builder.append(", ");
      }

      builder.append(getAddressState());
    }

    if(!getAddressZip().isEmpty()) {
      if(builder.length() > 0) {
        builder.append(", ");
      }

      builder.append(getAddressZip());
    }

    return builder.toString();
  }

  public String getGender() {
    if (data.get(GENDER) == null)
      return "";
    else
      return data.get(GENDER);
  }

  /**
   * A missing is_non_player key reads as false, so such a member counts as a player.
   */
  public boolean isPlayer() {
    return !isNonPlayer();
  }
  public boolean isNonPlayer() {
    return Boolean.valueOf(data.get(IS_NON_PLAYER));
  }
  public boolean isManager() {
    return Boolean.valueOf(data.get(IS_MANAGER));
  }
  public boolean isOwner() {
    return Boolean.valueOf(data.get(IS_OWNER));
  }
  public boolean isInvited() {
    return Boolean.valueOf(data.get(IS_INVITED));
  }
  public boolean isInvitable() {
    return Boolean.valueOf(data.get(IS_INVITABLE));
  }
  public boolean isInvitationDeclined() {
    return Boolean.valueOf(data.get(INVITATION_DECLINED));
  }
  /**
   * Unlike the name getters, this and the other plain getters below return null when the key is
   * missing.
   */
  public String getInvivationCode() {
    return data.get(INVITATION_CODE);
  }
  public boolean isActivated() {
    return Boolean.valueOf(data.get(IS_ACTIVATED));
  }
  public boolean isManagerOrOwner() {
    return isManager() || isOwner();
  }
  public boolean isAgeHidden() {
    return Boolean.valueOf(data.get(IS_AGE_HIDDEN));
  }
  public boolean isAddressHidden() {
    return Boolean.valueOf(data.get(IS_ADDRESS_HIDDEN));
  }

  public String getBirthday() {
    return data.get(BIRTHDAY);
  }
  public String getPosition() {
    return data.get(POSITION);
  }
  /**
   * Only an empty or missing position is replaced. The checks run in order, so a member who is
   * both manager and owner gets "Owner", and the manager, owner and non-player flags all win over
   * the plain player label. isNonSportsGroup picks the "Member" wording instead of the "Player"
   * wording.
   */
  public String getPositionWithDefault(boolean isNonSportsGroup) {
    String position = getPosition();

    if (position == null || TextUtils.isEmpty(position)) {
      if (isManager() && !isOwner()) {
        position = "Manager";
      } else if (isOwner()) {
        position = "Owner";
      } else if (isNonPlayer()) {
        position = isNonSportsGroup ? "Non-Member" : "Non-Player";
      } else {
        position = isNonSportsGroup ? "Member" : "Player";
      }
    }

    return position;
  }

  /**
   * A value made only of digits gets a "#" prefix ("12" gives "#12"). Any other non-empty value,
   * such as "A1", is returned unchanged, and a missing or empty value gives "".
   */
  public String getJerseyNumber() {
    String number = data.get(JERSEY_NUMBER);

    if (number != null && !TextUtils.isEmpty(number)) {
      if (TextUtils.isDigitsOnly(number))  {
        number = "#" + number;
      }
    } else {
      number = "";
    }
    return number;
  }

  /**
   * Gives a sortable number with 1000 as the fallback for a missing, empty or unparsable value.
   * "12" gives 12. "#12" splits into "" and "12", so index 1 parses to 12. "12#" splits into just
   * "12", so index 1 throws and the result is 1000. A digits-only value too long for a long also
   * throws and falls back to 1000.
   */
  public long getJerseyNumberAsLong() {

    String number = data.get(JERSEY_NUMBER);

    if (number != null && !TextUtils.isEmpty(number)) {
      if (TextUtils.isDigitsOnly(number)) {
        try {
          return Long.parseLong(number);
        } catch (Exception e){
          return 1000;
        }
      } else if (number.contains("#")){
        try {
          return Long.parseLong(number.split("#")[1].trim());
        }catch (Exception e){
          return 1000;
        }
      }
    }
    return 1000;
  }

    /**
     * trim drops the joining space when either name is empty, so a first name alone gives just
     * that name.
     */
    public String getFullName() {
    return TextUtils.join(" ", new String[]{ (getFirstName() != null ? getFirstName() : ""),
           (getLastName() != null ? getLastName() : "") }).trim();
  }
  /**
   * Falls back to whichever name is present; with both, gives the first initial, ". " and the last
   * name, so "Ab" and "Cd" give "A. Cd".
   */
  public String getShortName() {
    if (TextUtils.isEmpty(getLastName()))
      return getFirstName();
    else if (TextUtils.isEmpty(getFirstName()))
      return getLastName();
    else
      return TextUtils.join(". ", new String[] { getFirstName().substring(0, 1), getLastName() });
  }

  public String getUserId() {
    return data.get(USER_ID);
  }

  public String getTeamId() {
    return data.get(TEAM_ID);
  }

  /**
   * Returns null when the item has no member_photo_file link; otherwise appends the size and a
   * fill crop, 100 by 100 in the overload below.
   */
  public String getThumbnailLink(int width, int height) {
    String photo = getLink("member_photo_file");
    if (photo == null)
      return null;
    return photo + "?width=" + width + "&height=" + height + "&crop=fill";
  }

  public String getThumbnailLink() {
    return getThumbnailLink(100, 100);
  }

  /**
   * A width or height of -1 leaves that dimension out of the query. The first parameter added
   * starts with "?" and later ones with "&".
   */
  public String getPhotoLink(int width, int height, String rootLink) {
    String photo = getLink("member_photo_file");
    if (photo == null)
      return null;

    if (width != -1)
      photo = photo.concat("?width=" + width);
    if (height != -1)
      photo = photo.concat((width != -1 ? "&" : "?") + "height=" + height);
    // Fill crop is used only when both sizes are given. Width 200 with height -1 gives
    // "?width=200&crop=proportional", and both -1 give "?crop=proportional".
    if (width == -1 || height == -1)
      photo = photo.concat((width == -1 && height == -1 ? "?" : "&") + "crop=proportional");
    else
      photo = photo.concat("&crop=fill");

    // rootLink must be non-null, because contains is called on it.
    if (!photo.contains(rootLink))
      photo = rootLink + photo; // Prepend the root link when the photo link lacks it

    return photo;
  }

  public String getPhotoLink(String rootLink) {
    return getPhotoLink(1024, 1024, rootLink);
  }

  public String getLastLoggedInAt() {
    return data.get(LAST_LOGGED_IN_AT);
  }

  public String getDivisionId() {
    return data.get(DIVISION_ID);
  }

  /**
   * Without a division_id this returns false, whatever is_commissioner holds.
   */
  public boolean isCommissioner() {
    if (data.get("division_id") == null)
      return false;
    return Boolean.valueOf(data.get(IS_COMMISSIONER));
  }

  @Override
  public String toString() {
    // A missing name shows as an empty string, but a missing last login time prints as "null".
    return getFirstName() + " " + getLastName() + " member id: " + getId() + " last logged in at " + getLastLoggedInAt();
  }

  public void setTeamId(String id) {
    data.put(TEAM_ID, id);
  }

  public void setFirstName(String value) {
    data.put(FIRST_NAME, value);
  }

  public void setLastName(String value) {
    data.put(LAST_NAME, value);
  }

  public void setGender(String value) {
    data.put(GENDER, value);
  }

  public void setPosition(String value) {
    data.put(Member.POSITION, value);
  }

  /**
   * String.valueOf on a null Boolean stores the text "null", which later reads back as false.
   */
  public void setIsManager(Boolean value) {
    data.put(IS_MANAGER, String.valueOf(value));
  }

  public void setIsOwner(Boolean value) {
    data.put(IS_OWNER, String.valueOf(value));
  }

  public void setBirthday(String value) {
    data.put(Member.BIRTHDAY, value);
  }

  public void setHideAge(Boolean value) {
    data.put(Member.HIDE_AGE, String.valueOf(value));
  }

  public void setHideAddress(Boolean value) {
    data.put(Member.HIDE_ADDRESS, String.valueOf(value));
  }

  public void setIsNonPlayer(Boolean value) {
    data.put(Member.IS_NON_PLAYER, String.valueOf(value));
  }

  public void setAddressStreet1(String value) {
    data.put(Member.ADDRESS_STREET1, value);
  }

  public void setAddressCity(String value) {
    data.put(Member.ADDRESS_CITY, value);
  }

  public void setAddressState(String value) {
    data.put(Member.ADDRESS_STATE, value);
  }

  public void setAddressZip(String value) {
    data.put(Member.ADDRESS_ZIP, value);
  }

  /**
   * value must be non-null. One leading "#" is stripped before storing, so "#7" is stored as "7";
   * a lone "#" is kept as it is. getJerseyNumber adds the "#" back for digit-only values.
   */
  public void setJerseyNumber(String value) {
    String fixedValue = value.startsWith("#") && value.length() > 1 ? value.substring(1, value.length()) : value;
    data.put(Member.JERSEY_NUMBER, fixedValue);
  }

  public boolean isEmailable() {
    return Boolean.valueOf(data.get(IS_EMAILABLE));
  }
  /**
   * True if any one of the email, alert or push flags is "true".
   */
  public boolean isMessagable() {
    return isEmailable() || isAlertable() || isPushable();
  }
  public boolean isAlertable() {
    return Boolean.valueOf(data.get(IS_ALERTABLE));
  }

  public boolean isPushable(){
    return Boolean.valueOf(data.get(IS_PUSHABLE));
  }

  /**
   * Gives the same result as getShortName, built with string concatenation instead of
   * TextUtils.join.
   */
  public String getInitialFirstName() {
    if (TextUtils.isEmpty(getLastName()))
      return getFirstName();
    else if (TextUtils.isEmpty(getFirstName()))
      return getLastName();
    else
      return getFirstName().substring(0, 1) + ". " + getLastName();
  }

  /**
   * Only the last name is checked for emptiness: "Ab" and "Cd" give "Ab C.", and an empty last
   * name returns the first name alone.
   */
  public String getInitialLastName() {
    if (TextUtils.isEmpty(getLastName()))
      return getFirstName();
    else
      return getFirstName() + " " + getLastName().substring(0, 1) + ".";
  }

  public boolean isLeagueOwner() {
    if (data.get(IS_LEAGUE_OWNER) == null)
      return false;
    return Boolean.valueOf(data.get(IS_LEAGUE_OWNER));
  }

  /**
   * Requires the key to be present and its value to parse as true.
   */
  public boolean isSelectableForChat() {
    return data.containsKey(IS_SELECTABLE_FOR_CHAT) && Boolean.valueOf(data.get(IS_SELECTABLE_FOR_CHAT));
  }
}
