/*
 * Gives typed access to a device record's data by key, with getters for the user id and the
 * registration id; the other key constants name fields of the same record that no getter here
 * reads.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

public class GcmDevice extends Item {
    public static final String ID = "id";
    public static final String REGISTRATION_ID = "registration_id";
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";
    public static final String APP_VERSION = "app_version";
    public static final String USER_ID = "user_id";
    public static final String LAST_REGISTERED_AT = "last_registered_at";

    public String getUserId() {
        return this.data.get(USER_ID);
    }

    public String getRegistrationId() {
        return this.data.get(REGISTRATION_ID);
    }

}
