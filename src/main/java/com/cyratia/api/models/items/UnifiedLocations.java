/*
 * Collects locations from several batches into one list and filters them by team id on demand.
 */
package com.cyratia.api.models.items;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UnifiedLocations {
    /**
     * Grows with each addLocations call. Nothing here removes entries, and duplicates are kept.
     */
    private List<Location> mLocations = new ArrayList<>();

    public void addLocations(List<? extends Location> locations) {
        mLocations.addAll(locations);
    }

    /**
     * Builds a fresh list on each call, in insertion order. Objects.equals lets a null teamId
     * match locations whose team id is null, and no match gives an empty list.
     */
    public List<Location> findLocationsForTeamId(String teamId) {
        List<Location> locations = new ArrayList<>();
        for(Location location : mLocations) {
            if(Objects.equals(location.getTeamId(), teamId)) {
                locations.add(location);
            }
        }
        return locations;
    }
}
