/*
 * Calendar comparisons for Joda DateTime values and epoch milliseconds. Each check is made in the
 * device's default time zone, through DateUtils or a DateTime built without an explicit zone.
 * Callers pass the DateTime values they already hold, and the checks share no state.
 */
package com.cyratia.cyratia.api.helpers

import android.text.format.DateUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import java.util.Date

object DateHelper {
    @JvmStatic
    fun isToday(date: Long): Boolean {
        return DateUtils.isToday(date)
    }

    @JvmStatic
    fun isTomorrow(date: DateTime): Boolean {
        // Subtracting 86,400,000 ms moves a time tomorrow at 09:00 to today at 09:00, which
        // DateUtils.isToday then accepts.
        return DateUtils.isToday(date.millis - 24 * 60 * 60 * 1000)
    }

    @JvmStatic
    fun isYesterday(date: DateTime?): Boolean {
        val yesteday = DateTime().minusDays(1)
        // The date-only comparator ignores the time of day, so any moment within the previous
        // calendar day compares equal.
        return DateTimeComparator.getDateOnlyInstance().compare(yesteday, date) == 0
    }

    fun isAM(date: DateTime): Boolean {
        return date.hourOfDay < 12
    }

    fun isSameHalfDay(date1: DateTime, date2: DateTime): Boolean {
        return isAM(date1) == isAM(date2)
    }

    @JvmStatic
    fun isSameWeek(date1: DateTime, date2: DateTime): Boolean {
        // Comparing weekyear rather than year keeps ISO week 1 together when it spans the new
        // year, because a late-December day in week 1 belongs to the next weekyear.
        return date1.weekOfWeekyear().get() == date2.weekOfWeekyear().get() &&
            date1.weekyear().get() == date2.weekyear().get()
    }

    @JvmStatic
    fun isSameYear(date1: DateTime, date2: DateTime): Boolean {
        return date1.year().get() == date2.year().get()
    }

    fun isInFuture(date: Date?): Boolean = DateTime(date).isAfter(DateTime.now())
}
