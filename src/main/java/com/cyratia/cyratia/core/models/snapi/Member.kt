/*
 * Models a team member's profile, built by fromItem from an Item whose fields are read by
 * snake_case keys as strings, with flags parsed from "true" text. Most derived vals are computed
 * once when the instance is constructed. fullAddress and thumbnailLink are getters, and
 * jerseyNumberAsLong and shortName are lambdas, so these recompute on each use. Builder edits a
 * subset of fields and returns a copy. getPhotoLink swaps the size query stored in memberPhotoLink
 * for another size.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.DeviceMemoryChecker
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Because copy() runs this constructor, every derived val below is recomputed for the copied
 * instance rather than carried over from the original.
 */
data class Member(
        val id: String,
        val firstName: String,
        val isManager: Boolean,
        val isOwner: Boolean,
        val isCommissioner: Boolean,
        val isNonPlayer: Boolean,
        val lastName: String,
        val memberPhotoLink: String,
        val position: String,
        val gender: String,
        val birthday: String,
        val hideAge: Boolean,
        val hideAddress: Boolean,
        val addressStreet1: String,
        val addressStreet2: String,
        val addressCity: String,
        val addressState: String,
        val addressZip: String,
        val jerseyNumber: String,
        val teamId: String,
        val userId: String,
        val isAddressHidden: Boolean,
        val isAgeHidden: Boolean,
        val lastLoggedInAt: String,
        val isActivated: Boolean,
        val isInvitable: Boolean,
        val isInvited: Boolean,
        val invitationDeclined: String,
        val invitationCode: String,
        val divisionId: String,
        val divisionRootId: String,
        val isEmailable: Boolean,
        val isAlertable: Boolean,
        val isPushable: Boolean,
        val isLeagueOwner: Boolean,
        val isSelectableForChat: Boolean,
        val createdAt: String?) {

    val isPlayer: Boolean = !isNonPlayer

    /**
     * isNotEmpty is used rather than isBlank, so a part holding only spaces still counts as an
     * address.
     */
    val hasAddress: Boolean =
            addressStreet1.isNotEmpty()
                    || addressStreet2.isNotEmpty()
                    || addressCity.isNotEmpty()
                    || addressState.isNotEmpty()
                    || addressZip.isNotEmpty()

    /**
     * Uses isBlank, so a link of only whitespace counts as no picture; fromItem yields either ""
     * or a link with a size query.
     */
    val hasPicture: Boolean = !memberPhotoLink.isBlank()

    /**
     * Parts are trimmed; "Ann" and "Lee" give "Ann Lee", and an empty first name leaves a leading
     * space.
     */
    val fullName: String = "${firstName.trim()} ${lastName.trim()}"

    /**
     * Worked cases: "Ann"/"Lee" gives "A. Lee", "Ann"/"" gives "Ann", and both empty falls through
     * to lastName, giving "".
     */
    val initialFirstName: String =
            when {
                firstName.isNotEmpty() and lastName.isNotEmpty() -> "" + firstName.substring(0, 1) + ". " + lastName
                firstName.isNotEmpty() -> firstName
                else -> lastName
            }

    /**
     * Mirror of initialFirstName: "Ann"/"Lee" gives "Ann L.", and ""/"Lee" gives "Lee".
     */
    val initialLastName: String =
            when {
                firstName.isNotEmpty() and lastName.isNotEmpty() -> firstName + " " + lastName.substring(0, 1) + "."
                lastName.isNotEmpty() -> lastName
                else -> firstName
            }

    /**
     * Only strings that parse as a Long get the prefix: "12" gives "#12" and "-3" gives "#-3",
     * while "A1" and "" are returned unchanged.
     */
    val displayableJerseyNumber: String =
            if (jerseyNumber.isEmpty() or (jerseyNumber.toLongOrNull() == null)) {
                jerseyNumber
            } else {
                "#$jerseyNumber"
            }

    /**
     * Exact, case-sensitive comparison; "male" makes both isMale and isFemale false.
     */
    val isMale: Boolean = "Male" == gender

    val isFemale: Boolean = "Female" == gender


    /**
     * Every '#' is removed before parsing, so "#12" gives 12, and an empty or non-numeric jersey
     * gives the fallback 1000; the lambda re-reads jerseyNumber on each call.
     */
    val jerseyNumberAsLong: () -> Long = {
        val jersey: String = jerseyNumber.replace("#", "")
        jersey.toLongOrNull() ?: 1000L
    }

    /**
     * Checks lastName first: "Ann"/"" gives "Ann", ""/"Lee" gives "Lee", and "Ann"/"Lee" gives "A.
     * Lee".
     */
    val shortName: () -> String = {
        when {
            lastName.isEmpty() -> firstName
            firstName.isEmpty() -> lastName
            else ->
                "" + firstName.substring(0, 1) + ". " + lastName
        }
    }

    /**
     * Built fresh on each access. Street lines are joined by a space and later parts by ", ", so
     * "1 Main", "Apt 2", "Town", "ST", "12345" gives "1 Main Apt 2, Town, ST, 12345".
     */
    val fullAddress: String
        get() {
            val address = StringBuilder()

            if (addressStreet1.isNotEmpty()) {
                address.append(addressStreet1)
            }

            if (addressStreet2.isNotEmpty()) {
                // A separator is added only after earlier text, so an address with just a zip
                // yields "12345" without a leading comma.
                if (address.isNotEmpty()) {
                    address.append(" ")
                }
                address.append(addressStreet2)
            }

            if (addressCity.isNotEmpty()) {
                if (address.isNotEmpty()) {
                    address.append(", ")
                }
                address.append(addressCity)
            }

            if (addressState.isNotEmpty()) {
                if (address.isNotEmpty()) {
                    address.append(", ")
                }
                address.append(addressState)
            }

            if (addressZip.isNotEmpty()) {
                if (address.isNotEmpty()) {
                    address.append(", ")
                }
                address.append(addressZip)
            }

            return address.toString()
        }

    companion object {

        /**
         * Pixel sizes written into the width and height query that fromItem appends to the photo
         * link.
         */
        private const val HIGH_RES = 50
        private const val LOW_RES = 20

        /**
         * Flags are true only when the field text is "true", ignoring case; any other text gives
         * false.
         */
        fun fromItem(item: Item): Member {

            val id = item.get("id")
            val firstName = item.get("first_name")
            val isManager = item.get("is_manager").toBoolean()
            val isOwner = item.get("is_owner").toBoolean()
            // A member with an empty division_id is never a commissioner, whatever is_commissioner
            // says.
            val isCommissioner = if (item.get("division_id").isNotEmpty()) item.get("is_commissioner").toBoolean() else false
            val isNonPlayer = item.get("is_non_player").toBoolean()
            val lastName = item.get("last_name")
            val position = item.get("position")
            val teamId = item.get("team_id")
            val userId = item.get("user_id")
            val gender = item.get("gender")
            val birthday = item.get("birthday")
            val jerseyNumber = item.get("jersey_number")
            val addressStreet1 = item.get("address_street1")
            val addressStreet2 = item.get("address_street2")
            val addressCity = item.get("address_city")
            val addressState = item.get("address_state")
            val addressZip = item.get("address_zip")
            val hideAddress = item.get("hide_address").toBoolean()
            val hideAge = item.get("hide_age").toBoolean()
            val isAddressHidden = item.get("is_address_hidden").toBoolean()
            val isAgeHidden = item.get("is_age_hidden").toBoolean()
            val lastLoggedInAt = item.get("last_logged_in_at")
            val isActivated = item.get("is_activated").toBoolean()
            val isInvitable = item.get("is_invitable").toBoolean()
            val isInvited = item.get("is_invited").toBoolean()
            val isEmailable = item.get("is_emailable").toBoolean()
            val isAlertable = item.get("is_alertable").toBoolean()
            val isPushable = item.get("is_pushable").toBoolean()
            val isLeagueOwner = item.get("is_league_owner").toBoolean()
            val divisionId = item.get("division_id")
            val divisionRootId = item.get("division_root_id")
            val invitationDeclined = item.get("invitation_declined")
            val invitationCode = item.get("invitation_code")
            val isSelectableForChat = item.get("is_selectable_for_chat").toBoolean()

            // Assigned to the nullable createdAt parameter; the other string fields are non-null.
            val createdAt = item.get("created_at")


            var memberPhotoLink = ""

            // Smaller photo on low-memory devices
            if (item.getLink("member_photo_file").isNotEmpty()) {
                // A link "…/p" becomes "…/p?width=20&height=20&crop=fill" here, or width and
                // height 50 otherwise; getPhotoLink later cuts at the first '?' to resize it.
                memberPhotoLink = if (DeviceMemoryChecker.isLowMemoryDevice) {
                    item.getLink("member_photo_file") + "?width=$LOW_RES&height=$LOW_RES&crop=fill"
                } else {
                    item.getLink("member_photo_file") + "?width=$HIGH_RES&height=$HIGH_RES&crop=fill"
                }
            }

            // Arguments are positional and many share the String or Boolean type, so they must
            // follow the constructor's order exactly; a swap would still compile.
            return Member(
                    id,
                    firstName,
                    isManager,
                    isOwner,
                    isCommissioner,
                    isNonPlayer,
                    lastName,
                    memberPhotoLink,
                    position,
                    gender,
                    birthday,
                    hideAge,
                    hideAddress,
                    addressStreet1,
                    addressStreet2,
                    addressCity,
                    addressState,
                    addressZip,
                    jerseyNumber,
                    teamId,
                    userId,
                    isAddressHidden,
                    isAgeHidden,
                    lastLoggedInAt,
                    isActivated,
                    isInvitable,
                    isInvited,
                    invitationDeclined,
                    invitationCode,
                    divisionId,
                    divisionRootId,
                    isEmailable,
                    isAlertable,
                    isPushable,
                    isLeagueOwner,
                    isSelectableForChat,
                    createdAt)
        }
    }

    /**
     * Starts from the values of `from`. Fields it has no setter for, such as id, addressStreet2
     * and memberPhotoLink, pass through build unchanged.
     */
    class Builder(val from: Member) {
        private var firstName: String = from.firstName
        private var lastName: String = from.lastName
        private var gender: String = from.gender
        private var position: String = from.position
        private var jerseyNumber: String = from.jerseyNumber
        private var birthday: String = from.birthday
        private var teamId: String = from.teamId
        /**
         * Maps only to addressStreet1.
         */
        private var street: String = from.addressStreet1
        private var city: String = from.addressCity
        private var state: String = from.addressState
        private var zip: String = from.addressZip
        private var hideAddress: Boolean = from.hideAddress
        private var hideAge: Boolean = from.hideAge
        private var isManager: Boolean = from.isManager
        private var isNonPlayer: Boolean = from.isNonPlayer

        /**
         * Each setter returns this so calls can be chained before build().
         */
        fun firstName(firstName: String): Builder {
            this.firstName = firstName
            return this
        }

        fun lastName(lastName: String): Builder {
            this.lastName = lastName
            return this
        }

        fun gender(gender: String): Builder {
            this.gender = gender
            return this
        }

        fun position(position: String): Builder {
            this.position = position
            return this
        }

        fun jerseyNumber(jerseyNumber: String): Builder {
            this.jerseyNumber = jerseyNumber
            return this
        }

        fun birthday(birthday: String): Builder {
            this.birthday = birthday
            return this
        }

        fun teamId(teamId: String): Builder {
            this.teamId = teamId
            return this
        }

        fun street(street: String): Builder {
            this.street = street
            return this
        }

        fun city(city: String): Builder {
            this.city = city
            return this
        }

        fun state(state: String): Builder {
            this.state = state
            return this
        }

        fun zip(zip: String): Builder {
            this.zip = zip
            return this
        }

        fun hideAddress(hide: Boolean): Builder {
            hideAddress = hide
            return this
        }

        fun hideAge(hide: Boolean): Builder {
            hideAge = hide
            return this
        }

        fun isManager(isManager: Boolean): Builder {
            this.isManager = isManager
            return this
        }

        fun isNonPlayer(isNonPlayer: Boolean): Builder {
            this.isNonPlayer = isNonPlayer
            return this
        }

        /**
         * Returns a new Member via copy and leaves `from` untouched, so build can be called
         * repeatedly.
         */
        fun build(): Member {
            return from.copy(firstName = firstName,
                    isManager = isManager,
                    isNonPlayer = isNonPlayer,
                    lastName = lastName,
                    position = position,
                    gender = gender,
                    birthday = birthday,
                    hideAge = hideAge,
                    hideAddress = hideAddress,
                    addressStreet1 = street,
                    addressCity = city,
                    addressState = state,
                    addressZip = zip,
                    jerseyNumber = jerseyNumber,
                    teamId = teamId)
        }
    }

    /**
     * Returns null for a blank birthday, or when neither parse succeeds; runCatching turns parse
     * exceptions into null.
     */
    fun birthdayDateTime(): DateTime? {
        if (birthday.isBlank()) {
            return null
        }

        // When the age is hidden, the month-day pattern "M-dd" (for example "5-17") is tried first
        // and the ISO constructor second; otherwise the order is reversed. This matters when a
        // string could parse both ways.
        return if (hideAge) {
            runCatching { DateTimeFormat.forPattern("M-dd").parseDateTime(birthday) }
                    .getOrNull()
                    ?: runCatching { DateTime(birthday) }
                            .getOrNull()
        } else {
            runCatching { DateTime(birthday) }
                    .getOrNull()
                    ?: runCatching { DateTimeFormat.forPattern("M-dd").parseDateTime(birthday) }
                            .getOrNull()
        }
    }

    /**
     * Recomputed on each access as a 100 by 100 fill-cropped link, or null without a picture.
     */
    val thumbnailLink: String?
        get() = getPhotoLink(100, 100)

    /**
     * A value of -1 leaves that dimension out. For a link "u?width=50&height=50&crop=fill", (80,
     * 60) gives "u?width=80&height=60&crop=fill", (80, -1) gives "u?width=80&crop=proportional",
     * and (-1, -1) gives "u?crop=proportional".
     */
    fun getPhotoLink(widthPx: Int, heightPx: Int): String? {
        if (!hasPicture) return null

        // Drops everything from the first '?', so the size query added by fromItem is replaced
        // rather than stacked; a link without '?' is kept whole.
        var trimmedUrl = memberPhotoLink.substring(0, memberPhotoLink.indexOf('?').takeIf { it != -1 } ?: memberPhotoLink.length)
        if (widthPx != -1) {
            trimmedUrl += "?width=" + widthPx
        }
        if (heightPx != -1) {
            trimmedUrl += (if (widthPx != -1) "&" else "?") + "height=" + heightPx
        }
        if (widthPx != -1 && heightPx != -1) {
            trimmedUrl += "&crop=fill"
        } else {
            // The crop parameter opens the query with '?' only when no width or height was written
            // before it.
            trimmedUrl += (if (widthPx == -1 && heightPx == -1) "?" else "&") + "crop=proportional"
        }
        return trimmedUrl
    }

    /**
     * An explicit position wins. Otherwise the first matching role is used, so an owner who is
     * also a manager shows "Owner", and the player labels depend on isNonSportsGroup.
     */
    fun getPositionWithDefault(isNonSportsGroup: Boolean): String {
        return when {
            position.isNotEmpty() -> position
            isOwner -> "Owner"
            isManager -> "Manager"
            isPlayer -> if (isNonSportsGroup) "Member" else "Player"
            else -> if (isNonSportsGroup) "Non-Member" else "Non-Player"
        }
    }
}
