/*
 * Item models one entry of a collection-style response: a list of property/value Data entries plus
 * rel/href links. Every lookup scans the list and uses the first entry whose property matches the
 * key, converting its value with toString. getList and getMap then parse that text as JSON, and
 * toCompatItem copies everything into the internal Item model.
 */
package com.cyratia.cyratia.api.models.snapi

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.json.JSONArray
import org.json.JSONException

data class Item(
        val href: String = "",
        val data: List<Data>? = listOf(),
        val links: List<Link>? = listOf(),
        val rel: String = ""
) {
    /**
     * A missing key or a null value both yield defaultValue, which is an empty string unless the
     * caller gives one.
     */
    operator fun get(key: String, defaultValue: String = "") = data?.find { it.property == key }?.value?.toString() ?: defaultValue
    fun getBoolean(key: String): Boolean {
        // With no match, the null value becomes the text "null", so the result is false; only a
        // case-insensitive "true" gives true.
        return data?.find { it.property == key }?.value.toString().toBoolean()
    }

    fun getList(key: String): List<String> {
        data?.find { it.property == key }?.value?.toString()?.let { jsonString ->
            val list = ArrayList<String>()
            try {
                // Each element is turned into text, so ["a",1] gives "a" and "1"; malformed text
                // prints a stack trace and returns an empty list.
                val jsonArray = JSONArray(jsonString)
                for (i in 0 until jsonArray.length()) {
                    list.add(jsonArray.get(i).toString())
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return list
        }
        return emptyList()
    }

    fun getMap(key: String): Map<String, String> {
        data?.find { it.property == key }?.value?.toString()?.let { jsonMapString ->
            try {
                val data: JsonObject? = Gson().fromJson(jsonMapString, JsonObject::class.java)

                // A null parse result falls through to the empty map below.
                if (data != null) {
                    // Primitives are unwrapped and nested values kept as JSON text, so
                    // {"a":1,"b":{"c":2}} gives a to "1" and b to "{"c":2}".
                    return data.entrySet().associate { (k, v) -> k to if (v.isJsonPrimitive) v.asString else v.toString() }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }
        }
        return emptyMap()
    }

    /**
     * Same lookup as get, but the default is null, so callers can tell a missing value apart.
     */
    fun getNullableValue(key: String, defaultValue: String? = null) =
            data?.find { it.property == key }?.value?.toString() ?: defaultValue

    /**
     * Uses the first link whose rel matches, or an empty string when none does.
     */
    fun getLink(name: String) = getNullableLink(name) ?: ""

    fun getNullableLink(name: String) =
            links?.find { it.rel == name }?.href

    // Converts this item into the legacy internal item model
    fun toCompatItem(): com.cyratia.cyratia.api.models.snapi.internal.Item {
        val item = com.cyratia.cyratia.api.models.snapi.internal.Item()
        item.href = href
        // Values are stored as text keyed by property, and a null value stays null.
        data?.forEach { entry ->
            item.data[entry.property] = entry.value?.toString()
        }
        links?.forEach { link ->
            item.links[link.rel] = link.href
        }
        return item
    }
}
