/*
 * Phone number record stored as string values in the inherited data map. Booleans are written as
 * "true" or "false" and parsed back with Boolean.valueOf, so setters and getters round-trip.
 * Several getters replace a missing value with a default: SMS enabled becomes true, the gateway
 * becomes SMS_DEFAULT_GATEWAY, the number becomes "", and the member id becomes -1. The number is
 * formatted for the device locale only when it is read; the stored raw value is left as it was
 * set.
 */
package com.cyratia.api.models.items;

import android.telephony.PhoneNumberUtils;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

import java.util.Locale;

import org.joda.time.DateTime;

@Deprecated
public class PhoneNumber extends Item {

    public PhoneNumber() {
        data = new Data();
    }

    public PhoneNumber(Item item) {
        // Copies references rather than contents, so this object and the source item share the
        // same data map, and a setter called on either one changes both.
        this.href = item.href;
        this.data = item.data;
        this.links = item.links;
        this.commands = item.commands;
    }

    public void setContactId(String contactId) {
        data.put(CONTACT_ID, contactId);
    }

    public String getContactId() {
        return data.get(CONTACT_ID);
    }

    public static final String CONTACT_ID = "contact_id";

    public boolean hasLabel() {
        // False both when the label is missing and when it is an empty string.
        return data.get(LABEL) != null && !data.get(LABEL).isEmpty();
    }

    public String getLabel() {
        return data.get(LABEL);
    }

    public static final String LABEL = "label";

    public boolean isSmsEnabled() {
        // A missing flag counts as enabled. Only a stored value other than "true" turns SMS off.
        return data.get(SMS_ENABLED) == null ? true : Boolean.valueOf(data.get(SMS_ENABLED));
    }

    public static final String SMS_ENABLED = "sms_enabled";

    public boolean isHidden() {
        return Boolean.valueOf(data.get(IS_HIDDEN));
    }

    public static final String IS_HIDDEN = "is_hidden";

    public static final String SMS_DEFAULT_GATEWAY = "other-na";

    public String getSmsGatewayId() {
        // Falls back to SMS_DEFAULT_GATEWAY when no gateway id is stored.
        return data.get(SMS_GATEWAY_ID) == null ? SMS_DEFAULT_GATEWAY : data.get(SMS_GATEWAY_ID);
    }

    public static final String SMS_GATEWAY_ID = "sms_gateway_id";

    public boolean isPreferred() {
        return Boolean.valueOf(data.get(PREFERRED));
    }

    public static final String PREFERRED = "preferred";

    public String getPhoneNumber() {
        if (data.get(PHONE_NUMBER) == null) {
            return "";
        }
        // Formats with the country of the default locale, for example "US". The formatted text is
        // not written back, so setPhoneNumber and this getter can return different strings.
        return PhoneNumberUtils.formatNumber(data.get(PHONE_NUMBER), Locale.getDefault().getCountry());
    }

    public static final String PHONE_NUMBER = "phone_number";

    public void setCreatedAt() {
        // Stores the current time as Joda's ISO-8601 text, using the literal key "created_at".
        data.put("created_at", DateTime.now().toString());
    }

    public String getCreatedAt() {
        return "not added to API yet";
    }

    public void setIsHidden(boolean isHidden) {
        data.put(IS_HIDDEN, String.valueOf(isHidden));
    }

    public void setLabel(String label) {
        data.put(LABEL, label);
    }

    public void setPhoneNumber(String phoneNumber) {
        data.put(PHONE_NUMBER, phoneNumber);
    }

    public void setSmsEnabled(boolean smsEnabled) {
        data.put(SMS_ENABLED, String.valueOf(smsEnabled));
    }

    public void setIsPreferred(boolean isPreferred) {
        data.put(PREFERRED, String.valueOf(isPreferred));
    }

    public void setSmsGatewayId(String smsGatewayId) {
        data.put(SMS_GATEWAY_ID, smsGatewayId);
    }

    public static final String MEMBER_ID = "member_id";

    public void setMemberId(String memberId) {
        data.put(MEMBER_ID, memberId);
    }

    public int getMemberId() {
        // Returns -1 when no member id is stored. For example, the stored string "42" gives 42,
        // while non-numeric text throws NumberFormatException from Integer.parseInt.
        return data.get(MEMBER_ID) == null ? -1 : Integer.parseInt(data.get(MEMBER_ID));
    }

}
