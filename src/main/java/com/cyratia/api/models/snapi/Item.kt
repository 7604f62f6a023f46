/*
 * Wraps one entry's named data values and rel/href links, and reads values by name as text,
 * booleans, lists or maps. Each lookup takes the first datum whose name matches. A null data or
 * links list, or a missing key, gives the default or an empty result. toCompatItem copies
 * everything into the mutable internal Item.
 */
package com.cyratia.api.models.snapi

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import org.json.JSONArray
import org.json.JSONException

data class Item(
    val href: String,
    val data: List<Data>?,
    val links: List<Link>?,
    val rel: String
) {

    /**
     * Builds an empty item with blank href and rel and empty data and link lists.
     */
    constructor() : this("", listOf(), listOf(), "")

    operator fun get(key: String, defaultValue: String = ""): String= data?.find { it.name == key }?.value?.toString() ?: defaultValue
    /**
     * A missing key or null value becomes the text "null", which reads as false.
     */
    fun getBoolean(key: String) = data?.find { it.name == key }?.value.toString().toBoolean()
    /**
     * Parses the value as JSON array text and stringifies each element, so [1,"a"] gives
     * ["1","a"]; malformed text prints a stack trace and returns an empty list.
     */
    fun getList(key: String): List<String> {
        val attrAsString = data?.find { it.name == key }?.value?.toString() ?: return listOf()
        val list = mutableListOf<String>()
        try {
            val array = JSONArray(attrAsString)
            val length = array.length()
            for (i in 0 until length) {
                list.add(array.get(i).toString())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return list
    }
    /**
     * Primitive members keep their plain text and nested ones their JSON text, so {"a":1,"b":[2]}
     * gives a to "1" and b to "[2]"; invalid JSON returns an empty map.
     */
    fun getMap(key: String): Map<String, String> {
        val attrAsString = data?.find { it.name == key }?.value?.toString() ?: return mapOf()
        var map: Map<String, String>? = null
        try {
            map = Gson().fromJson(attrAsString, JsonObject::class.java)
                ?.entrySet()?.associate { (k, v) -> k to if (v.isJsonPrimitive) v.asString else v.toString() }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }

        return map ?: mapOf()
    }
    fun getNullableValue(key: String, defaultValue: String? = null): String? = data?.find { it.name == key }?.value?.toString() ?: defaultValue
    fun getLink(name: String) = getNullableLink(name) ?: ""
    fun getNullableLink(name: String) = links?.find { it.rel == name }?.href

    // Converts this item into the internal compat item model
    fun toCompatItem(): com.cyratia.api.models.internal.Item {
        val compatItem = com.cyratia.api.models.internal.Item()
        compatItem.href = href
        // Duplicate names keep the last value here, while get returns the first.
        this.data?.forEach { datum ->
            compatItem.data[datum.name] = datum.value?.toString()
        }
        this.links?.forEach { link ->
            compatItem.links[link.rel] = link.href
        }
        return compatItem
    }
}
