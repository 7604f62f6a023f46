/*
 * Subscription plan record. Feature flags, prices and the plan type are read as strings from the
 * inherited data map. The feature flags are parsed with Boolean.valueOf, so a missing key reads as
 * false. Many key constants have no getter here and serve only as names for the stored fields. The
 * type checks isTrial and isFree, and getMemberLimit, read their values with no fallback, so they
 * expect those keys to be present.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

import java.io.Serializable;

@Deprecated
public class Plan extends Item implements Serializable {

    public String getName() {
        return data.get(NAME);
    }

    public static final String NAME = "name";

    public boolean getHasAvailabilities() {
        // Boolean.valueOf returns true only for "true" in any letter case; any other text, or a
        // missing value, gives false.
        return Boolean.valueOf(data.get(HAS_AVAILABILITIES));
    }

    public static final String HAS_AVAILABILITIES = "has_availabilities";

    public boolean getHasPayments() {
        return Boolean.valueOf(data.get(HAS_PAYMENTS));
    }

    public static final String HAS_PAYMENTS = "has_payments";

    public boolean getHasTeamMedia() {
        return Boolean.valueOf(data.get(HAS_TEAM_MEDIA));
    }

    public static final String HAS_TEAM_MEDIA = "has_team_media";

    public boolean getHasTracking() {
        return Boolean.valueOf(data.get(HAS_TRACKING));
    }

    public static final String HAS_TRACKING = "has_tracking";

    public boolean getHasAssignments() {
        return Boolean.valueOf(data.get(HAS_ASSIGNMENTS));
    }

    public static final String HAS_ASSIGNMENTS = "has_assignments";

    public boolean getHasTextMessaging() {
        return Boolean.valueOf(data.get(HAS_TEXT_MESSAGING));
    }

    public static final String HAS_TEXT_MESSAGING = "has_text_messaging";

    public static final String ID = "id";

    public static final String TYPE = "type";


    public static final String HAS_AD_FREE = "has_ad_free";

    public static final String HAS_UNLIMITED_MEMBERS = "has_unlimited_members";

    public static final String HAS_WEATHER = "has_weather";

    public static final String HAS_ROSTER_PHOTOS = "has_roster_photos";

    public static final String HAS_SSL_SECURITY = "has_ssl_security";

    public static final String HAS_PAYPAL = "has_paypal";

    public boolean getIsPaidPlan() {
        // The paid status is taken from the has_ad_free flag, not from the plan type or the price.
        return Boolean.valueOf(data.get(HAS_AD_FREE));
    }

    public static final String HAS_STATISTICS = "has_statistics";

    public boolean getHasStatistics() {
        return Boolean.valueOf(data.get(HAS_STATISTICS));
    }

    public static final String HAS_HIDE_MARKETPLACE_TAB = "has_hide_marketplace_tab";

    public static final String HAS_EXTERNAL_MAIL = "has_external_mail";

    public static final String HAS_CUSTOM_DOMAIN = "has_custom_domain";

    public static final String HAS_RSS = "has_rss";

    public static final String HAS_TEAM_COLORS = "has_team_colors";

    public static final String HAS_TEAM_LOGO = "has_team_logo";

    public static final String PLAN_TYPE = "plan_type";

    public String getPlanType() {
        return data.get(PLAN_TYPE);
    }

    public static final String PLATFORM = "platform";

    public String getPlatform() {
        return data.get(PLATFORM);
    }


    public static final String MONTHLY_PRICE = "monthly_price";

    public static final String MONTHLY_PRICE_DESCRIPTION = "monthly_price_description";

    public static final String PLATFORM_VERSION = "platform_version";

    public static final String UPLOAD_QUOTA_IN_MB = "upload_quota_in_mb";

    public String getMonthlyPriceAsString() {
        // Returns the raw stored text, which may differ from the parsed number below.
        return data.get(MONTHLY_PRICE);
    }

    public Double getMonthlyPrice() {
        try {
            // Any parse failure becomes 0.0. This includes a missing value, where
            // Double.valueOf(null) throws NullPointerException, and text such as "abc". For
            // example, "9.99" gives 9.99, but a result of 0.0 cannot tell a zero price apart from
            // a missing one.
            return Double.valueOf(data.get(MONTHLY_PRICE));
        } catch (Exception e) {
            return 0.0;
        }
    }

    public boolean isTrial() {
        // Matches "trial" with case kept, while isFree ignores case, so "Trial" is not a trial but
        // "FREE" is free. Both expect plan_type to be present, since calling equals on a null
        // throws NullPointerException.
        return getPlanType().equals("trial");
    }

    public boolean isFree() {
        return getPlanType().equalsIgnoreCase("free");
    }

    public static final String HAS_CUSTOM_FIELDS = "has_custom_fields";

    public static final String HAS_OFF_SEASON = "has_off_season";

    public static final String HAS_SPONSORSHIPS = "has_sponsorships";

    public boolean getHasSponsorships() {
        return Boolean.valueOf(data.get(HAS_SPONSORSHIPS));
    }

    public static final String HAS_CLUBS = "has_clubs";

    public static final String HAS_SEASONS = "has_seasons";

    public static final String ANNUAL_PRICE = "annual_price";

    public String getAnnualPrice() {
        // Unlike the monthly price, the annual price is returned only as raw text and is never
        // parsed.
        return data.get(ANNUAL_PRICE);
    }

    public boolean getHasUnlimitedMembers() {
        // Without the key the answer is false; otherwise the stored text is parsed with
        // Boolean.valueOf.
        if (!data.containsKey(HAS_UNLIMITED_MEMBERS)) return false;
        return Boolean.valueOf(data.get(HAS_UNLIMITED_MEMBERS));
    }

    public static final String MEMBER_LIMIT = "member_limit";

    public int getMemberLimit() {
        // Has no fallback: a missing or non-numeric limit throws NumberFormatException instead of
        // returning a sentinel.
        return Integer.valueOf(data.get(MEMBER_LIMIT));
    }

    /**
     * These later keys are private, so callers can reach them only through their getters.
     */
    private static final String HAS_EVENT_LINEUP = "has_event_lineup";

    public boolean hasEventLineup() {
        if (!data.containsKey(HAS_EVENT_LINEUP)) return false;
        return Boolean.valueOf(data.get(HAS_EVENT_LINEUP));
    }

    private static final String HAS_TEAM_CHAT = "has_team_chat";

    public boolean getHasTeamChat() {
        return Boolean.valueOf(data.get(HAS_TEAM_CHAT));
    }

    private static final String HAS_TSL = "has_tsl";

    public boolean getHasTsl() {
        return Boolean.valueOf(data.get(HAS_TSL));
    }
}
