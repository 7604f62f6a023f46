/*
 * Upload request fields: team, room and user ids, a link, and a content Uri.
 */
package com.cyratia.cyratia.features.live.events;

import android.net.Uri;

public class LiveImageUploadRequest {
    public String teamId;
    public String roomId;
    public String userId;
    public String link;
    public Uri uri;
}
