/*
 * Splits chat events into Info, Error and Action branches; because each branch is sealed, a when
 * over the three or over one branch's members stays exhaustive. Each event carries one name
 * string, a constant for the data objects and built from constructor data for ObserveConversations
 * and the two parameterised Error classes.
 */
package com.cyratia.cyratia.analytics.sentry.chat

/**
 * An event of a chat session, reported to SentryChatSessionTracker. Info events are only logged;
 * Error and Action events decide the session type and are sent as tags, keyed by [name].
 */
sealed class SentryChatEvent(open val name: String) {

    /**
     * Info events with fixed names; only ObserveConversations varies per instance.
     */
    sealed class Info(name: String) : SentryChatEvent(name) {
        data object ConversationsViewModelInit : Info("ConversationsViewModelInit")
        data object RegainedConnectivityLoadChatList : Info("RegainedConnectivityLoadChatList")
        data object SkippedLoadingChatDataNoConnectivity : Info("SkippedLoadingChatDataNoConnectivity")
        data object SuccessfullyLoadedDirectConversations : Info("SuccessfullyLoadedDirectConversations")
        data object SuccessfullyLoadedTeamConversation : Info("SuccessfullyLoadedTeamConversation")
        /**
         * The name is derived from source: a source of "OnResume" gives
         * "ObserveConversations_OnResume". As a data class, two instances with the same source are
         * equal.
         */
        data class ObserveConversations(val source: String) : Info("ObserveConversations_$source")
    }

    /**
     * Most errors are data objects whose name repeats their identifier; the two data classes at
     * the end take any caller-supplied string.
     */
    sealed class Error(name: String) : SentryChatEvent(name) {
        data object DelayedChatConversation : Error("DelayedChatConversation")
        data object DelayedChatListDirectConversations : Error("DelayedChatListDirectConversations")
        data object DelayedChatListTeamConversation : Error("DelayedChatListTeamConversation")
        data object ErrorWhileGettingNewMessages : Error("ErrorWhileGettingNewMessages")
        data object ErrorWhileGettingOldMessages : Error("ErrorWhileGettingOldMessages")
        data object FailedGettingNextPageMessages : Error("FailedGettingNextPageMessages")
        data object FailedToFetchImage : Error("FailedToFetchImage")
        data object FailedToLoadConversationData : Error("FailedToLoadConversationData")
        data object FailedToLoadCurrentUser : Error("FailedToLoadCurrentUser")
        data object FailedToLoadDirectConversations : Error("FailedToLoadDirectConversations")
        data object FailedToLoadRoleData : Error("FailedToLoadRoleData")
        data object FailedToLoadTeamContactsData : Error("FailedToLoadTeamContactsData")
        data object FailedToLoadTeamConversation : Error("FailedToLoadTeamConversation")
        data object FailedToMuteConversation : Error("FailedToMuteConversation")
        data object FailedToSendImageMessage : Error("FailedToSendImageMessage")
        data object FailedToSendTextMessage : Error("FailedToSendTextMessage")
        data object FailedToUnmuteConversation : Error("FailedToUnmuteConversation")
        data object FirebaseAuthInvalidCredentials : Error("FirebaseAuthInvalidCredentials")
        data object FirebaseAuthNoUser : Error("FirebaseAuthNoUser")
        data object FirebaseAuthOther : Error("FirebaseAuthOther")
        data object FirebaseException : Error("FirebaseException")
        data object SnapiBadRequest : Error("SnapiBadRequest")
        data object SnapiForbidden : Error("SnapiForbidden")
        data object SnapiTimeout : Error("SnapiTimeout")
        data object SnapiUnknownHostException : Error("SnapiUnknownHostException")
        /**
         * Overrides the base open name and also passes it to Error, so both hold the same
         * free-form string; any text, including an empty one, is accepted unchanged, and instances
         * are equal only when their names match.
         */
        data class FirebaseAuthenticationUnsuccessful(override val name: String) : Error(name)
        data class SnapiOther(override val name: String) : Error(name)
    }

    /**
     * Action events record user operations; like Error, they carry fixed names matching their
     * identifiers.
     */
    sealed class Action(name: String) : SentryChatEvent(name) {
        data object AddReaction : Action("AddReaction")
        data object ConversationOpened : Action("ConversationOpened")
        data object MessageSent : Action("MessageSent")
        data object MultimediaMessageSent : Action("MultimediaMessageSent")
    }
}
