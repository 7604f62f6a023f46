/*
 * Wraps a media group record. Data fields hold the group's name, team, position, privacy, count
 * and format as text, and links hold preview and photo URLs. getGroupMediaLink builds a sized
 * photo URL from a link and prefixes a base URL when needed.
 */
package com.cyratia.api.models.items;

import android.text.TextUtils;

import com.cyratia.api.models.internal.Item;

public class TeamMediaGroup extends Item {

    // data keys
    private static final String NAME = "name";
    private static final String TEAM_ID = "team_id";
    private static final String POSITION = "position";
    private static final String IS_PRIVATE = "is_private";
    private static final String COUNT_TEAM_MEDIA = "count_team_media";
    private static final String SOURCE = "source";
    private static final String MEDIA_FORMAT = "media_format";
    private static final String CREATED_AT = "created_at";
    private static final String UPDATED_AT = "updated_at";

    // link keys
    private static final String PREVIEW_MEDIUM = "preview_medium";
    private static final String PREVIEW_MEDIUM_THUMBNAIL = "preview_medium_thumbnail";

    public boolean isPrivate () { return Boolean.valueOf(data.get(IS_PRIVATE)); }
    /**
     * media_format must be set, or this throws NullPointerException. setIsImages writes "image" or
     * "file", so after it runs exactly one of isPhotos and isFiles is true.
     */
    public boolean isPhotos() { return data.get(MEDIA_FORMAT).equals("image"); }
    public boolean isFiles(){ return data.get(MEDIA_FORMAT).equals("file"); }
    public String getName(){ return data.get(NAME); }
    public String getSource(){ return data.get(SOURCE); }
    /**
     * Position and count must be stored as integer text.
     */
    public int getPosition(){ return Integer.valueOf(data.get(POSITION)); }
    public String getTeamId(){ return data.get(TEAM_ID); }
    public int getCount(){ return Integer.valueOf(data.get(COUNT_TEAM_MEDIA)); }

    /**
     * True only when the thumbnail link is present and non-empty.
     */
    public boolean hasPreviewMediumThumbnail() { return !TextUtils.isEmpty(links.get(PREVIEW_MEDIUM_THUMBNAIL)); }
    public String getPrevieWMedium(){ return links.get(PREVIEW_MEDIUM); }
    public String getPreviewMediumThumbnail(){ return links.get(PREVIEW_MEDIUM_THUMBNAIL); }

    public String getGroupMediaLink(int desiredWidth, int desiredHeight, String baseUrl){
        String url = getLink("team_media_group_photo_file");
        if (null == url) return null;

        String query = "";
        // A value of -1 leaves that dimension out. Each part starts with "&", and the first one is
        // cut off below.
        if (desiredWidth != -1) query = query.concat("&width=" + desiredWidth);
        if (desiredHeight != -1) query = query.concat("&height=" + desiredHeight);

        query = query.concat("&crop=" + "proportional");
        // crop is always added, so substring(1) always has a leading "&" to drop; width 300 with
        // height -1 yields "?width=300&crop=proportional".
        url = url.concat("?" + query.substring(1));

        // A link that already contains baseUrl is kept as it is; otherwise baseUrl is prepended,
        // and baseUrl must be non-null.
        if (!url.contains(baseUrl)) url = baseUrl + url;

        return url;
    }

    public void setName(String name){ data.put(NAME, name); }
    /**
     * Stores "true" or "false", which isPrivate parses back.
     */
    public void setIsPrivate(boolean isPrivate){ data.put(IS_PRIVATE, isPrivate + ""); }
    public void setIsImages(boolean isImages){
        if (isImages) data.put(MEDIA_FORMAT, "image");
        else data.put(MEDIA_FORMAT, "file");
    }
    public void setTeamId(String teamId){ data.put(TEAM_ID, teamId); }
}
