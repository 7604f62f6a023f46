/*
 * Turns a JSON array of objects, each with a name and a value, into one Data instance by assigning
 * every value under its name. Entries whose name contains "recipient" are dropped. Primitive
 * values become strings, arrays become their JSON text, and null or object values are stored as
 * null.
 */
package com.cyratia.cyratia.api.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.cyratia.cyratia.api.models.snapi.internal.Data
import java.lang.reflect.Type
import java.util.Locale

class DataDeserializer : JsonDeserializer<Data> {
    private val gson = Gson()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Data {
        val data = Data()
        val dataArray = json.asJsonArray
        for (i in 0 until dataArray.size()) {
            val element = dataArray[i].asJsonObject
            val key = element["name"].asString
            // The match ignores case, so a name like "primaryRecipientId" is skipped and nothing
            // is stored for it.
            if (key.lowercase(Locale.getDefault()).contains("recipient")) {
                continue // skip this key
            }

            // An array such as [1,2] is stored as the string "[1,2]". An object value falls to the
            // else branch and is stored as null.
            val value = when {
                element["value"].isJsonNull -> null
                element["value"].isJsonPrimitive -> element["value"].asString
                element["value"].isJsonArray -> {
                    val array = element["value"].asJsonArray
                    gson.toJson(array)
                }
                else -> null
            }
            data[key] = value
        }
        return data
    }
}
