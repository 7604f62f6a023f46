package com.cyratia.api.helpers;

import org.joda.time.DateTime;

import java.util.Date;

/**
 * Date conversions for the item models.
 */
public class DateHelper {

    /**
     * Parses an ISO 8601 date-time such as "2019-10-22T16:29:49Z"; null gives null.
     */
    public static Date toLocalDate(String date) {
        return date != null ? new DateTime(date).toDate() : null;
    }
}
