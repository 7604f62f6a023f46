/*
 * Division item whose getters read name, parent, root, location, sport and league fields as
 * strings from the inherited data map. It also parses the archived, ancestor-archived and disabled
 * flags and builds a sized thumbnail URL from the logo link. getType is overridden so the type
 * comes from the data map.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

public class Division extends Item {
    private static final String NAME = "name";
    private static final String IS_DISABLED = "is_disabled";
    private static final String PARENT_ID = "parent_id";
    private static final String IS_ARCHIVED = "is_archived";
    private static final String IS_ANCESTOR_ARCHIVED = "is_ancestor_archived";
    private static final String ROOT_ID = "root_id";
    private static final String COUNTRY = "country";
    private static final String POSTAL_CODE = "postal_code";
    private static final String TIME_ZONE = "time_zone";
    private static final String SPORT_ID = "sport_id";
    private static final String SEASON_NAME = "season_name";
    private static final String LEAGUE_NAME = "league_name";
    private static final String LEAGUE_URL = "league_url";
    private static final String TYPE = "type";

    public Division() {
    }

    public String getName() {
        return data.get(NAME);
    }

    @Override
    public String getType() {
        return data.get(TYPE);
    }

    public String getParentId() {
        return data.get(PARENT_ID);
    }

    public String getRootId() {
        return data.get(ROOT_ID);
    }

    public String getCountry() {
        return data.get(COUNTRY);
    }

    public String getPostalCode() {
        return data.get(POSTAL_CODE);
    }

    public String getTimeZone() {
        return data.get(TIME_ZONE);
    }

    public String getSportId() {
        return data.get(SPORT_ID);
    }

    public String getSeasonName() {
        return data.get(SEASON_NAME);
    }

    public String getLeagueName() {
        return data.get(LEAGUE_NAME);
    }

    public String getLeagueUrl() {
        return data.get(LEAGUE_URL);
    }

    public boolean isArchived() {
        // A missing value and the literal text "null" both count as not archived; any other value
        // is archived only when it reads "true" in any letter case.
        return data.get(IS_ARCHIVED) == null || data.get(IS_ARCHIVED).equals("null") ?
                false : Boolean.valueOf(data.get(IS_ARCHIVED));
    }

    public boolean isAncestorArchived() {
        // There is no explicit null check here, but Boolean.valueOf already gives false for null
        // and for any text other than "true".
        return Boolean.valueOf(data.get(IS_ANCESTOR_ARCHIVED));
    }

    public boolean isDisabled() { return Boolean.valueOf(data.get(IS_DISABLED));}

    /**
     * Appends width, height and crop=fill as query parameters to the logo link, so width 100 and
     * height 50 give link?width=100&height=50&crop=fill. The "?" is always added. Returns null
     * when the item has no such link.
     */
    public String getThumbnailLink(int width, int height) {
        String link = getLink("division_logo_photo_file");

        if (link == null) {
            return null;
        }

        return link + "?width=" + width + "&height=" + height + "&crop=fill";
    }
}
