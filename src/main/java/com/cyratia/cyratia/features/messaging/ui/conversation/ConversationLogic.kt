/*
 * Stateless conversation-screen helpers that turn nullable screen data into view states and merge
 * Firestore change results into message lists. getUpdatedMessages folds incoming
 * ConversationMessageResults into a new list one at a time. getMessagesViewState later passes that
 * list to generateRows, which builds an optional placard row followed by content rows;
 * toConversationMessageAdapterItem builds each content row with header grouping and a reaction
 * view state. Other functions decide whether banner and interstitial ads, the info and mute menus,
 * and the title appear, mostly falling back to a hidden or empty state when an input is null. A
 * top-level extension logs screen errors through Lumberjack.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.features.messaging.model.GetConversationResult
import com.cyratia.cyratia.lumberjack.Lumberjack
import android.graphics.Bitmap
import android.net.Uri
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.CoreApplication
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.models.ConversationMuteState
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.utils.toDateTime
import com.cyratia.cyratia.features.messaging.conversationmessages.models.BaseConversationMessageAdapterItem
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationMessageAdapterItem
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationPlacardAdapterItem
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationTeamPlacardAdapterItem
import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.model.ConversationMessage
import com.cyratia.cyratia.features.messaging.model.ConversationMessageReaction
import com.cyratia.cyratia.features.messaging.model.ConversationMessageResult
import com.cyratia.cyratia.features.messaging.model.ConversationMessageResults
import com.cyratia.cyratia.features.messaging.model.ConversationType
import com.cyratia.cyratia.features.messaging.model.MessageReactionAdapterItem
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.areNotificationsEnabled
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationAppVersionState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationBannerViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationInterstitialViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationMenuInfoViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationMenuMuteViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationMessagesState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationReactionViewState
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationTitleState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Same as the extension below, for callers that pass the error as an argument.
 */
@JvmName("logErrorToCrashlytics")
fun logToCrashlytics(error: ConversationScreenData.Error) = error.logToCrashlytics()

fun ConversationScreenData.Error.logToCrashlytics() {
    // Team-resolution and conversation errors put their result into the message; any other error
    // kind prints its own string form.
    val msg = when (this) {
        is ConversationScreenData.Error.TeamResolvingError -> "Error resolving team: $resolveResult"
        is ConversationScreenData.Error.ConversationError -> "Error getting conversation: $conversationResult"
        else -> "Error data: $this"
    }
    // Only a GetConversationResult.Error.Other supplies a cause; every other error is logged with
    // a null cause.
    val underlyingException = if (this is ConversationScreenData.Error.ConversationError &&
        this.conversationResult is GetConversationResult.Error.Other
    ) {
        (this.conversationResult as GetConversationResult.Error.Other).throwable
    } else {
        null
    }
    Lumberjack()
        .log(
            msg,
            ConversationException(this.errorNumber, this.teamId, this.conversationId, underlyingException),
            "ConversationError"
        )
}

/**
 * Has no fields, so each result depends only on the arguments and the services called, such as
 * Picasso and the notification check.
 */
object ConversationLogic {

    fun getTitle(conversation: Conversation, userId: String, userNames: List<UserName>): DisplayText {
        // Delegates to the conversation's own getTitleLine with the same arguments.
        return conversation.getTitleLine(userId, userNames)
    }

    /**
     * Runs on the IO dispatcher because Picasso's get() blocks the calling thread. onlyScaleDown
     * leaves images that already fit at their size. centerInside fits larger images within both
     * bounds and keeps the aspect ratio; for example, 4000x3000 with bounds 1000x1000 becomes
     * 1000x750. Any failure while loading yields null.
     */
    suspend fun resizeImage(imageUri: Uri, maxWidth: Int, maxHeight: Int): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            val bitmap = Picasso.get()
                .load(imageUri)
                .resize(maxWidth, maxHeight)
                .onlyScaleDown()
                .centerInside()
                .get()
            bitmap
        }.getOrNull()
    }

    /**
     * True only when both strings yield dates and the team date is strictly earlier. Equal dates,
     * a null string, or a null result from toDateTime give false.
     */
    fun isTeamCreationBeforeMigrationDate(teamCreationDateString: String?, migrationDateString: String?): Boolean {
        val teamCreationDate = teamCreationDateString?.toDateTime()

        val migrationDate = migrationDateString?.toDateTime()

        if (teamCreationDate == null || migrationDate == null) {
            return false
        }

        return teamCreationDate.isBefore(migrationDate)
    }

    fun getValidMessageBody(messageBody: String?): String? {
        // Null, empty, or whitespace-only text such as "  " becomes null; any other text is
        // returned unchanged, surrounding spaces included.
        return if (messageBody.isNullOrBlank()) {
            null
        } else {
            messageBody
        }
    }

    fun getValidAppVersionState(remoteConfigRepository: RemoteConfigRepository): ConversationAppVersionState {
        val earliestSupportedVersion = remoteConfigRepository.messagingEarliestSupportedVersion

        // A remote minimum of 0 or below turns the version check off.
        if (earliestSupportedVersion <= 0) {
            return ConversationAppVersionState.ValidAppVersion
        }

        // Version code of this build
        val appVersionCode = 76300628L

        // The check passes when the build's code is equal to or above the remote minimum.
        val isValidAppVersion = appVersionCode >= earliestSupportedVersion

        if (isValidAppVersion) {
            return ConversationAppVersionState.ValidAppVersion
        }

        // Only a failing build reads the update title, body and link, which the InvalidAppVersion
        // state carries.
        val title = remoteConfigRepository.messagingUpdateTitle

        val description = remoteConfigRepository.messagingUpdateBody

        val linkToUpdateApp = remoteConfigRepository.messagingUpdateLink

        return ConversationAppVersionState.InvalidAppVersion(title, description, linkToUpdateApp)
    }

    fun canUnMute(menuMuteViewState: ConversationMenuMuteViewState?): Boolean {
        // A Hide or null view state makes the safe cast produce null, and null is not UnMuted, so
        // those cases also return true.
        val muteState = (menuMuteViewState as? ConversationMenuMuteViewState.Show)?.conversationMuteState
        // False only for a Show state whose mute state is UnMuted.
        return muteState !is ConversationMuteState.UnMuted
    }

    // <editor-fold desc="ViewStates">
    fun getBannerViewState(
        adContext: AdContext?,
        conversation: Conversation?,
    ): ConversationBannerViewState {
        // A banner needs both an ad context and a conversation, and the context must allow ads.
        return if (adContext != null && conversation != null) {
            // The request depends on the conversation type and is built before the canDisplayAds
            // check; it is dropped when ads are off.
            val adRequest = getBannerAdRequest(conversation)
            if (adContext.canDisplayAds()) {
                ConversationBannerViewState.ShowBanner(adRequest, adContext)
            } else {
                ConversationBannerViewState.NoBanner
            }
        } else {
            ConversationBannerViewState.NoBanner
        }
    }

    fun getInterstitialViewState(
        adContext: AdContext?,
        conversation: Conversation?,
        dmInterstitialEnabled: Boolean,
        gmInterstitialEnabled: Boolean
    ): ConversationInterstitialViewState {
        return if (conversation != null && adContext != null) {
            // A team conversation always qualifies. A conversation with exactly two users needs
            // the DM flag, and a group needs the GM flag. For example, a two-user chat that is not
            // a group, with dmInterstitialEnabled false, yields NoInterstitial.
            val loadAdForConversation = conversation.isTeamConversation ||
                    (conversation.users.size == 2 && dmInterstitialEnabled) ||
                    (conversation.isGroup && gmInterstitialEnabled)

            // Every eligible conversation type uses this same request.
            val adRequest = AdRequest.InterstitialAdRequest.ConversationInterstitialAdRequest

            // An eligible conversation still gets no interstitial when the ad context refuses ads.
            if (loadAdForConversation && adContext.canDisplayAds()) {
                ConversationInterstitialViewState.ShowInterstitial(adRequest, adContext)
            } else {
                ConversationInterstitialViewState.NoInterstitial
            }
        } else {
            ConversationInterstitialViewState.NoInterstitial
        }
    }

    fun getMenuInfoViewState(conversation: Conversation?): ConversationMenuInfoViewState {
        // The info menu shows only for non-team conversations with three or more users; a chat
        // with users.size 2 stays hidden.
        return if (conversation == null || conversation.isTeamConversation || conversation.users.size <= 2) {
            ConversationMenuInfoViewState.Hide
        } else {
            ConversationMenuInfoViewState.Show
        }
    }

    fun getMenuMuteViewState(
        conversation: Conversation?,
        currentUser: User?
    ): ConversationMenuMuteViewState {
        return if (conversation == null || currentUser == null) {
            ConversationMenuMuteViewState.Hide
        } else {
            // The mute state is read for the current user's id.
            val conversationMutedState = conversation.getMuteState(currentUser.id)
            // The system notification setting is queried on each call, not cached.
            val areSystemNotificationsEnabled = areNotificationsEnabled()
            ConversationMenuMuteViewState.Show(conversationMutedState, conversation.isTeamConversation, areSystemNotificationsEnabled)
        }
    }

    fun getMessagesViewState(
        conversation: Conversation?,
        role: TeamRole?,
        team: Team?,
        currentUser: User?,
        userNames: List<UserName>?,
        messages: List<ConversationMessage>?,
        shouldShowArchiveTeamPlacard: Boolean
    ): ConversationMessagesState {
        // Any missing input, including a null message list, gives NoMessages. An empty but
        // non-null list still goes through generateRows and can produce a placard alone.
        return if (conversation == null || role == null || team == null || currentUser == null || userNames == null || messages == null) {
            ConversationMessagesState.NoMessages
        } else {
            // The archive-placard flag becomes shouldShowArchivedMessages, which only affects the
            // team placard in getPlacardRow.
            val rows = generateRows(
                conversation = conversation,
                currentUser = currentUser.id,
                role = role,
                team = team,
                currentUserName = currentUser.fullName,
                userNames = userNames,
                shouldShowArchivedMessages = shouldShowArchiveTeamPlacard,
                messages = messages
            )
            ConversationMessagesState.ShowMessages(rows)
        }
    }

    fun getTitleViewState(
        conversation: Conversation?,
        teamUserNames: List<UserName>?,
        userId: String
    ): ConversationTitleState? {
        // There is no title state until both the conversation and the team user names are known.
        return if (conversation == null || teamUserNames == null) {
            null
        } else {
            ConversationTitleState(
                conversation = conversation,
                currentUserId = userId,
                userNames = teamUserNames
            )
        }
    }
    // </editor-fold>

    // <editor-fold desc="Conversation">
    fun getUpdatedMessages(
        conversationMessageResults: ConversationMessageResults,
        currentMessages: List<ConversationMessage>
    ): List<ConversationMessage> {
        // Applies each change result in order to a fresh list, so later changes see earlier ones;
        // for example, an ADDED followed by a REMOVED with the same id leaves that message out.
        // currentMessages itself is not modified.
        var newMessages: List<ConversationMessage> = currentMessages.toMutableList()
        conversationMessageResults.messageResults.forEach { messageResult ->
            newMessages = getUpdatedMessages(messageResult, newMessages)
        }
        return newMessages
    }

    fun getImageDetailEvent(
        downloadLink: String,
        messages: List<ConversationMessage>,
        teamId: String,
        roleId: String
    ): ConversationImageDetail {
        // The position is -1 when downloadLink matches no image message.
        val (imageUrls, index) = getImageDetailData(messages, downloadLink)
        return ConversationImageDetail(teamId, roleId, imageUrls, index)
    }
    // </editor-fold>

    // region Message Parsing

    fun getUpdatedMessages(
        conversationMessageResult: ConversationMessageResult,
        currentMessages: List<ConversationMessage>
    ): List<ConversationMessage> {
        // Single-change variant; the batch overload calls it once for each result.
        return addRemoveOrModifyMessage(conversationMessageResult, currentMessages)
    }

    private fun addRemoveOrModifyMessage(
        result: ConversationMessageResult,
        messages: List<ConversationMessage>
    ): List<ConversationMessage> {
        // Works on a copy, so the passed list is never mutated. Indexes found in messages stay
        // valid for updatedMessages because the two lists match until the single edit below.
        val updatedMessages = messages.toMutableList()
        when (result.changeType) {
            DocumentChange.Type.ADDED -> {
                // ADDED matches on uuid, not id, and takes the last match. An entry with that uuid
                // is replaced in place and keeps its position; otherwise the message is appended
                // at the end.
                val indexOfLocalMessage = messages.indexOfLast { it.uuid == result.message.uuid }
                if (indexOfLocalMessage > -1) {
                    updatedMessages[indexOfLocalMessage] = result.message
                } else {
                    updatedMessages.add(result.message)
                }
            }

            DocumentChange.Type.REMOVED -> {
                // REMOVED drops every entry with the same id, so duplicates all go; an unknown id
                // changes nothing.
                updatedMessages.removeAll { it.id == result.message.id }
            }

            DocumentChange.Type.MODIFIED -> {
                // MODIFIED replaces only the first entry with the same id; a change for an id not
                // in the list is ignored, not added.
                val index = messages.indexOfFirst { it.id == result.message.id }
                if (index != -1) {
                    val currentMessage = updatedMessages[index]
                    // When the incoming version has no imageDownloadLink but the local one has,
                    // the local link is kept on the new copy, so the image keeps its link.
                    updatedMessages[index] = if (currentMessage.imageDownloadLink != null && result.message.imageDownloadLink == null) {
                        result.message.copy(imageDownloadLink = currentMessage.imageDownloadLink)
                    } else {
                        result.message
                    }
                }
            }
        }
        return updatedMessages
    }

    private fun getImageDetailData(
        messages: List<ConversationMessage>,
        downloadLink: String
    ): ImageDetailData {
        // Only messages with a download link count, ordered oldest first, so positions follow
        // message time.
        val filteredMessages =
            messages.filter { it.imageDownloadLink != null }.sortedBy { it.timestamp }
        // After the filter, mapNotNull drops nothing; it only narrows the element type to String.
        val urls = ArrayList(filteredMessages.mapNotNull { it.imageDownloadLink })
        // indexOf returns the first match, so when two messages share a link the older one wins.
        val position = urls.indexOf(downloadLink)
        return ImageDetailData(
            imageUrls = urls,
            position = position
        )
    }

    /**
     * Uses ArrayList so the list passes straight into ConversationImageDetail, whose images field
     * has that type.
     */
    data class ImageDetailData(
        val imageUrls: ArrayList<String>,
        val position: Int
    )
    // endregion

    // <editor-fold desc="Row Factory">
    private fun generateRows(
        conversation: Conversation,
        currentUser: String,
        role: TeamRole,
        team: Team,
        currentUserName: String?,
        userNames: List<UserName>,
        shouldShowArchivedMessages: Boolean,
        messages: List<ConversationMessage>
    ): List<BaseConversationMessageAdapterItem> {
        /**
         * Content rows are built first but end up after the placard in the result.
         */
        val contentRows =
            getContentRows(conversation, currentUser, role, team, currentUserName, userNames, messages)
        val placardRow =
            getPlacardRow(conversation, shouldShowArchivedMessages, currentUser, userNames)
        val rows = mutableListOf<BaseConversationMessageAdapterItem>()
        if (placardRow != null) {
            rows.add(placardRow)
        }
        /**
         * union keeps insertion order in a set: the placard comes first, then content rows, and
         * any row equal to an earlier one is dropped.
         */
        return rows.union(contentRows).toList()
    }

    private fun getContentRows(
        conversation: Conversation,
        currentUser: String,
        role: TeamRole,
        team: Team,
        currentUserName: String?,
        userNames: List<UserName>,
        messages: List<ConversationMessage>
    ): MutableList<ConversationMessageAdapterItem> {
        // Hides messages from before the current user's deletedAt time: only messages strictly
        // after it remain, so one stamped exactly at deletedAt is hidden. A user with no entry
        // sees every message.
        val filteredMessages = messages.filter { message ->
            val deletedAt: Timestamp? = conversation.deletedAtTimestamps[currentUser]
            deletedAt == null || message.timestamp.toDate().after(deletedAt.toDate())
        }
        // Sorting oldest first makes index - 1 the previous message in time.
        val sortedMessages = filteredMessages.sortedBy { it.timestamp.toDate() }

        // Generate items with initial header display logic
        val adapterItems = sortedMessages.mapIndexed { index, message ->
            val previousMessage = sortedMessages.getOrNull(index - 1)
            // The header decision compares each message only with the one just before it.
            val shouldDisplayHeader = shouldDisplayHeader(previousMessage, message)
            // The last message always gets a reactions row, even with no reactions.
            val isLastMessage = index == sortedMessages.lastIndex
            toConversationMessageAdapterItem(
                currentMessage = message,
                currentUser = currentUser,
                userNames = userNames,
                conversation = conversation,
                displayHeader = shouldDisplayHeader,
                role = role,
                team = team,
                currentUserName = currentUserName,
                forceShowReactionsRow = isLastMessage
            )
        }

        // Mark items that show a header and are followed by a message without one as the start of a group.
        return adapterItems.mapIndexed { index, item ->
            val nextItem = adapterItems.getOrNull(index + 1)
            // Second pass: a header row followed by a headerless row starts a run. Example:
            // message A from user 1 shows a header and message B from user 1 three minutes later
            // does not, so A gets nextMessageHidesHeader = true and B is unchanged. A header row
            // followed by another header row keeps false.
            if (nextItem != null && !nextItem.displayHeader && item.displayHeader) {
                item.copy(nextMessageHidesHeader = true)
            } else {
                item
            }
        }.toMutableList()
    }

    private fun getPlacardRow(
        conversation: Conversation, shouldShowArchivedMessages: Boolean, currentUser: String,
        userNames: List<UserName>
    ): BaseConversationMessageAdapterItem? {
        try {
            // Team conversations take fixed string resources; other conversations take blank-slate
            // text computed by the conversation, which is also computed when no placard is
            // returned.
            val title =
                if (conversation.isTeamConversation) {
                    DisplayResIdText(R.string.team_chat_empty_messages_placard_title)
                } else {
                    conversation.getBlankSlateTitle(currentUser, userNames)
                }
            val content =
                if (conversation.isTeamConversation) {
                    DisplayResIdText(R.string.team_chat_empty_messages_placard_body)
                } else {
                    conversation.getBlankSlateContent(currentUser, userNames)
                }

            if (conversation.isTeamConversation) {
                // A team conversation gets a placard only when this flag is true.
                if (shouldShowArchivedMessages) {
                    return ConversationTeamPlacardAdapterItem(
                        title = title,
                        content = content
                    )
                }
            } else {
                // Non-team conversations always get a placard, which also records whether the
                // conversation is a group and has its own group title.
                return ConversationPlacardAdapterItem(
                    title = title,
                    content = content,
                    isGroup = conversation.isGroup,
                    hasGroupTitle = conversation.hasGroupTitle()
                )
            }
        } catch (e: Exception) {
            // Any exception while building the text is logged, and the rows are then built without
            // a placard.
            Timber.e(e, "***=> Exception thrown while getting blank slate heading ${e.message}")
        }

        // Reached for a team conversation with the flag off, or after an exception.
        return null
    }

    private fun getReactionViewState(
        currentMessage: ConversationMessage,
        currentUser: String,
        currentUserName: String?,
        userNames: List<UserName>,
        forceShowReactionsRow: Boolean = false
    ): ConversationReactionViewState {
        // Reactions are ordered by timestamp. Each item records whether the current user reacted,
        // which is false when userIds is null, and lists the reactors' names.
        val allReactions = currentMessage.reactions.values.sortedBy { it.timestamp }.map {
            MessageReactionAdapterItem.MessageReactionItem(
                reaction = it.baseReaction,
                didCurrentUserReact = it.userIds?.contains(currentUser) == true,
                userNames = getUserNameList(it, userNames, currentUser, currentUserName)
            )
        }
        // Only items whose count is above zero are displayed.
        val displayReactions = allReactions.filter { it.count > 0 }
        // The row hides when no item has a count above zero, unless it is forced for the last
        // message; then it shows with an empty list.
        return if (displayReactions.isEmpty() && !forceShowReactionsRow) {
            ConversationReactionViewState.HideConversationReactions
        } else {
            // allowReactingWithOtherEmojis is true only when the current user sent this message.
            val allowReactingWithOtherEmojis = currentMessage.userId == currentUser
            ConversationReactionViewState.ShowConversationReactions(
                allowReactingWithOtherEmojis,
                displayReactions
            )
        }
    }

    private fun getUserNameList(
        currentReaction: ConversationMessageReaction,
        userNames: List<UserName>,
        currentUser: String,
        currentUserName: String?
    ): List<String> {
        // A reaction with null userIds yields an empty name list.
        val userIds = currentReaction.userIds ?: return listOf()
        // Each id is looked up in userNames first, then checked against the current user, and
        // falls back to "CyraTia User". The result keeps one name per id, in the same order.
        return userIds.map { currentUserId ->
            getUserNameFromUserNameList(currentUserId, userNames)
                ?: getUserNameFromCurrentUser(currentUserId, currentUser, currentUserName)
                ?: "CyraTia User"
        }
    }

    /**
     * nextMessageHidesHeader starts false here; getContentRows sets it later because only that
     * function sees the next row.
     */
    private fun toConversationMessageAdapterItem(
        currentMessage: ConversationMessage,
        currentUser: String,
        userNames: List<UserName>,
        conversation: Conversation,
        displayHeader: Boolean,
        role: TeamRole,
        team: Team,
        currentUserName: String?,
        forceShowReactionsRow: Boolean
    ): ConversationMessageAdapterItem {
        val id = currentMessage.id
        val body = currentMessage.body
        val timestamp = currentMessage.timestamp
        // A sender not found in userNames is shown as "CyraTia User". Unlike reactions, the
        // current user's own name is not used as a fallback here.
        val messageUserName =
            userNames.firstOrNull { currentMessage.userId == it.userId }?.userName
                ?: "CyraTia User"
        val isCurrentUser = currentMessage.userId == currentUser
        // Managers and owners may delete any message; other users may delete only their own.
        val isManagerOrOwner = role.isManager || role.isOwner
        val canDelete = canUserDeleteMessage(
            currentMessage,
            currentUser,
            isManagerOrOwner
        )
        // Only messages whose type is exactly "text" can be copied.
        val isTextMessage = currentMessage.type == "text"
        val conversationId = conversation.id
        val imageUrl = currentMessage.firestoreImage
        val imageDownloadLink = currentMessage.imageDownloadLink
        val messageType = currentMessage.type
        // The sport id comes from the team, so it is the same on every row of a conversation.
        val teamSportId = team.sportId
        val messageReactionsViewState = getReactionViewState(
            currentMessage = currentMessage,
            currentUser = currentUser,
            currentUserName = currentUserName,
            userNames = userNames,
            forceShowReactionsRow = forceShowReactionsRow
        )
        return ConversationMessageAdapterItem(
            rowId = id,
            type = messageType,
            conversationId = conversationId,
            body = body,
            senderName = messageUserName,
            firestoreImage = imageUrl,
            timestamp = timestamp,
            sentByUser = isCurrentUser,
            canDeleteMessage = canDelete,
            canCopyMessage = isTextMessage,
            displayHeader = displayHeader,
            nextMessageHidesHeader = false,
            imageDownloadLink = imageDownloadLink,
            sportId = teamSportId,
            reactionViewState = messageReactionsViewState
        )
    }

    /**
     * When userNames holds duplicate ids, the first match wins; with no match the result is null.
     */
    private fun getUserNameFromUserNameList(
        userIdToCheck: String,
        allUserNames: List<UserName>
    ): String? {
        val currentUserName =
            allUserNames.firstOrNull { allUserNamesUser -> allUserNamesUser.userId == userIdToCheck }?.userName
        return currentUserName
    }

    private fun getUserNameFromCurrentUser(
        userIdToCheck: String,
        currentUserId: String,
        currentUserName: String?
    ): String? {
        // Gives currentUserName only for the current user's id. That name may itself be null, and
        // then the caller falls back to the default name.
        return if (userIdToCheck != currentUserId) {
            null
        } else {
            currentUserName
        }
    }

    /**
     * A header starts a new block when there is no previous message, the sender changes, or the
     * gap is ten minutes or more. Example: with the same sender at 12:00 and 12:09, shifting 12:09
     * back gives 11:59, which is before 12:00, so no header is shown. At 12:10 the shifted time
     * equals 12:00, isBefore is false, and a header is shown.
     */
    private fun shouldDisplayHeader(
        previousMessage: ConversationMessage?,
        currentMessage: ConversationMessage?
    ): Boolean {
        if (previousMessage == null) {
            return true
        }
        if (currentMessage == null) {
            return true
        }
        val previousMessageTimestamp = DateTime(previousMessage.timestamp.toDate())
        val currentMessageTimestamp = DateTime(currentMessage.timestamp.toDate())
        val lessThanTenMinutesApart =
            currentMessageTimestamp.minusMinutes(10).isBefore(previousMessageTimestamp)
        val shouldDisplayHeader =
            previousMessage.userId != currentMessage.userId || !lessThanTenMinutesApart
        return shouldDisplayHeader
    }

    private fun canUserDeleteMessage(
        message: ConversationMessage,
        currentUser: String,
        isManagerOrOwner: Boolean
    ): Boolean {
        // Either the message's author or a manager or owner may delete it.
        return message.userId == currentUser || isManagerOrOwner
    }

    /**
     * The request follows the conversation type; Unknown reuses the group-message banner request.
     */
    private fun getBannerAdRequest(conversation: Conversation): AdRequest {
        // This when is an expression with no else branch, so each ConversationType case has to be
        // mapped here for the code to compile.
        return when(conversation.conversationType) {
            ConversationType.DmConversationType -> AdRequest.DmConversationBannerAdRequest
            ConversationType.GmConversationType -> AdRequest.GmConversationBannerAdRequest
            ConversationType.TeamChatConversationType -> AdRequest.TeamChatConversationBannerAdRequest
            ConversationType.Unknown -> AdRequest.GmConversationBannerAdRequest
        }
    }
    // </editor-fold>
}
