/*
 * Holds string constants naming the settings of a team's public site: feature toggles, headline
 * and message text, domain settings, and public contact options.
 */
package com.cyratia.api.models;

public class TeamPublicSites {

    /**
     * Each value is the lower-case, underscore-separated form of its constant's name.
     */
    public final static String ENABLED = "enabled";
    /**
     * The twelve ENABLE_ keys from here through ENABLE_PHOTOS are grouped together;
     * ENABLE_PUBLIC_CONTACT and ENABLE_PUBLIC_EMAIL appear later with the contact options.
     */
    public final static String ENABLE_EVENTS = "enable_events";
    public final static String ENABLE_GAMES = "enable_games";
    public final static String ENABLE_AVAILABILITIES = "enable_availabilities";
    public final static String ENABLE_ASSIGNMENTS = "enable_assignments";
    public final static String ENABLE_MEMBERS = "enable_members";
    public final static String ENABLE_STATISTICS = "enable_statistics";
    public final static String ENABLE_SCHEDULE = "enable_schedule";
    public final static String ENABLE_FILES = "enable_files";
    public final static String ENABLE_MESSAGES = "enable_messages";
    public final static String ENABLE_PAYMENTS = "enable_payments";
    public final static String ENABLE_MARKETPLACE = "enable_marketplace";
    public final static String ENABLE_PHOTOS = "enable_photos";
    public final static String TEAM_HEADLINE = "team_headline";
    public final static String TEAM_MESSAGE = "team_message";
    public final static String SUBDOMAIN = "subdomain";
    public final static String CUSTOM_DOMAIN = "custom_domain";
    public final static String HIDE_OLD_EVENTS = "hide_old_events";
    /**
     * The keys from here down cover public contact and email options and hiding the win-loss
     * record.
     */
    public final static String ENABLE_PUBLIC_CONTACT = "enable_public_contact";
    public final static String ENABLE_PUBLIC_EMAIL = "enable_public_email";
    public final static String PUBLIC_EMAIL_REPLY_TO_LIST = "public_email_reply_to_list";
    public final static String PUBLIC_EMAIL_MANAGER_ONLY = "public_email_manager_only";
    public final static String HIDE_WIN_LOSS_RECORD = "hide_win_loss_record";
}
