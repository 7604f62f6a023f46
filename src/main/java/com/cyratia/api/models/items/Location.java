/*
 * Editable place record backed by the inherited data store, with getters and setters for name,
 * address, notes, URL, team and coordinates. It starts empty or takes over an existing Item's
 * parts, and coordinates are stored as strings but range-checked when read back.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Data;
import com.cyratia.api.models.internal.Item;

@Deprecated
public class Location extends Item {
    public static final String ID = "id";
    public static final String TEAM_ID = "team_id";
    private static final String DIVISION_ID = "division_id";
    private static final String IS_DELETABLE = "is_deletable";
    public static final String NAME = "name";
    public static final String ADDRESS = "address";
    public static final String NOTES = "notes";
    public static final String URL = "url";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String PHONE = "phone";

    public Location() {
        this.data = new Data();
    }

    /**
     * Copies references, not contents: the new Location shares the same data, links and commands
     * objects, so its setters also change the source Item.
     */
    public Location(Item item) {
        this.href = item.href;
        this.data = item.data;
        this.links = item.links;
        this.commands = item.commands;
    }

    public String getName() {
        return this.data.get(NAME);
    }

    public String getAddress() {
        return this.data.get(ADDRESS);
    }

    public String getAddressForDisplay() {
        String address = this.data.get(ADDRESS);

        // Null or empty gives "No Address"; a whitespace-only address is returned as is.
        return address != null && !address.isEmpty() ? address : "No Address";
    }

    public String getNotes() {
        return this.data.get(NOTES);
    }

    public String getLink() {
        return this.data.get(URL);
    }

    public String getTeamId() { return this.data.get(TEAM_ID);}

    public void setTeamId(String teamId) { this.data.put(TEAM_ID, teamId);}

    public void setName(String value) {
        this.data.put(NAME, value);
    }

    public void setNotes(String value) {
        this.data.put(NOTES, value);
    }

    public void setLink(String value) {
        this.data.put(URL, value);
    }

    public void setAddress(String address) {
        this.data.put(ADDRESS, address);
    }

    public String getDivisionId() { return this.data.get(DIVISION_ID); }

    /**
     * Any non-null division_id, even an empty string, counts as a division location.
     */
    public boolean isDivisionLocation() {
        return this.getDivisionId() != null;
    }

    public boolean isDeletable() {
        // A missing flag means not deletable; otherwise only "true" in any case gives true.
        return this.data.get(IS_DELETABLE) == null ? false : Boolean.valueOf(this.data.get(IS_DELETABLE));
    }

    /**
     * No range check on write: setLatitude(100) stores "100.0", and getLatitude then returns null.
     */
    public void setLatitude(double latitude) {
        data.put(LATITUDE, Double.toString(latitude));
    }

    public Double getLatitude() {
        if (this.data.containsKey(LATITUDE) && this.data.get(LATITUDE) != null) {
            Double latitude = Double.valueOf(data.get(LATITUDE));
            // Keeps values from -90 to 90 inclusive and gives null outside that; a non-numeric
            // string throws NumberFormatException, as nothing catches it, and NaN passes because
            // both comparisons are false.
            if (!(latitude > 90) && !(latitude < -90)) {
                return latitude;
            }
        }
        return null;
    }

    public void setLongitude(double longitude) {
        data.put(LONGITUDE, Double.toString(longitude));
    }

    public Double getLongitude() {
        if (this.data.containsKey(LONGITUDE) && this.data.get(LONGITUDE) != null) {
            Double longitude = Double.valueOf(data.get(LONGITUDE));
            // Same rule with bounds -180 to 180: 180.0 is returned, 180.5 gives null.
            if (!(longitude > 180) && !(longitude < -180)) {
                return longitude;
            }
        }
        return null;
    }
}
