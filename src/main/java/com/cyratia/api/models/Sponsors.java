/*
 * Holds field-name string constants for sponsor records.
 */
package com.cyratia.api.models;

public class Sponsors {

    public final static String TEAM_ID = "team_id";
    public final static String NAME = "name";
    public final static String URL = "url";
}
