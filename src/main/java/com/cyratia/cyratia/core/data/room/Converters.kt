package com.cyratia.cyratia.core.data.room

import androidx.room.TypeConverter
import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus
import com.google.gson.Gson
import org.joda.time.DateTime
import java.math.BigDecimal

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): DateTime? {
        // Stored as epoch milliseconds. Joda builds the DateTime in the default time zone.
        return if (value != null) DateTime(value) else null
    }

    @TypeConverter
    fun dateToTimestamp(date: DateTime?): Long? {
        return date?.millis
    }

    @TypeConverter
    fun listToJson(value: List<String>?): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun jsonToList(value: String): List<String> {
        // Expects a JSON array as written by listToJson. A null list, written as JSON null, reads
        // back as an empty list.
        return Gson().fromJson(value, Array<String>::class.java)?.toList() ?: emptyList()
    }

    /**
     * Flattens the map into its sorted keys and its values, each joined by commas,
     * with the two parts separated by [VALUE_DIVIDER]. A comma inside a key or value is written
     * escaped (see [escape]), so it reads back in place.
     */
    @TypeConverter
    fun fromStringMap(value: Map<String, String>): String {
        // Sorting makes equal maps produce identical strings. For example, {b=2, a=1} becomes
        // "a,b<divider>1,2".
        val sortedMap = value.toSortedMap()
        val sortedKeys = sortedMap.keys.joinToString(VALUE_COMMA) { it.escape() }
        val sortedValues = sortedMap.values.joinToString(VALUE_COMMA) { it.escape() }

        return "$sortedKeys$VALUE_DIVIDER$sortedValues"
    }

    @TypeConverter
    fun toStringMap(value: String): Map<String, String> {
        val split = value.split(VALUE_DIVIDER)
        // An empty map is written with no keys before the divider, and reads back with none.
        val keys = split.getOrNull(0)?.takeIf { it.isNotEmpty() }?.split(VALUE_COMMA)?.map { it.unescape() }
        val values = split.getOrNull(1)?.split(VALUE_COMMA)?.map { it.unescape() }
        val result: MutableMap<String, String> = HashMap()
        // A key with no value at its position reads back as an empty string.
        keys?.forEachIndexed { index, key -> result.put(key, values?.getOrNull(index) ?: VALUE_EMPTY) }

        return result
    }

    // A comma is written as %2C and a percent sign as %25, so no comma inside a key or value splits it.
    private fun String.escape() = replace("%", "%25").replace(VALUE_COMMA, "%2C")

    private fun String.unescape() = replace("%2C", VALUE_COMMA).replace("%25", "%")

    @TypeConverter
    fun fromBigDecimal(value: BigDecimal?): String {
        return value?.toPlainString() ?: ""
    }

    @TypeConverter
    fun toBigDecimal(value: String?): BigDecimal {
        // Null and empty both read back as zero, so a null stored by fromBigDecimal returns as 0.
        return if (value.isNullOrEmpty()) BigDecimal(0.0) else BigDecimal(value)
    }

    @TypeConverter
    fun fromHealthCheckStatus(value: HealthCheckStatus): String {
        return value.serializedName
    }

    @TypeConverter
    fun toHealthCheckStatus(value: String): HealthCheckStatus {
        // An unrecognised stored value reads back as UNKNOWN, as when parsing a questionnaire.
        return HealthCheckStatus.entries.find { it.serializedName == value } ?: HealthCheckStatus.UNKNOWN
    }

    private companion object {
        @Deprecated("")
        const val VALUE_EMPTY = ""
        @Deprecated("")
        const val VALUE_COMMA = ","
        @Deprecated("")
        const val VALUE_DIVIDER = "<divider>"
    }
}
