/*
 * Read-only view of a partner preference record. Each getter looks up one key in the inherited
 * data map, and the key names are kept as public constants beside them. The partner name falls
 * back to an empty string, and the two flags are parsed as booleans. A separate items list can be
 * read whole or one element at a time.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

import java.io.Serializable;
import java.util.List;

/**
 * Partners preferences
 * 
 */
public class PartnersPreference extends Item implements Serializable {

    private List<Item> items;  
    
    public List<Item> get() {
         return items;
    }

    public Item get(int position) {
         // Delegates to List.get, so a position outside 0..size()-1 throws
         // IndexOutOfBoundsException.
         return items.get(position);
    }

    public static final String ID = "id";

    public String getPartnerId() {
        return data.get(PARTNER_ID);
    }

    public static final String PARTNER_ID = "partner_id";

    public String getPartnerName() {
        // A missing name becomes "" rather than null, so callers can show it as text without a
        // null check.
        return data.get(PARTNER_NAME) == null ? "" : data.get(PARTNER_NAME);
    }

    public static final String PARTNER_NAME = "partner_name";

    public String getUserId() {
        return data.get(USER_ID);
    }

    public static final String USER_ID = "user_id";

    public boolean getUserIsPartner() {
        // Boolean.valueOf is true only for "true" in any letter case, so a missing or other value
        // reads as false.
        return Boolean.valueOf(data.get(USER_IS_PARTNER));
    }

    public static final String USER_IS_PARTNER = "user_is_partner";

    public boolean getCanDisplayPartner() {
        return Boolean.valueOf(data.get(CAN_DISPLAY_PARTNER));
    }

    public static final String CAN_DISPLAY_PARTNER = "can_display_partner";

}
