/*
 * Maps deep-link action strings to enum constants, and each constant to the NavigationType screen
 * it opens. A caller passes the raw action to typeFor, which returns the matching constant or
 * null, and then reads navigationType from it. The mapping is many-to-one, so a NavigationType
 * cannot always be traced back to a single action.
 */
package com.cyratia.shared.navigationtypes

// When adding a deeplink also navigationType
enum class DeepLinkActionType(val action: String) {
    /**
     * Each action string is matched exactly. The strings mix camelCase, all-lowercase and
     * snake_case, so an incoming action must use the same spelling and case as the string given
     * here.
     */
    Login("login"),
    SetupTeam("setupTeam"),
    SetupAdditionalTeam("setupAdditionalTeam"),
    TeamStore("teamStore"),
    EditScore("editScore"),
    Event("event"),
    ViewInvoicesDue("viewInvoicesDue"),
    RosterAddContact("rosterAddContact"),
    Chat("chat"),
    StartChat("startChat"),
    CreatePayment("createPayment"),
    CreateRoster("createRoster"),
    CreateEvent("createEvent"),
    AddInvitePrompt("addInvitePrompt"),
    ViewPhotos("viewPhotos"),
    CreateEmail("createEmail"),
    PostGameReport("postgameReport"),
    NextEventAssignments("next_event_assignments"),
    Content("content"),
    Paywall("paywall"),
    AllTeamSchedule("allteamschedule"),
    Recruiting("recruiting"),
    Offers("offers"),
    Tab("tab"),
    Fundraising("fundraising");

    /**
     * The when has no else branch, so a new constant without its own branch will not compile. Chat
     * and StartChat both resolve to NavigationType.StartChat.
     */
    val navigationType: NavigationType
        get() {
            return when (this) {
                Login -> NavigationType.Login
                SetupTeam -> NavigationType.CreateTeam
                SetupAdditionalTeam -> NavigationType.CreateAdditionalTeam
                TeamStore -> NavigationType.OpenTeamStore
                EditScore -> NavigationType.EditScore
                Event -> NavigationType.GoToEvent
                ViewInvoicesDue -> NavigationType.ViewUserInvoices
                RosterAddContact -> NavigationType.RosterAddContact
                Chat -> NavigationType.StartChat
                StartChat -> NavigationType.StartChat
                CreatePayment -> NavigationType.CreatePayment
                CreateRoster -> NavigationType.CreateRoster
                CreateEvent -> NavigationType.CreateEvent
                AddInvitePrompt -> NavigationType.AddInvitePrompt
                ViewPhotos -> NavigationType.ViewPhotos
                CreateEmail -> NavigationType.CreateEmail
                PostGameReport -> NavigationType.PostGameReport
                NextEventAssignments -> NavigationType.NextEventAssignments
                Content -> NavigationType.Content
                Tab -> NavigationType.Tab
                Paywall -> NavigationType.Paywall
                AllTeamSchedule -> NavigationType.AllTeamSchedule
                Recruiting -> NavigationType.Recruiting
                Offers -> NavigationType.Offers
                Fundraising -> NavigationType.Fundraising
            }
        }

    companion object Get {
        /**
         * Scans entries in declaration order and compares strings exactly, case included. Unknown
         * text returns null. For example, "postGameReport" gives null because PostGameReport holds
         * "postgameReport".
         */
        fun typeFor(action: String): DeepLinkActionType? {
            return entries.firstOrNull { it.action == action }
        }
    }
}
