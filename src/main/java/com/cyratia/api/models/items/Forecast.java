/*
 * Weather forecast item that reads temperatures as Float and reads summary, unit and icon text
 * from the inherited data map. Each temperature is null instead of a number when its value is
 * absent.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

public class Forecast extends Item {
    private static final String CURRENT_TEMPERATURE = "current_temperature";
    private static final String HIGH_TEMPERATURE = "high_temperature";
    private static final String LOW_TEMPERATURE = "low_temperature";
    private static final String DAY_SUMMARY = "day_summary";
    private static final String UNIT_TYPE = "unit_type";
    private static final String ICON = "icon";
    private static final String SUMMARY = "summary";

    public Forecast() {
        super();
    }

    public Float getCurrentTemperature() {
        // The null check stops Float.valueOf from being called on a missing value; for example
        // "21.5" gives 21.5f.
        return data.get(CURRENT_TEMPERATURE) == null ? null : Float.valueOf(data.get(CURRENT_TEMPERATURE));
    }

    public Float getHighTemperature() {
        return data.get(HIGH_TEMPERATURE) == null ? null : Float.valueOf(data.get(HIGH_TEMPERATURE));
    }

    public Float getLowTemperature() {
        return data.get(LOW_TEMPERATURE) == null ? null : Float.valueOf(data.get(LOW_TEMPERATURE));
    }

    public String getSummary() {
        // Reads the key "day_summary", which is held in DAY_SUMMARY.
        return data.get(DAY_SUMMARY);
    }

    public String getUnitType() {
        return data.get(UNIT_TYPE);
    }

    public String getIcon() {
        // Reads the key "day_icon", which is written here directly instead of through a constant.
        return data.get("day_icon");
    }
}
