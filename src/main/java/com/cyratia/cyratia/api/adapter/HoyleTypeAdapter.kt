/*
 * Reads a JSON element into the HoyleObject subtype named by its "type" field, passing the whole
 * object tree to the adapter registered under that name; writing is not supported.
 */
package com.cyratia.cyratia.api.adapter

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.cyratia.cyratia.api.models.hoyle.HoyleObject
import java.io.IOException

class HoyleTypeAdapter(
    private val elementAdapter: TypeAdapter<JsonElement>,
    private val hoyleAdapters: Map<String, TypeAdapter<out HoyleObject>>
) : TypeAdapter<HoyleObject>() {

    override fun write(out: JsonWriter?, value: HoyleObject?) {
        // error() throws IllegalStateException on every call, so this adapter only reads.
        error("Hoyle objects are not written")
    }

    @Throws(IOException::class)
    override fun read(input: JsonReader): HoyleObject? {
        val element = elementAdapter.read(input)
        // A JSON null entry reads as null, as an unknown type does.
        if (element.isJsonNull) return null
        val json: JsonObject = element.asJsonObject
        // Each non-null entry must be a JSON object with a string "type"; if the field is missing,
        // this line throws instead of returning null.
        val type: String = json["type"].asString
        val adapter: TypeAdapter<out HoyleObject> = hoyleAdapters[type] ?: return null
        // fromJsonTree reads the object that was already parsed, so the subtype adapter sees every
        // field, including "type".
        return adapter.fromJsonTree(json)
    }
}
