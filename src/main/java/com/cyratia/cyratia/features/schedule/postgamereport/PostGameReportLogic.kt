package com.cyratia.cyratia.features.schedule.postgamereport

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.managers.live.ImageMessagesResponse
import com.cyratia.cyratia.core.managers.live.LastMessageResponse
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.extensions.canEditResults
import com.cyratia.cyratia.core.models.live.LiveMessage
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference

import javax.inject.Inject

import org.joda.time.format.DateTimeFormat

/** A class for holding business logic to help with constructing the PostGameReport view state */
class PostGameReportLogic @Inject constructor() {

    /**
     * Get the state for the PGR score card showing the game's final result
     *
     * @param tracksPoints true if the game tracks points
     * @param currentEvent the game event associated with the PGR page
     * @param team the team associated with the PGR page
     * @param teamRole the teams role
     * @param sport the sport of the team, or null if not found
     * @return the PGR final results state
     */
    fun getPgrFinalResultState(
            tracksPoints: Boolean,
            currentEvent: Event,
            team: Team,
            teamRole: TeamRole,
            sport: Sport?): PgrFinalResultState {
        // Only consulted when there is no score, to choose between the editable and the view-only
        // placeholder.
        val canEditScore = canUserEditScore(currentEvent, teamRole)
        val hasScore = doesGameHaveScore(currentEvent)
        val startDate = currentEvent.startDateWithZone
        // TBD games have no real start time, so the header drops it. In an English locale this
        // prints "Sat, March 2, 3:00 PM" versus "Sat, March 2".
        val dateTextForHeader =
                if (!currentEvent.isTbd) finalResultDateFormat.print(startDate)
                else finalResultDateFormatNoTime.print(startDate)

        // formattedResults alone decides whether a score exists. Points fields are ignored when it
        // is blank.
        return if (hasScore) {
            if (tracksPoints) {
                // Missing points show as "0" rather than blank.
                val pointScoreForTeam =
                        PgrFinalResultState.PgrFinalResultScore(
                                team.name,
                                (currentEvent.pointsForTeam ?: 0).toString(),
                        )
                val pointScoreForOpponent =
                        PgrFinalResultState.PgrFinalResultScore(
                                currentEvent.opponentName,
                                (currentEvent.pointsForOpponent ?: 0).toString(),
                        )
                // Both are null when the sport is unknown, since the abbreviations come from the
                // sport.
                val scoreOt = getScoreOt(currentEvent, sport)
                val scoreSo = getScoreSo(currentEvent, sport)
                PgrFinalResultState.PointScoreSet(
                        pointScoreForTeam,
                        pointScoreForOpponent,
                        dateTextForHeader,
                        scoreOt,
                        scoreSo,
                )
            } else {
                // Games that do not track points show formattedResults as the score text.
                PgrFinalResultState.WordScoreSet(
                        ourTeamName = team.name,
                        opponentName = currentEvent.opponentName,
                        wordScore = currentEvent.formattedResults,
                        date = dateTextForHeader,
                )
            }
        } else {
            if (canEditScore) {
                PgrFinalResultState.NoScoreAndEditAbility(
                        opponentName = currentEvent.opponentName,
                        date = dateTextForHeader,
                )
            } else {
                PgrFinalResultState.NoScoreAndViewOnly(
                        ourTeamName = team.name,
                        opponentTeamName = currentEvent.opponentName,
                        date = dateTextForHeader,
                )
            }
        }
    }

    /** @returns true if the user is able to update the score */
    private fun canUserEditScore(event: Event, teamRole: TeamRole): Boolean =
            event.canEditResults(teamRole)

    /** @returns true if the game has a score */
    private fun doesGameHaveScore(event: Event) = event.formattedResults.isNotBlank()

    /**
     * Get the state for the TSLChat row displayed in the Post Game Report (PGR)
     *
     * @param lastMessageResponse the live-messaging service response to request for the last
     * message
     * @param plan the team's plan
     * @param team the team associated with the game
     * @param sport the sport of the team, or null if not found
     * @return an [PgrTslChatState] instance representing the UI state for the TSLChat row
     */
    fun getPgrTslChatState(
            lastMessageResponse: LastMessageResponse,
            plan: Plan?,
            team: Team,
            sport: Sport?,
    ): PgrTslChatState {
        // An error hides the row entirely. No last message still shows the default row when the
        // plan has TSL.
        return when (lastMessageResponse) {
            is LastMessageResponse.LastMessage ->
                    getTslChatState(lastMessageResponse.message, plan, team, sport)
            LastMessageResponse.NoLastMessage ->
                    getPgrTslDefaultState(plan, team, sport)
            is LastMessageResponse.LastMessageError ->
                    PgrTslChatState.Hidden
        }
    }

    /**
     * Get the state for the last message posted in the TslChat
     *
     * @param lastMessage the last message posted to tslChat
     * @param plan the team's plan
     * @return an [PgrTslChatState] instance representing the UI state for the last-message posted to
     * TslChat
     */
    private fun getTslChatState(
            lastMessage: LiveMessage,
            plan: Plan?,
            team: Team,
            sport: Sport?,
    ): PgrTslChatState {
        // Without TSL on the plan the row is hidden even when a last message exists.
        return if (plan?.hasTsl == true) {
            val lastMessageText: DisplayText =
                    if (lastMessage.type == LiveMessage.Type.IMAGE) {
                        DisplayResIdText(R.string.post_game_report_tsl_photo_posted_message)
                    } else {
                        DisplayStringText(lastMessage.text)
                    }

            // ifBlank only swaps in the sport logo for a blank team logo. With no sport the URL is
            // null.
            val logoUrl = team.teamLogoLink.ifBlank { sport?.sportLogoLink }

            PgrTslChatState.PgrTslChatRow(
                    rowTitle = DisplayStringText(lastMessage.userName),
                    rowSubTitle = lastMessageText,
                    imageUrl = logoUrl,
            )
        } else {
            PgrTslChatState.Hidden
        }
    }

    /**
     * Get the default PGR state for TSLChat
     *
     * @param plan the team's plan
     * @param team the team associated with the post game report
     * @param sport the sport for the team
     * @return the [PgrTslChatState] representing the default TSLChat state for the
     * PostGameReportViewModel
     */
    fun getPgrTslDefaultState(
            plan: Plan?,
            team: Team,
            sport: Sport?,
    ): PgrTslChatState {
        return if (plan?.hasTsl == true) {
            val defaultTitle = DisplayResIdText(R.string.post_game_report_tsl_default_title)
            val defaultSubtitle = DisplayResIdText(R.string.post_game_report_tsl_default_sub)
            val logoUrl = team.teamLogoLink.ifBlank { sport?.sportLogoLink }

            PgrTslChatState.PgrTslChatRow(
                    rowTitle = defaultTitle,
                    rowSubTitle = defaultSubtitle,
                    imageUrl = logoUrl,
            )
        } else {
            PgrTslChatState.Hidden
        }
    }

    /**
     * Get the default post game report state for the tslImages
     *
     * @param plan the plan for the team
     * @return [PgrTslImagesState] representing the default image state for the
     * PostGameReportViewModel
     */
    fun getPgrTslImagesDefaultState(
            plan: Plan?,
    ): PgrTslImagesState {
        // With TSL the container stays visible with three empty slots rather than being hidden.
        return if (plan?.hasTsl == true) {
            PgrTslImagesState.PgrTslImages(
                    firstImage = PgrImage.NoImage,
                    secondImage = PgrImage.NoImage,
                    thirdImage = PgrImage.NoImage,
            )
        } else {
            PgrTslImagesState.Hidden
        }
    }

    /**
     * Get the state for tslImages
     *
     * @param imageMessagesResponse the live-messaging service response to get the recent
     * image-messages for the pgr tslImages container
     * @return an [PgrTslImagesState] instance representing the UI state for the TSLImages container
     */
    fun getPgrTslImagesState(
            imageMessagesResponse: ImageMessagesResponse,
    ): PgrTslImagesState {
        // Unlike the default state, this does not look at the plan. An error hides the container
        // instead of showing empty slots.
        return when (imageMessagesResponse) {
            is ImageMessagesResponse.ImageMessages ->
                getPgrTslImagesState(imageMessagesResponse.images)
            is ImageMessagesResponse.Error ->
                PgrTslImagesState.Hidden
        }
    }

    /**
     * Get the state for tslImages
     *
     * @param imageMessages the most recently posted image messages from the live-messaging service
     * @return an [PgrTslImagesState] instance representing the UI state for the TSLImages container
     */
    private fun getPgrTslImagesState(
            imageMessages: List<LiveMessage>,
    ): PgrTslImagesState {
        // imageCount is the full list size, not capped at three, so the third slot can report how
        // many more images exist.
        val imageCount = imageMessages.size

        // The container shows at most 3 images
        val firstImage = getPgrImage(
                imageMessages.getOrNull(0),
                false,
                imageCount,
                3
        )
        val secondImage = getPgrImage(
                imageMessages.getOrNull(1),
                false,
                imageCount,
                3
        )
        // Only the third slot gets the overflow count. For example, with 5 images the first two
        // are SingleImage and the third is ImageWithCount(url, 2).
        val thirdImage = getPgrImage(
                imageMessages.getOrNull(2),
                true,
                imageCount,
                3
        )

        return PgrTslImagesState.PgrTslImages(
                firstImage = firstImage,
                secondImage = secondImage,
                thirdImage = thirdImage,
        )
    }

    /**
     * Make an [PgrImage] from a [LiveMessage]
     *
     * @param imageMessage the image message from the live-messaging service
     * @param lastImage true if the image is considered the last of the set
     * @param totalCount the total number of images in the message set
     * @param maxDisplayCount the max number of images that can be displayed in the the PGR tslImages
     * container
     * @return an [PgrImage] instance to be used by the UI adapter
     */
    private fun getPgrImage(
            imageMessage: LiveMessage?,
            lastImage: Boolean,
            totalCount: Int,
            maxDisplayCount: Int,
    ): PgrImage {
        // A null message means the list is shorter than this slot. With a single image, the second
        // and third slots are NoImage.
        return if (imageMessage == null) {
            PgrImage.NoImage
        } else {
            if (lastImage) {
                // For example, totalCount 5 and maxDisplayCount 3 give 2 more. With 3 or fewer
                // images the result is zero or negative, so a plain SingleImage is shown.
                val moreImageCount = totalCount - maxDisplayCount
                if (moreImageCount > 0) {
                    PgrImage.ImageWithCount(
                            imageMessage.imageUrl,
                            moreImageCount
                    )
                } else {
                    PgrImage.SingleImage(imageMessage.imageUrl)
                }
            } else {
                PgrImage.SingleImage(imageMessage.imageUrl)
            }
        }
    }

    /**
     * Get the roster for the PGR
     *
     * @param prefs the team's preferences
     * @param plan the team's plan
     * @param event the event for the PGR
     * @param members the list of members associated with the game
     * @param availabilities all of the availabilities for the game, or null/empty if not set
     * @return list of [PgrGameRosterItem] representing the roster for the post-game-report
     */
    fun getPgrGameRosterState(
            prefs: TeamsPreference?,
            plan: Plan?,
            event: Event,
            members: List<Member>,
            availabilities: List<Availability>?,
    ): List<PgrGameRosterItem> {
        // Filtering applies only when the plan, the event and the team preferences all enable
        // availability. Otherwise every member is listed.
        val filteredMembers =
                if (plan?.hasAvailabilities == true &&
                        event.tracksAvailability &&
                        prefs?.isAvailabilitiesEnabled == true) {
                    // With filtering on but no availabilities recorded, the roster is empty rather
                    // than full.
                    if (availabilities.isNullOrEmpty()) {
                        emptyList()
                    } else {
                        // A member is kept if any of their entries is available. Members with no
                        // entry at all are dropped.
                        members.filter { member ->
                            availabilities.any { availability ->
                                availability.memberId == member.id && availability.isAvailable
                            }
                        }
                    }
                } else {
                    members
                }

        // Sorting uses plain String order, which is case-sensitive: uppercase letters sort before
        // lowercase.
        return filteredMembers
                .map { member ->
                    PgrGameRosterItem(
                            memberId = member.id,
                            name = member.fullName,
                            subTitle = buildSecondaryMemberRosterText(member),
                            imageUrl = member.memberPhotoLink
                    )
                }
                .sortedBy { it.name }
    }

    /**
     * Build the secondary text for the member roster-item
     *
     * @param member the member for the roster item
     * @return the secondary text for the [PgrGameRosterItem] UI model
     */
    private fun buildSecondaryMemberRosterText(member: Member): String {
        return buildString {
            // The emptiness check runs before trimming. A whitespace-only jersey number appends
            // nothing, so no separator follows.
            if (member.displayableJerseyNumber.isNotEmpty()) {
                append(member.displayableJerseyNumber.trim())
            }

            defaultPosition(member)?.let { position ->
                if (isNotEmpty()) {
                    // Results look like "12 - Goalie", "12", "Goalie", or "" when both are
                    // missing.
                    append(" - ")
                }
                append(position)
            }
        }
    }

    /**
     * Returns the trimmed position, or null when blank so the caller appends neither separator nor
     * text.
     */
    private fun defaultPosition(member: Member): String? {
        val position = member.position.trim()
        return if (position.isBlank()) {
            null
        } else {
            position
        }
    }

    /**
     * Computes the state for the overtime score; returns null if the sport is unknown
     *
     * @param currentEvent the game event associated with the PGR page
     * @param sport the sport of the team, or null if not found
     * @return the overtime state, or null if the sport is unknown
     */
    private fun getScoreOt(
            currentEvent: Event,
            sport: Sport?,
    ): PgrFinalResultState.PointScoreSet.PointScoreOt? {
        if (sport != null) {
            return PgrFinalResultState.PointScoreSet.PointScoreOt(
                    hadOt = currentEvent.isOvertime,
                    otLabel = sport.overtimeAbbreviation,
            )
        } else {
            return null
        }
    }

    /**
     * Computes the state for the shootout score; returns null if the sport is unknown
     *
     * @param currentEvent the game event associated with the PGR page
     * @param sport the sport of the team, or null if not found
     * @return the shootout state, or null if the sport is unknown
     */
    private fun getScoreSo(
            currentEvent: Event,
            sport: Sport?,
    ): PgrFinalResultState.PointScoreSet.PointScoreSo? {
        if (sport != null) {
            // Missing shootout points default to 0, like the regular points.
            return PgrFinalResultState.PointScoreSet.PointScoreSo(
                    hadSo = currentEvent.isShootout,
                    soLabel = sport.shootoutAbbreviation,
                    shootoutPointsForTeam = currentEvent.shootoutPointsForTeam ?: 0,
                    shootoutPointsForOpponent = currentEvent.shootoutPointsForOpponent ?: 0
            )
        } else {
            return null
        }
    }

    /**
     * Use the available data and business rules to determine if the add photos FAB is allowed
     * visibility
     *
     * @param plan the team's plan
     * @return true if the FAB should be visible
     */
    fun shouldShowAddPhotosFab(plan: Plan?): Boolean {
        // Uses the same TSL plan check that gates the chat row and the images container.
        return plan?.hasTsl == true
    }

    /**
     * Prints like "Sat, March 2, 3:00 PM". Day and month names follow the default locale.
     */
    private val finalResultDateFormat = DateTimeFormat.forPattern("E, MMMM d, h:mm a")
    private val finalResultDateFormatNoTime = DateTimeFormat.forPattern("E, MMMM d")
}
