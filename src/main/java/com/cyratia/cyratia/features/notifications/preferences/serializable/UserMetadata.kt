/*
 * Holds a user's metadata: push preferences keyed by string, a profile label and a persona.
 * Reading goes through getUserMetaDataFromJson, which registers PushPreferenceDeserializer so each
 * parsed preference gets hasMediaPreference set. Writing goes through userMetadataAsString, which
 * leaves out the transient flag.
 */
package com.cyratia.cyratia.features.notifications.preferences.serializable

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.cyratia.cyratia.core.models.snapi.UserTslMetadata

import java.io.Serializable

/**
 *  Java representation of player tsl metadata.
 */
class UserMetadata : Serializable {

    @SerializedName("push_preferences")
    var pushPreferences: HashMap<String, PushPreference>? = HashMap()

    @SerializedName("profile_extra_label")
    var profileExtraLabel: String? = null

    @SerializedName("persona")
    var persona: String? = null


    /**
     * Creates an empty preferences map if none is set.
     */
    fun initPushPreferences() {
        // An explicit JSON null for "push_preferences" leaves this null even though the field
        // starts as an empty map.
        if (pushPreferences == null) {
            pushPreferences = HashMap()
        }
    }

    /**
     * Any exception while serializing yields an empty string rather than propagating to the
     * caller.
     */
    val userMetadataAsString: String
        get() = try {
            val gson = GsonBuilder().enableComplexMapKeySerialization().create()
            val type = object : TypeToken<UserMetadata>() {}.getType()
            gson.toJson(this, type)
        } catch (e: Exception) {
            ""
        }

    companion object {

        fun getUserMetaDataFromJson(userTslMetadata: UserTslMetadata): UserMetadata {
            val gson = GsonBuilder().registerTypeAdapter(PushPreference::class.java, PushPreferenceDeserializer()).create()
            val type = object : TypeToken<UserMetadata>() {}.getType()
            return gson.fromJson(userTslMetadata.metadata, type)
        }
    }
}
