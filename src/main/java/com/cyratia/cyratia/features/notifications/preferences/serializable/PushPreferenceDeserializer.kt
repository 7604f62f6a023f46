/*
 * Turns a JSON object into a PushPreference in two passes: a plain Gson fills the annotated
 * fields, then the presence of the "media" key decides the transient hasMediaPreference flag,
 * which ordinary Gson parsing cannot set.
 */
package com.cyratia.cyratia.features.notifications.preferences.serializable

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class PushPreferenceDeserializer : JsonDeserializer<PushPreference> {

        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): PushPreference {
            // A fresh Gson without this adapter registered is used, so parsing here does not call
            // back into this deserializer.
            val pushPreference = Gson().fromJson(json.asJsonObject, PushPreference::class.java)
            try {
                // A missing "media" key defaults media to on.
                when (json.asJsonObject.has("media")) {
                    true -> pushPreference.hasMediaPreference = true
                    false -> {
                        pushPreference.media = true
                        pushPreference.hasMediaPreference = false
                    }
                }
            } catch (e: IllegalArgumentException) {
            }
            return pushPreference
        }

}
