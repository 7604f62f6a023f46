/*
 * Builds the string keys that tell one kind of fetched data apart from another. Data that has no
 * owning entity gets a fixed constant. Data that belongs to an event, team, member, contact or
 * other id gets a function that joins a fixed snake_case prefix with that id. No call order or
 * shared state is involved. Every function is pure, so the same arguments always give the same
 * key.
 */
package com.cyratia.cyratia.core.data.room

object LastFetchedTypes {
    /**
     * Each constant is a compile-time `const val`, so its text is inlined where it is used and it
     * can serve as a `when` branch or annotation argument.
     */
    const val ACTIVE_DIVISIONS = "active_divisions"
    const val ACTIVE_TEAMS_PREFERENCES = "active_teams_preferences"
    const val EVENT_LINEUP_ENTRIES = "event_lineup_entries"
    const val HOYLE_CARDS = "hoyle_cards"
    const val IMPORTABLE_MEMBERS = "importable_members"
    const val INVOICES_AGGREGATES = "invoices_aggregates"
    const val MESSAGE_DATA = "message_data"
    const val PAYABLE_INVOICES = "payable_invoices"
    const val PERSONAS = "personas"
    const val PLANS = "plans"
    const val SPORTS = "sports"
    const val SPORT_POSITIONS = "sport_positions"
    const val TIMEZONES = "timezones"
    const val USER_UPCOMING_EVENTS = "user_upcoming_events"
    /**
     * The key is the prefix followed directly by the argument, with no checks. For example, an
     * `eventId` of "e7" gives "availabilities_e7", and an empty id gives just "availabilities_".
     */
    fun availabilities(eventId: String) = "availabilities_$eventId"
    fun commissioners(teamId: String) = "commissioners_$teamId"
    fun alerts(contactId: String) = "alerts_$contactId"
    fun emails(contactId: String) = "emails_$contactId"
    fun forumTopics(teamId: String) = "forum_topics_$teamId"
    fun forumPosts(topicId: String) = "forum_posts_$topicId"
    fun forumPostsForTeam(teamId: String) = "forum_posts_for_team_$teamId"
    fun questionnaireTemplateQuestions(url: String) = "questionnaire_template_questions_$url"
    fun questionnaires(eventId: String) = "questionnaires_$eventId"
    fun childDivisions(divisionId: String) = "child_divisions_$divisionId"

    fun customData(memberId: String) = "custom_data_$memberId"

    fun customFieldsLeague(teamId: String) = "custom_fields_league_$teamId"

    fun customFieldsTeam(teamId: String) = "custom_fields_team_$teamId"

    fun divisionLocations(divisionId: String) = "division_locations_$divisionId"

    fun divisionalTeams(divisionId: String) = "divisional_teams_$divisionId"
    /**
     * The argument is embedded exactly as the caller passes it. The same teams joined in a
     * different order or with a different separator therefore give a different key.
     */
    fun teams(teamIds: String) = "teams_$teamIds"
    fun teamFees(teamId: String) = "team_fees_$teamId"
    fun teamsPreferences(teamIds: String) = "teams_preferences_$teamIds"

    fun emailAddressesForMember(memberId: String) = "email_addresses_for_member_$memberId"

    fun emailAddresses(contactId: String) = "email_addresses_$contactId"

    fun leagueCustomData(memberId: String) = "league_custom_data_$memberId"

    fun teamContacts(teamId: String) = "team_contacts_$teamId"
    fun teamLocations(teamId: String) = "team_locations_$teamId"
    fun teamMediaGroups(teamId: String) = "team_media_groups_$teamId"
    fun teamMediaItems(groupId: String) = "team_media_items_$groupId"

    fun memberContacts(memberId: String) = "member_contacts_$memberId"
    /**
     * Like `teams`, this takes an already combined id string rather than a list.
     */
    fun membersContacts(memberIds: String) = "members_contacts_$memberIds"
    fun userIdContacts(userId: String) = "user_id_contacts_$userId"
    fun phoneNumbers(memberId: String) = "phone_numbers_$memberId"

    fun partnershipOffers(teamId: String) = "partnership_offers_$teamId"

    fun pastEvents(teamId: String) = "past_events_$teamId"

    fun upcomingEvents(teamId: String) = "upcoming_events_$teamId"

    fun repeatingEvents(repeatingUuid: String) = "repeating_events_$repeatingUuid"

    fun assignments(eventId: String) = "assignments_$eventId"
    fun memberAvailabilities(memberId: String) = "member_availabilities_$memberId"
    fun membersAvailabilities(memberIds: String) = "members_availabilities_$memberIds"
    /**
     * The two flags are rendered by string templates as "true" or "false". For example, ("42",
     * true, false) gives "suggested_assignments_42_true_false", so each flag combination gets its
     * own key for the same team.
     */
    fun suggestedAssignments(teamId: String, hasCyraTiaPlus: Boolean, sortByAlpha: Boolean) = "suggested_assignments_${teamId}_${hasCyraTiaPlus}_${sortByAlpha}"

    fun members(teamId: String) = "members_$teamId"
    fun divisionMembers(teamId: String) = "division_members_$teamId"

    fun memberBalances(teamId: String) = "member_balances_$teamId"

    fun memberPayments(teamId: String) = "member_payments_$teamId"

    fun statisticGroups(teamId: String) = "statistic_groups_$teamId"
    fun statistics(teamId: String) = "statistics_$teamId"
    fun eventStatistics(teamId: String) = "event_statistics_$teamId"
    fun memberStatistics(teamId: String) = "member_statistics_$teamId"

    fun membersPreferences(teamId: String) = "members_preferences_$teamId"

    fun opponents(teamId: String) = "opponents_$teamId"

    fun paymentNotes(teamId: String) = "payment_notes_$teamId"

    fun invoiceRecipients(invoiceId: String) = "invoice_recipients_$invoiceId"
    fun batchInvoiceRecipients(batchInvoiceId: String) = "batch_invoice_recipients_$batchInvoiceId"
    fun invoicePayments(invoiceId: String) = "invoice_payments_$invoiceId"

    fun memberInvoices(memberId: String) = "member_invoices_$memberId"

    fun batchInvoicingInvoices(batchInvoiceId: String) = "batch_invoicing_invoices_$batchInvoiceId"
    fun batchInvoices(teamId: String) = "batch_invoices_$teamId"
    fun invoicingPaymentTransactions(invoicePaymentId: String) = "invoicing_payment_transactions_$invoicePaymentId"

    fun trackedItems(teamId: String) = "tracked_items_$teamId"

    /**
     * These two functions share "tracked_item_statuses_" but differ in the next segment ("team_"
     * versus "tracked_item_"). This keeps statuses scoped by team separate from statuses scoped by
     * tracked item.
     */
    fun trackedItemStatusesByTeam(teamId: String) = "tracked_item_statuses_team_$teamId"
    fun trackedItemStatusesByTrackedItem(trackedItemId: String) = "tracked_item_statuses_tracked_item_$trackedItemId"

    fun userContacts(memberId: String) = "user_contacts_$memberId"

    fun wepayAccounts(teamId: String) = "wepay_accounts_$teamId"

    /**
     * This key is scoped by team id even though its prefix starts with "invoice_recipients_",
     * which `invoiceRecipients` scopes by invoice id.
     */
    fun invoiceRecipientsInvoiceAggregates(teamId: String) = "invoice_recipients_invoice_aggregates_$teamId"
}
