/*
 * Presents a team contact from an item's string data map: names, postal address parts, role flags,
 * messaging channels and invitation state. Defaults differ by field: names and address parts
 * become empty strings when absent so they can be joined, the editable, deletable, invitable and
 * name-visible flags default to true when absent, and role and channel flags default to false.
 * Derived views such as getAddress, getFullName, isMessagable and toString are built from the
 * single-field getters. The Item constructor shares the source's data reference, so setters here
 * change that item's data.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.cyratia.api.models.internal.Item;

@Deprecated
public class Contact extends Item {

    private static final String FIRST_NAME = "first_name";
    private static final String LAST_NAME = "last_name";
    private static final String IS_EDITABLE = "is_editable";
    public static final String IS_MANAGER = "is_manager";
    public static final String IS_OWNER = "is_owner";
    public static final String IS_COMMISSIONER = "is_commissioner";
    private static final String ADDRESS_ZIP = "address_zip";
    private static final String ADDRESS_STREET1 = "address_street1";
    private static final String ADDRESS_STREET2 = "address_street2";
    private static final String ADDRESS_CITY = "address_city";
    private static final String ADDRESS_STATE = "address_state";
    private static final String MEMBER_ID = "member_id";
    private static final String USER_ID = "user_id";
    private static final String HIDE_ADDRESS = "hide_address";
    private static final String INVITATION_CODE = "invitation_code";
    private static final String POSITION = "position";
    private static final String IS_INVITABLE = "is_invitable";
    private static final String IS_ADDRESS_HIDDEN = "is_address_hidden";
    private static final String IS_DELETABLE = "is_deletable";
    private static final String ALLOW_SHARED_ACCESS = "allow_shared_access";
    private static final String IS_EMAILABLE = "is_emailable";
    private static final String IS_ALERTABLE = "is_alertable";
    private static final String IS_PUSHABLE = "is_pushable";

    private static final String ID = "id";
    private static final String TEAM_ID = "team_id";
    private static final String LABEL = "label";
    private static final String DIVISION_ID = "division_id";
    private static final String IS_LEAGUE_OWNER = "is_league_owner";
    private static final String EMAIL_LIMIT = "email_limit";
    private static final String SHOW_NAME = "show_name";

    public Contact() {
        super();
    }

    public Contact(Item original) {
        super();
        href = original.href;
        data = original.data;
        links = original.links;
        commands = original.commands;
    }

    public String getUserId() {
        return data.get(USER_ID);
    }

    public String getFirstName() {
        // Absent names read as empty text, so getFullName always yields a string; with neither
        // name set it is a single space.
        return (data.get(FIRST_NAME) == null) ? "" : data.get(FIRST_NAME);
    }

    public String getLastName() {
        return (data.get(LAST_NAME) == null) ? "" : data.get(LAST_NAME);
    }

    public String getFullName() {
        return getFirstName() + " " + getLastName();
    }

    public boolean hasLabel() {
        return (data.get(LABEL) != null && !data.get(LABEL).isEmpty());
    }

    public String getLabel() {
        return data.get(LABEL);
    }

    public boolean hasAddress() {
        // True when at least one of the five address parts has text.
        return !TextUtils.isEmpty(getAddressCity()) || !TextUtils.isEmpty(getAddressState())
                || !TextUtils.isEmpty(getAddressStreet1()) || !TextUtils.isEmpty(getAddressStreet2())
                || !TextUtils.isEmpty(getAddressZip());
    }

    public String getAddress() {
        // Joins the non-empty parts in the order street 1, street 2, city, state, zip; street 2
        // follows a space and later parts a comma and space, each separator added only when text
        // already precedes it. For example street1 "1 Main", street2 "Apt 2", city "Ames" and zip
        // "50010" with no state give "1 Main Apt 2, Ames, 50010", and a city alone gives just
        // "Ames".
        StringBuilder address = new StringBuilder();
        if (!getAddressStreet1().isEmpty()) {
            address.append(getAddressStreet1());
        }
        if (!getAddressStreet2().isEmpty()) {
            if (address.length() > 0) {
                address.append(" ");
            }
            address.append(getAddressStreet2());
        }
        if (!getAddressCity().isEmpty()) {
            if (address.length() > 0) {
                address.append(", ");
            }
            address.append(getAddressCity());
        }
        if (!getAddressState().isEmpty()) {
            if (address.length() > 0) {
                address.append(", ");
            }
            address.append(getAddressState());
        }
        if (!getAddressZip().isEmpty()) {
            if (address.length() > 0) {
                address.append(", ");
            }
            address.append(getAddressZip());
        }
        return address.toString();
    }

    public boolean getHideAddress() {
        return Boolean.valueOf(data.get(HIDE_ADDRESS));
    }

    public String getAddressZip() {
        return (data.get(ADDRESS_ZIP) == null) ? "" : data.get(ADDRESS_ZIP);
    }

    public String getAddressStreet1() {
        return (data.get(ADDRESS_STREET1) == null) ? "" : data.get(ADDRESS_STREET1);
    }

    public String getAddressStreet2() {
        return (data.get(ADDRESS_STREET2) == null) ? "" : data.get(ADDRESS_STREET2);
    }

    public String getAddressCity() {
        return (data.get(ADDRESS_CITY) == null) ? "" : data.get(ADDRESS_CITY);
    }

    public String getAddressState() {
        return (data.get(ADDRESS_STATE) == null) ? "" : data.get(ADDRESS_STATE);
    }

    public String getMemberId() {
        return data.get(MEMBER_ID);
    }

    public String getInvitationCode() {
        return data.get(INVITATION_CODE);
    }

    public Boolean isInvitable() {
        // A missing flag counts as invitable; only a stored value other than "true" makes it
        // false.
        return data.get(IS_INVITABLE) == null || Boolean.parseBoolean(data.get(IS_INVITABLE));
    }

    public Boolean isInvited() {
        // Invited means only that an invitation code is stored, whatever its value.
        return data.get(INVITATION_CODE) != null;
    }

    public Boolean isActivated() {
        // Activated means a user id is stored for the contact.
        return getUserId() != null;
    }

    public Boolean isEditable() {
        return data.get(IS_EDITABLE) == null || Boolean.parseBoolean(data.get(IS_EDITABLE));
    }

    public Boolean isDeletable() {
        return data.get(IS_DELETABLE) == null || Boolean.parseBoolean(data.get(IS_DELETABLE));
    }

    public void setHasSharedAccess(boolean allowSharedAccess) {
        data.put(ALLOW_SHARED_ACCESS, String.valueOf(allowSharedAccess));
    }

    public void setFirstName(String firstName) {
        data.put(FIRST_NAME, firstName);
    }

    public void setLastName(String lastName) {
        data.put(LAST_NAME, lastName);
    }

    public void setLabel(String label) {
        data.put(LABEL, label);
    }

    public void setAddress(String address) {
        data.put(ADDRESS_STREET1, address);
    }

    public void setAddressCity(String city) {
        data.put(ADDRESS_CITY, city);
    }

    public void setAddressState(String state) {
        data.put(ADDRESS_STATE, state);
    }

    public void setAddressZip(String zip) {
        data.put(ADDRESS_ZIP, zip);
    }

    public boolean isAddresssHidden() {
        // Unlike the permission flags above, a missing value here means the address is not hidden.
        return data.get(IS_ADDRESS_HIDDEN) != null && Boolean.parseBoolean(data.get(IS_ADDRESS_HIDDEN));
    }

    public void setMemberId(String memberId) {
        data.put(MEMBER_ID, memberId);
    }

    public boolean isEmailable() { return Boolean.valueOf(data.get(IS_EMAILABLE)); }

    /**
     * True when any of the email, alert or push flags holds "true"; each absent flag counts as
     * false.
     */
    public boolean isMessagable() {return isEmailable() || isAlertable() || isPushable();}

    public boolean isAlertable() { return Boolean.valueOf(data.get(IS_ALERTABLE)); }

    public boolean isPushable() { return Boolean.valueOf(data.get(IS_PUSHABLE)); }

    /**
     * -1 marks a missing position; non-numeric text throws from Integer.parseInt.
     */
    public int getPosition() { return data.get(POSITION) == null ? -1 : Integer.parseInt(data.get(POSITION)); }

    public boolean isManager() { return Boolean.valueOf(data.get(IS_MANAGER)); }

    public boolean isOwner() { return Boolean.valueOf(data.get(IS_OWNER)); }

    public boolean isCommissioner() { return Boolean.valueOf(data.get(IS_COMMISSIONER)); }

    /**
     * Visible when the key is missing or holds "true"; any other stored value hides the name.
     */
    public boolean isNameVisible() { return data.get(SHOW_NAME) == null || Boolean.valueOf(data.get(SHOW_NAME)); }

    /**
     * Defaults to 1 when no limit is stored; a stored value is parsed as it stands.
     */
    public int getEmailLimit() { return data.get(EMAIL_LIMIT) == null ? 1 : Integer.parseInt(data.get(EMAIL_LIMIT)); }

    @Override
    public String toString() {
        // Calls getPosition, so a non-numeric stored position makes toString throw as well.
        return getFirstName() + " " + getLastName() + " contact id: " + getId() + " member id: " + getMemberId()
                + " isAlertable " + isAlertable() + " isPushable " + isPushable() + " isEmailable " + isEmailable()
                + " UserId " + getUserId() + " Invitation Code " + getInvitationCode() + " isInvitable " + isInvitable()
                + " isInvited " + isInvited() + " Position " + getPosition() + " isActivated " + isActivated();
    }

    public String getTeamId() {
        return data.get(TEAM_ID);
    }

    public String getDivisionId() {
        return data.get(DIVISION_ID);
    }

    public boolean isLeagueOwner() {
        // An absent key gives false, as does a key that is present with a null value.
        if (data.containsKey(IS_LEAGUE_OWNER)) {
            return Boolean.valueOf(data.get(IS_LEAGUE_OWNER));
        }
        return false;
    }

    public boolean hasSharedAccess() {
        return Boolean.parseBoolean(data.get(ALLOW_SHARED_ACCESS));
    }

    public boolean isSelectableForChat() {
        // Read through a literal key, with the same absent-means-false rule as isLeagueOwner.
        if (data.containsKey("is_selectable_for_chat")) {
            return Boolean.valueOf(data.get("is_selectable_for_chat"));
        }
        return false;
    }

    public String getUserFirstName(){
        return data.get("user_first_name");
    }

    public String getUserLastName(){
        String lastName = data.get("user_last_name");
        // The user's last name falls back to empty text, but getUserFirstName returns null when
        // absent, so its callers must check.
        return lastName != null ? lastName : "";
    }

    public String getUserFullName(){
        String firstName = getUserFirstName();
        // Replaces a null first name with empty text before formatting; with neither user name
        // stored the result is a single space.
        return String.format("%s %s", firstName != null ? firstName : "", getUserLastName());
    }
}
