/*
 * String map of links keyed by name, read through getLink on Item and Collection; the constants
 * give the key names of several common entries.
 */
package com.cyratia.cyratia.api.models.snapi.internal;

import java.io.Serializable;
import java.util.HashMap;

public class Links extends HashMap<String, String> implements Serializable {
    public static final String INVOICE_RECIPIENT_PHOTO_FILE = "invoice_recipient_photo_file";
    public static final String MESSAGES = "messages";
    public static final String TEAM_MEDIA = "team_media";
    public static final String TEAM_MEDIA_GROUPS = "team_media_groups";
    public static final String VIEW_PHOTOS = "viewPhotos";
}
