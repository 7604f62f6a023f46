package com.cyratia.cyratia.features.notifications.preferences.serializable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * This class is the information that can be parsed into tslpreferences that easily and also easily send out to the back end.
 */
class PushPreference : Serializable {
    /**
     * Keys missing from the JSON keep these defaults, because Gson builds the object through the
     * no-argument constructor.
     */
    @SerializedName("score")
    var pushScore = true

    @SerializedName("game_starting")
    var pushGameStarting = true

    @SerializedName("media")
    var media = false

        /**
         * Flag to determine if the media property above is set for the user. It is transient,
         * so it is never serialized.
         */
    @Transient
    var hasMediaPreference = false

    @SerializedName("locker_room")
    var pushTeamChat = true

    @SerializedName("chat")
    var pushGameEventChat = false

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("score_frequency")
    var scoreFrequency = 0
}
