/*
 * Builds the selectable recipient list for an invoicing screen, either for a fresh invoice or for
 * an action passed in the arguments. A host must call setup before getData. getData loads
 * everything through the data wrapper on an IO thread and only stores the results in fields.
 * dataCompleted then reads those fields to build either the default member list or the
 * resend-by-status list. Group rows are synthetic Member objects carrying negative sentinel ids,
 * and save hands the chosen ids back to the caller through an Intent.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.cyratia.api.models.internal.Item
import com.cyratia.api.models.items.Member
import com.cyratia.core.models.SectionHeaderItem
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.cyratia.features.invoicing.data.InvoicingSelectRecipientsDataWrapper
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.view.InvoicingSelectRecipientsView
import rx.Observable
import rx.schedulers.Schedulers

/**
 * The constructor reads the argument keys "team_id", "role_id", "initial_recipient_ids" and
 * "invoicing_action"; missing string keys fall back to empty values.
 */
class InvoicingSelectRecipientsPresenter(val args: Bundle) : BasePresenter<InvoicingSelectRecipientsView>() {

    /**
     * Each value is written as a string into data["id"] of a synthetic Member row. The first four
     * are used by init, and the last three are used by initForResendInvoices.
     */
    companion object {
        const val ID_EVERYONE = -1
        const val ID_ALL_PLAYERS = -2
        const val ID_ALL_NON_PLAYERS = -3
        const val ID_ALL_MANAGERS = -4
        const val ID_ALL_INVOICES = -5
        const val ID_OPEN_INVOICES = -6
        const val ID_PAID_INVOICES = -7
    }

    /**
     * It is assigned only in setup, so calling getData before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataWrapper: InvoicingSelectRecipientsDataWrapper
    private var team: Team? = null
    private var role: TeamRole? = null
    private var teamId: String = ""
    private var roleId: String = ""
    private var initialIds: ArrayList<String> = ArrayList()
    private var teamsPreference: TeamsPreference? = null
    private var members: List<Member>? = null
    private var contacts: List<Contact>? = null
    private var isNonSportGroup: Boolean = false
    private var invoicingAction: InvoicingAction? = null
    private var batchInvoice: BatchInvoice? = null
    private var invoiceRecipients: List<InvoiceRecipient>? = null
    private var invoices: List<Invoice>? = null
    /**
     * Maps a member id to its number of contacts that are not labelled "Ghost Contact". The map is
     * cleared and rebuilt on every list build.
     */
    private val contactCounts = HashMap<String, Int>()
    /**
     * Maps a member id to its invoice status, or "" when no invoice matched. It is filled only
     * when building the resend list.
     */
    private val memberInvoiceStatus: HashMap<String, String> = HashMap()

    init {
        teamId = args.getString("team_id") ?: ""
        roleId = args.getString("role_id") ?: ""
        initialIds = if (args.containsKey("initial_recipient_ids")) {
            args.getStringArrayList("initial_recipient_ids")!!
        } else {
            ArrayList()
        }
        // When the key is absent this stays null, and dataCompleted then builds the default list
        // instead of an action-specific one.
        invoicingAction = if (args.containsKey("invoicing_action")) {
            args.getSerializable("invoicing_action") as InvoicingAction?
        } else {
            null
        }
    }

    fun setup(dataWrapper: InvoicingSelectRecipientsDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    /**
     * The boolean in Param is true only for FORCE_API. Results that are not Success are filtered
     * out, so the fields keep their previous values. switchMap stores every field and returns an
     * empty Observable, so subscribers see only completion. The list itself is built later in
     * dataCompleted.
     */
    override fun getData(type: DataServiceType): Observable<*> {
        // This runs synchronously when getData is called, before any subscription or IO work.
        mView?.showLoading()

        return Observable.fromCallable {
            dataWrapper.getData(InvoicingSelectRecipientsDataWrapper.Param(
                    type == DataServiceType.FORCE_API, teamId, roleId, invoicingAction?.batchInvoiceId))
        }
                .filter { it is InvoicingSelectRecipientsDataWrapper.InvoicingSelectRecipientsData.Success }
                .cast(InvoicingSelectRecipientsDataWrapper.InvoicingSelectRecipientsData.Success::class.java)
                .switchMap {
                    team = it.team
                    role = it.role
                    teamsPreference = it.teamPref
                    members = it.members
                    contacts = it.contacts
                    isNonSportGroup = it.isNonSportGroup
                    batchInvoice = it.batchInvoice
                    invoiceRecipients = it.invoiceRecipients
                    invoices = it.invoices

                    return@switchMap Observable.empty<Any>()
                }
                .subscribeOn(Schedulers.io())
    }

    override fun dataCompleted() {
        // If required data is missing, nothing is shown and the loading state is left as it is.
        if (!hasData()) return

        if (invoicingAction == null) {
            init(members, initialIds, contacts, teamsPreference?.teamLogoThumbnailLink, isNonSportGroup)
        } else {
            initForAction()
        }
    }

    /**
     * Only team, members and teamsPreference are required. Contacts, invoices, recipients and role
     * may still be null when this returns true.
     */
    override fun hasData(): Boolean {
        val hasClub = team != null
        val hasMembers = members != null
        val hasUserTeamPref = teamsPreference != null
        val hasDetailData = members != null

        return hasClub && hasMembers && hasUserTeamPref && hasDetailData
    }

    /**
     * Produces a Groups header with four group rows, then a Players section and a Non-Players
     * section. Members already listed as invoice recipients are left out. For example, with
     * members A, B and C and a "member" recipient for B, only A and C appear.
     */
    private fun init(members: List<Member>?, initialIds: ArrayList<String>, contacts: List<Contact>?, teamLogoThumbnailLink: String?, isNonSportGroup: Boolean?) {
        val list = ArrayList<Item>()

        // Groups
        val groupHeaderItem = SectionHeaderItem()
        groupHeaderItem.headerText = "Groups"
        list.add(groupHeaderItem)

        // Everyone
        val everyone = Member()
        everyone.firstName = "Everyone"
        everyone.data["id"] = ID_EVERYONE.toString()
        list.add(everyone)

        // All Players
        val allPlayers = Member()
        allPlayers.firstName = if (isNonSportGroup == true) "All Members" else "All Players"
        allPlayers.data["id"] = ID_ALL_PLAYERS.toString()
        list.add(allPlayers)

        // All Non-Players
        val allNonPlayers = Member()
        allNonPlayers.firstName = if (isNonSportGroup == true) "All Non-Members" else "All Non-Players"
        allNonPlayers.data["id"] = ID_ALL_NON_PLAYERS.toString()
        list.add(allNonPlayers)

        // All Managers
        val allManagers = Member()
        allManagers.firstName = "All Managers"
        allManagers.data["id"] = ID_ALL_MANAGERS.toString()
        list.add(allManagers)

        val players = ArrayList<Member>()
        val nonPlayers = ArrayList<Member>()

        // When invoiceRecipients is null, firstOrNull yields null, so every member is kept.
        // Survivors are sorted by fullName before being split by isNonPlayer, so both sections
        // come out alphabetical.
        members?.filter { member ->
            invoiceRecipients?.firstOrNull { isRecipientMemberType(it, member) } == null
        }
                ?.sortedBy { member -> member.fullName }
                ?.forEach { member ->
                    if (member.isNonPlayer) {
                        nonPlayers.add(member)
                    } else {
                        players.add(member)
                    }
                }

        // Players
        val playerHeaderItem = SectionHeaderItem()
        playerHeaderItem.headerText = if (isNonSportGroup == true) "Members" else "Players"
        list.add(playerHeaderItem)
        list.addAll(players)

        // Non-players
        val nonPlayerHeaderItem = SectionHeaderItem()
        nonPlayerHeaderItem.headerText = if (isNonSportGroup == true) "Non-Members" else "Non-Players"
        list.add(nonPlayerHeaderItem)
        list.addAll(nonPlayers)

        contactCounts.clear()
        // A contact counts when its label is empty or is not "Ghost Contact", compared
        // case-insensitively. For example, labels "Parent", "ghost contact" and "" on one member
        // give a count of 2.
        contacts?.filter { contact ->
            TextUtils.isEmpty(contact.label) || !contact.label.equals("Ghost Contact", true)
        }?.forEach { contact ->
            val contactId = contact.memberId
            contactCounts[contactId] = (contactCounts[contactId] ?: 0) + 1
        }

        // The view receives the full members list, not the filtered players and non-players.
        mView?.configureList(list, initialIds, members, contactCounts, teamLogoThumbnailLink)
        mView?.showContent()
    }

    private fun initForAction() {
        // For ResendInvoice, neither configureList nor showContent is called.
        when (invoicingAction) {
            is InvoicingAction.ResendInvoice -> {
                // No list is built when resending a single invoice
            }
            is InvoicingAction.ResendBatchInvoices -> {
                initForResendInvoices(members, initialIds, contacts, teamsPreference?.teamLogoThumbnailLink)
            }
            is InvoicingAction.AddRecipients -> {
                // When adding recipients, init the main list
                init(members, initialIds, contacts, teamsPreference?.teamLogoThumbnailLink, isNonSportGroup)
            }
            // dataCompleted only calls initForAction when invoicingAction is non-null.
            null -> {}
        }
    }

    /**
     * This uses the opposite filter to init, keeping only members that are invoice recipients.
     * Each recipient's invoice is found through its invoiceId, and the member is placed in an
     * Open, Paid or Remaining section based on that invoice's status.
     */
    private fun initForResendInvoices(members: List<Member>?, initialIds: ArrayList<String>, contacts: List<Contact>?, teamLogoThumbnailLink: String?) {
        val list = ArrayList<Item>()

        // Groups
        val groupHeaderItem = SectionHeaderItem()
        groupHeaderItem.headerText = "Groups"
        list.add(groupHeaderItem)

        // All Invoices
        val allInvoices = Member()
        allInvoices.firstName = "All Invoices"
        allInvoices.data["id"] = ID_ALL_INVOICES.toString()
        list.add(allInvoices)

        // Open Invoices
        val openInvoices = Member()
        openInvoices.firstName = "Open Invoices"
        openInvoices.data["id"] = ID_OPEN_INVOICES.toString()
        list.add(openInvoices)

        // Paid Invoices
        val paidInvoices = Member()
        paidInvoices.firstName = "Paid Invoices"
        paidInvoices.data["id"] = ID_PAID_INVOICES.toString()
        list.add(paidInvoices)

        val openInvoiceMembers = ArrayList<Member>()
        val paidInvoiceMembers = ArrayList<Member>()
        val otherInvoiceMembers = ArrayList<Member>()

        memberInvoiceStatus.clear()
        members?.filter { member ->
            invoiceRecipients?.firstOrNull { isRecipientMemberType(it, member) } != null
        }
                ?.sortedBy { member -> member.fullName }
                ?.forEach { member ->
                    val invoiceRecipient = invoiceRecipients?.firstOrNull { isRecipientMemberType(it, member) }
                    // Because of the earlier filter, a recipient always exists at this point. The
                    // matching invoice can still be missing, since invoices may be null or hold no
                    // matching id.
                    val recipientInvoiceId = invoiceRecipient?.invoiceId
                    val invoice = invoices?.firstOrNull { anInvoice -> anInvoice.id == recipientInvoiceId }
                    val invoiceStatus = invoice?.status
                    // For example, a recipient with invoiceId "i1" whose invoice has status "Paid"
                    // stores "Paid" and goes to the paid section. With no matching invoice, "" is
                    // stored.
                    memberInvoiceStatus[member.id] = invoiceStatus ?: ""

                    when {
                        // Kotlin's String?.equals accepts a null receiver and returns false here,
                        // so a null status falls through to the else branch.
                        invoiceStatus.equals("open", true) -> openInvoiceMembers.add(member)
                        invoiceStatus.equals("paid", true) -> paidInvoiceMembers.add(member)
                        else -> otherInvoiceMembers.add(member)
                    }
                }

        // Open Invoice Recipients
        val openInvoicesHeaderItem = SectionHeaderItem()
        openInvoicesHeaderItem.headerText = "Open Invoices"
        list.add(openInvoicesHeaderItem)
        list.addAll(openInvoiceMembers)

        // Paid Invoice Recipients
        val paidInvoicesHeaderItem = SectionHeaderItem()
        paidInvoicesHeaderItem.headerText = "Paid Invoices"
        list.add(paidInvoicesHeaderItem)
        list.addAll(paidInvoiceMembers)

        // Other Invoice Statuses
        val remainingInvoicesHeaderItem = SectionHeaderItem()
        remainingInvoicesHeaderItem.headerText = "Remaining Invoices"
        list.add(remainingInvoicesHeaderItem)
        list.addAll(otherInvoiceMembers)

        // This uses the same counting rule as in init, so the view gets contact counts in both
        // modes.
        contactCounts.clear()
        contacts?.filter { contact ->
            TextUtils.isEmpty(contact.label) || !contact.label.equals("Ghost Contact", true)
        }?.forEach { contact ->
            val contactId = contact.memberId
            contactCounts[contactId] = (contactCounts[contactId] ?: 0) + 1
        }

        // This is the only call that also passes memberInvoiceStatus to the view.
        mView?.configureList(list, initialIds, members, contactCounts, teamLogoThumbnailLink, memberInvoiceStatus)
        mView?.showContent()
    }

    /**
     * The ids are returned under "selected_ids" with RESULT_OK, and the view is finished right
     * after. A null list is stored as a null extra.
     */
    fun save(ids: ArrayList<String>?) {
        val data = Intent()
        data.putStringArrayListExtra("selected_ids", ids)

        mView?.setViewResult(Activity.RESULT_OK, data)
        mView?.finishView()
    }

    /**
     * Both conditions must hold, so a recipient whose invoiceableType is anything other than
     * exactly "member" never matches a member, even when the ids are equal.
     */
    fun isRecipientMemberType(invoiceRecipient: InvoiceRecipient, member: Member): Boolean =
            invoiceRecipient.invoiceableId == member.id &&
                    invoiceRecipient.invoiceableType == "member"
}
