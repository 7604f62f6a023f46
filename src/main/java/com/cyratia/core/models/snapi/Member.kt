/*
 * Turns a server `Item` into an immutable member record and derives display values from it.
 * `fromItem` reads each field by key and turns flag strings into booleans with `toBoolean`, where
 * only "true" in any letter case gives true. It also attaches a sizing query to the photo link.
 * The derived vals in the class body are computed once at construction, while `fullAddress`,
 * `birthdayDateTime` and `getPhotoLink` recompute on every call. `Builder` starts from an existing
 * member, lets callers replace a subset of editable fields, and `build` returns a copy that keeps
 * every other field from the source.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Only the constructor parameters take part in `equals`, `hashCode` and `copy`; the vals declared
 * in the body are recalculated whenever `copy` runs the constructor.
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
    val isSelectableForChat: Boolean
) {

    companion object {
        /**
         * Square edge length in pixels used for the photo query on low-memory devices; `HIGH_RES`
         * is used on other devices.
         */
        private const val LOW_RES = 20
        private const val HIGH_RES = 50

        fun fromItem(item: Item): Member {
            // For example, a link "L" on a low-memory device becomes
            // "L?width=20&height=20&crop=fill". An empty link stays empty, which makes
            // `hasPicture` false.
            val memberPhotoLink = if (item.getLink("member_photo_file").isNotEmpty()) {
                if (CoreApplication.isLowMemoryDevice) {
                    item.getLink("member_photo_file") + "?width=$LOW_RES&height=$LOW_RES&crop=fill"
                } else {
                    item.getLink("member_photo_file") + "?width=$HIGH_RES&height=$HIGH_RES&crop=fill"
                }
            } else {
                ""
            }

            val id = item.get("id")
            val firstName = item.get("first_name")
            val isManager = item.get("is_manager").toBoolean()
            val isOwner = item.get("is_owner").toBoolean()

            // The commissioner flag only counts for members that belong to a division.
            val isCommissioner = if (item.get("division_id").isNotEmpty()) {
                item.get("is_commissioner").toBoolean()
            } else {
                false
            }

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

            // Arguments are positional and must follow the constructor's declaration order. Many
            // neighbours share a type, such as `hideAge`/`hideAddress` or the address strings, so
            // a swap would still compile.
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
                isSelectableForChat
            )
        }
    }

    val isPlayer: Boolean = !isNonPlayer
    /**
     * True if any of the five address parts is non-empty; a part holding only spaces still counts.
     */
    val hasAddress = addressStreet1.isNotEmpty() ||
            addressStreet2.isNotEmpty() ||
            addressCity.isNotEmpty() ||
            addressState.isNotEmpty() ||
            addressZip.isNotEmpty()
    /**
     * Uses `isNotBlank`, so a link made only of whitespace counts as no picture.
     */
    val hasPicture = memberPhotoLink.isNotBlank()
    /**
     * Each part is trimmed, but the joining space is always added, so an empty last name gives
     * "Ann " with a trailing space.
     */
    val fullName = "${firstName.trim()} ${lastName.trim()}"

    /**
     * Rebuilt on every access. A separator is added only when something has already been appended,
     * so missing parts leave no stray commas: street1 "1 Main", city "", state "OH", zip "44101"
     * gives "1 Main, OH, 44101".
     */
    val fullAddress: String
        get() {
            val fullAddress = StringBuilder()

            if (addressStreet1.isNotEmpty()) {
                fullAddress.append(addressStreet1)
            }

            // Street2 is joined with a space rather than a comma, for example "1 Main Apt 2".
            if (addressStreet2.isNotEmpty()) {
                if (fullAddress.isNotEmpty()) {
                    fullAddress.append(" ")
                }

                fullAddress.append(addressStreet2)
            }

            if (addressCity.isNotEmpty()) {
                if (fullAddress.isNotEmpty()) {
                    fullAddress.append(", ")
                }

                fullAddress.append(addressCity)
            }

            if (addressState.isNotEmpty()) {
                if (fullAddress.isNotEmpty()) {
                    fullAddress.append(", ")
                }

                fullAddress.append(addressState)
            }

            if (addressZip.isNotEmpty()) {
                if (fullAddress.isNotEmpty()) {
                    fullAddress.append(", ")
                }

                fullAddress.append(addressZip)
            }

            return fullAddress.toString()
        }

    /**
     * "Ann", "Lee" gives "A. Lee", and an empty last name gives just the first name. `take(1)`
     * does not throw on an empty first name, which yields ". Lee".
     */
    val initialFirstName = when {
        lastName.isEmpty() -> {
            firstName
        }
        else -> {
            "${firstName.take(1)}. $lastName"
        }
    }
    /**
     * "Ann", "Lee" gives "Ann L.". `substring(0, 1)` runs only when `lastName` is non-empty, so it
     * cannot go out of range.
     */
    val initialLastName = when {
        lastName.isEmpty() -> {
            firstName
        }
        else -> {
            "$firstName ${lastName.substring(0, 1)}."
        }
    }

    /**
     * Returns null for a blank birthday or when both parsers fail, since `runCatching` turns each
     * parse exception into null. `hideAge` decides which format is tried first: the month-day
     * pattern "M-dd", or the general `DateTime(String)` parse. The other format is the fallback.
     */
    fun birthdayDateTime(): DateTime? {
        return when {
            birthday.isNotBlank() -> {
                when {
                    hideAge -> {
                        runCatching { DateTimeFormat.forPattern("M-dd").parseDateTime(birthday) }.getOrNull()
                            ?: runCatching { DateTime(birthday) }.getOrNull()
                    }
                    else -> {
                        runCatching { DateTime(birthday) }.getOrNull()
                            ?: runCatching { DateTimeFormat.forPattern("M-dd").parseDateTime(birthday) }.getOrNull()
                    }
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * A purely numeric number gets a "#" prefix, so "12" becomes "#12". Anything else, including
     * "12A" and "", is returned unchanged.
     */
    val displayableJerseyNumber =
        when {
            jerseyNumber.isNotEmpty() && jerseyNumber.toLongOrNull() != null -> {
                "#$jerseyNumber"
            }
            else -> {
                jerseyNumber
            }
        }
    /**
     * This is a lambda of type `() -> Long`, so callers must invoke it. It removes every "#" and
     * then parses, so "#7" gives 7, while "", "7A" or anything non-numeric gives 1000.
     */
    val jerseyNumberAsLong = {
        val justNumber = jerseyNumber.replace("#", "")
        when {
            justNumber.toLongOrNull() == null -> {
                1000L
            }
            else -> {
                justNumber.toLong()
            }
        }
    }
    /**
     * Also a lambda that must be invoked. Unlike `initialFirstName`, it returns the last name
     * alone when the first name is empty, so the `substring` in the else branch always has a
     * character to take.
     */
    val shortName = {
        when {
            lastName.isEmpty() -> {
                firstName
            }
            firstName.isEmpty() -> {
                lastName
            }
            else -> {
                "${firstName.substring(0, 1)}. $lastName"
            }
        }
    }

    /**
     * Precedence is an explicit position, then owner, then manager, then player status.
     * `isNonSportsGroup` only changes the wording of the last two cases, for example "Member"
     * instead of "Player".
     */
    fun getPositionWithDefault(isNonSportsGroup: Boolean): String {
        return if (position.isNotEmpty()) {
            position
        } else if (isOwner) {
            "Owner"
        } else if (isManager) {
            "Manager"
        } else if (isPlayer) {
            if (isNonSportsGroup) "Member" else "Player"
        } else {
            if (isNonSportsGroup) "Non-Member" else "Non-Player"
        }
    }

    /**
     * Returns null when there is no picture. Any existing query, such as the one added in
     * `fromItem`, is dropped before the new one is built, and -1 for a dimension means leave it
     * out.
     */
    fun getPhotoLink(widthPx: Int, heightPx: Int): String? {
        return if (!hasPicture) {
            null
        } else {
            val queryMarker = memberPhotoLink.indexOf('?')
            val baseLink = if (queryMarker != -1) {
                memberPhotoLink.substring(0, queryMarker)
            } else {
                memberPhotoLink
            }
            // A size of (100, 100) gives "L?width=100&height=100&crop=fill", and (100, -1) gives
            // "L?width=100&crop=proportional".
            val withWidth = if (widthPx != -1) {
                "$baseLink?width=$widthPx"
            } else {
                baseLink
            }
            val withHeight = if (heightPx != -1) {
                "$withWidth${if (widthPx != -1) "&" else "?"}height=$heightPx"
            } else {
                withWidth
            }
            // `withHeight` equals `baseLink` only when both dimensions are -1, so (-1, -1) needs
            // "?" and gives "L?crop=proportional".
            val withCrop = if (widthPx != -1 && heightPx != -1) {
                "${withHeight}&crop=fill"
            } else {
                "${withHeight}${if (withHeight == baseLink) "?" else "&"}crop=proportional"
            }
            withCrop
        }
    }

    // Photo link constrained to a 100 x 100 thumbnail.
    val thumbnailLink: String? get() = getPhotoLink(100, 100)

    /**
     * Holds a snapshot of the editable fields of `from`, and each setter returns the builder for
     * chaining. `from` itself is never changed, and each `build` call returns a new `Member`.
     */
    class Builder(val from: Member) {

        private var firstName = from.firstName
        private var lastName = from.lastName
        private var gender = from.gender
        private var position = from.position
        private var jerseyNumber = from.jerseyNumber
        private var birthday = from.birthday
        private var teamId = from.teamId
        // `street` maps only to `addressStreet1`; `addressStreet2` always comes through from the
        // source member unchanged.
        private var street = from.addressStreet1
        private var city = from.addressCity
        private var state = from.addressState
        private var zip = from.addressZip
        private var hideAddress = from.hideAddress
        private var hideAge = from.hideAge
        private var isManager = from.isManager
        private var isNonPlayer = from.isNonPlayer

        fun firstName(firstName: String) = apply {
            this.firstName = firstName
        }

        fun lastName(lastName: String) = apply {
            this.lastName = lastName
        }

        fun gender(gender: String) = apply {
            this.gender = gender
        }

        fun position(position: String) = apply {
            this.position = position
        }

        fun jerseyNumber(jerseyNumber: String) = apply {
            this.jerseyNumber = jerseyNumber
        }

        fun birthday(birthday: String) = apply {
            this.birthday = birthday
        }

        fun teamId(teamId: String) = apply {
            this.teamId = teamId
        }

        fun street(street: String) = apply {
            this.street = street
        }

        fun city(city: String) = apply {
            this.city = city
        }

        fun state(state: String) = apply {
            this.state = state
        }

        fun zip(zip: String) = apply {
            this.zip = zip
        }

        fun hideAddress(hide: Boolean) = apply {
            this.hideAddress = hide
        }

        fun hideAge(hide: Boolean) = apply {
            this.hideAge = hide
        }

        fun isManager(isManager: Boolean) = apply {
            this.isManager = isManager
        }

        fun isNonPlayer(isNonPlayer: Boolean) = apply {
            this.isNonPlayer = isNonPlayer
        }

        // `copy` runs the constructor, so derived values such as `fullName`, `hasAddress` and
        // `isPlayer` reflect the edited fields. Fields without a setter, such as `isOwner` and
        // `isCommissioner`, are kept from `from`.
        fun build(): Member = from.copy(
            firstName = this.firstName,
            isManager = this.isManager,
            isNonPlayer = this.isNonPlayer,
            lastName = this.lastName,
            position = this.position,
            gender = this.gender,
            birthday = this.birthday,
            hideAge = this.hideAge,
            hideAddress = this.hideAddress,
            addressStreet1 = this.street,
            addressCity = this.city,
            addressState = this.state,
            addressZip = this.zip,
            jerseyNumber = this.jerseyNumber,
            teamId = this.teamId
        )
    }
}
