/*
 * A deprecated CustomDatum variant that stores one league custom field value in the item's string
 * map. Its getters and setters use the same keys, so a value written by a setter is read back by
 * the matching getter. Booleans are stored as "true" or "false" text and read with
 * Boolean.valueOf, which gives false for null or any other text. The field reference lives under
 * "league_custom_field_id", and toString joins the main fields into one line.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.cyratia.api.models.internal.Item;

@Deprecated
public class LeagueCustomDatum extends CustomDatum {

    public static final String KIND = "kind";
    public static final String ID = "id";
    public static final String MEMBER_ID = "member_id";
    public static final String NAME = "name";
    public static final String HELP_TEXT = "help_text";
    public static final String IS_PRIVATE = "is_private";
    public static final String VALUE = "value";
    public static final String CUSTOM_FIELD_ID = "league_custom_field_id";
    private static final String TEAM_CAN_READ = "team_can_read";
    private static final String TEAM_CAN_EDIT = "team_can_edit";


    public LeagueCustomDatum() {
    }

    /**
     * Copies the four references, not their contents, so this object and the source item share the
     * same data map. Setters called here therefore change the source item too.
     */
    public LeagueCustomDatum(Item item) {
        this.href = item.href;
        this.data = item.data;
        this.links = item.links;
        this.commands = item.commands;
    }

    @Override
    public boolean getIsPrivate() {
        return Boolean.valueOf(data.get(IS_PRIVATE));
    }

    @Override
    public String getValue() {
        return data.get(VALUE);
    }

    @Override
    public String getName() {
        return data.get(NAME);
    }

    /**
     * Returns "" instead of null, so callers can compare or switch on the kind without a null
     * check.
     */
    @Override
    public String getKind() {
        String kind = data.get(KIND);

        return kind == null
            ? ""
            : kind;
    }

    @Override
    public String getCustomFieldId() {
        return data.get(CUSTOM_FIELD_ID);
    }

    @Override
    public void setIsPrivate(boolean isPrivate) {
        data.put(IS_PRIVATE, String.valueOf(isPrivate));
    }

    @Override
    public void setCustomFieldId(String customFieldId) {
        data.put(CUSTOM_FIELD_ID, customFieldId);
    }

    @Override
    public void setValue(String value) {
        data.put(VALUE, value);
    }

    @Override
    public void setMemberId(String memberId) {
        data.put(MEMBER_ID, memberId);
    }

    @Override
    public void setName(String name) {
        data.put(NAME, name);
    }

    @Override
    public void setKind(String kind) {
        data.put(KIND, kind);
    }

    @Override
    public void setHelpText(String helpText) {
        data.put(HELP_TEXT, helpText);
    }

    /**
     * A null or empty value short-circuits to false; otherwise only "true", in any letter case,
     * gives true. isTeamEditable applies the same rule to "team_can_edit".
     */
    @Override
    public boolean isTeamReadable() {
        if (TextUtils.isEmpty(this.data.get(TEAM_CAN_READ))) {
            return false;
        }
        return Boolean.valueOf(this.data.get(TEAM_CAN_READ));
    }

    public boolean isTeamEditable() {
        if (TextUtils.isEmpty(this.data.get(TEAM_CAN_EDIT))) {
            return false;
        }
        return Boolean.valueOf(this.data.get(TEAM_CAN_EDIT));
    }

    public String toString(){
        String coolString = "";

        coolString += "Name= "+getName();
        coolString += "  Kind="+getKind();
        coolString += "  isPrivate="+getIsPrivate();
        coolString += "  Value="+getValue();

        coolString += "  isTeamReadable="+isTeamReadable();
        coolString += "  isTeamEditable="+isTeamEditable();



        coolString += "  CustomFieldId="+getCustomFieldId();
        coolString += "  Id="+getId();
        coolString += "  MemberId="+getMemberId();
        return coolString;
    }
}
