/*
 * Turns a JSON object with a name and a value into Data, flattening the value to a string:
 * primitives keep their own text, while arrays and objects are written back out as JSON text.
 */
package com.cyratia.api.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.cyratia.api.models.snapi.Data
import java.lang.reflect.Type

class SnapiDataDeserializer : JsonDeserializer<Data> {

  /**
   * A plain Gson with no adapters registered, used only to turn nested arrays and objects back
   * into JSON text.
   */
  private val gson = Gson()

  override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Data =
          json?.asJsonObject?.run {
            // A missing name makes get return null and asString fail, so every object must carry a
            // name.
            val name = get("name").asString
            var value: String? = null
            val jsonElement = get("value")
            // Any name containing recipient in any case, such as RecipientEmail, yields a null
            // value even when one is present; run is inline, so this return leaves deserialize
            // directly.
            if (name.contains("recipient", ignoreCase = true)) return Data(name, null)
            if (jsonElement != null && !jsonElement.isJsonNull) {
              when {
                // A primitive such as 42 or true becomes "42" or "true"; an absent or JSON null
                // value leaves value null.
                jsonElement.isJsonPrimitive -> value = jsonElement.asString
                jsonElement.isJsonArray -> value = gson.toJson(jsonElement.asJsonArray)
                jsonElement.isJsonObject -> value = gson.toJson(jsonElement.asJsonObject)
              }
            }

            Data(name, value)
          } ?: throw IllegalStateException("Failed to deserialize object: $json")
}
