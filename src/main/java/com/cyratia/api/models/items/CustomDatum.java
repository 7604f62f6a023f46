/*
 * Legacy custom field value item that implements CustomDatumAdapter, so callers can treat it like
 * other custom data. Name, value and kind become the adapter's field name, content and type;
 * privacy is parsed from the stored flag; team read and edit access are both fixed at false. One
 * constructor wraps an existing Item by taking over its href, data, links and commands.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

@Deprecated
public class CustomDatum extends Item implements CustomDatumAdapter {
    public static final String MEMBER_ID = "member_id";
    public static final String VALUE = "value";
    public static final String NAME = "name";
    public static final String KIND = "kind";
    public static final String CUSTOM_FIELD_ID = "custom_field_id";
    public static final String IS_PRIVATE = "is_private";
    public static final String ID = "id";
    public static final String HELP_TEXT = "help_text";

    public CustomDatum() {
    }

    /**
     * Takes the source's references directly, so writes made through the setters go into the same
     * data object the source item uses.
     */
    public CustomDatum(Item obj) {
        super();
        this.href = obj.href;
        this.data = obj.data;
        this.links = obj.links;
        this.commands = obj.commands;
    }

    public boolean getIsPrivate() {
        // Boolean.valueOf returns true only for "true" in any letter case; a missing value or any
        // other text reads as false.
        return Boolean.valueOf(data.get(IS_PRIVATE));
    }

    @Override
    public boolean isPrivate() {
        return getIsPrivate();
    }

    @Override
    public boolean isTeamReadable() {
        return false;
    }

    @Override
    public String getValue() {
        return data.get(VALUE);
    }

    @Override
    public String getMemberId() {
        return data.get(MEMBER_ID);
    }

    public String getName() {
        return data.get(NAME);
    }

    /**
     * Returns an empty string instead of null, so getFieldType callers can compare the result
     * without a null check.
     */
    public String getKind() {
        String value = data.get(KIND);
        return value == null ? "" : value;
    }

    @Override
    public String getFieldName() {
        return getName();
    }

    @Override
    public String getFieldContent() {
        return getValue();
    }

    @Override
    public String getFieldType() {
        return getKind();
    }

    /**
     * Like isTeamReadable, always false for this legacy item.
     */
    @Override
    public boolean isTeamEditable() {
        return false;
    }

    public String getCustomFieldId() {
        return data.get(CUSTOM_FIELD_ID);
    }

    public void setIsPrivate(boolean value) {
        data.put(IS_PRIVATE, String.valueOf(value));
    }

    public void setCustomFieldId(String value) {
        data.put(CUSTOM_FIELD_ID, value);
    }

    public void setValue(String value) {
        data.put(VALUE, value);
    }

    public void setMemberId(String value) {
        data.put(MEMBER_ID, value);
    }

    public void setName(String value) {
        data.put(NAME, value);
    }

    public void setKind(String value) {
        data.put(KIND, value);
    }

    public void setHelpText(String value) {
        data.put(HELP_TEXT, value);
    }

    @Override
    public String toString() {
        // Joins labelled fields with two-space separators. Missing fields print as "null", except
        // Kind, which prints as empty, and isPrivate, which prints as false.
        String one = "Name=" + getName();
        String two = "  Kind=" + getKind();
        String three = "  isPrivate=" + getIsPrivate();
        String four = "  Value=" + getValue();
        String five = "  CustomFieldId=" + getCustomFieldId();
        String six = "  Id=" + getId();
        String seven = "  MemberId=" + getMemberId();

        return one+two+three+four+five+six+seven;
    }

}
