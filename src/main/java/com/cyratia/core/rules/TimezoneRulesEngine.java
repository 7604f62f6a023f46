package com.cyratia.core.rules;

import com.cyratia.api.models.items.Event;
import com.cyratia.api.models.items.Team;

import java.util.TimeZone;

public class TimezoneRulesEngine {
	protected static final String TAG = TimezoneRulesEngine.class.getSimpleName();

	/**
	 *  Rules:
     * 
     *      0. If event is TBD we cannot show timezone.
     *  		- if we don't know the time/timezone, we cannot show
     *
     *		1. If event timezoneIanaName != event sourceTimeZoneIanaName,
     *			- the timezoneIanaName has been modified and needs to be displayed
     *
     *		2. If team's timeZoneIanaName != Phone's timezone
     * 			- the team needs to be displayed in a diff't timezone than the phone
     *
     * 		3. If event timeZoneIanaName != Team's TZ.
     */
	public static boolean shouldDisplayTimezoneForEvent(Event event, Team team) {
		// Checks run in order and the first match wins. Names compare ignoring case, and
		// TimeZone.getDefault() is the device's zone.
		if (event.isTbd()) {
			return false;
		} else if (!event.getTimeZoneIanaName().equalsIgnoreCase(event.getSourceTimeZoneIanaName())) {
			return true;
		} else if (!team.getTimeZoneIanaName().equalsIgnoreCase(TimeZone.getDefault().getID())) {
			return true;
		} else if (!event.getTimeZoneIanaName().equalsIgnoreCase(team.getTimeZoneIanaName())) {
			return true;
		}

		return false;

	}

}
