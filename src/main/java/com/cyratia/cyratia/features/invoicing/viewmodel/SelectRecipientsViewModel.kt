/*
 * Builds the recipient picker list for a team invoice and tracks which rows are selected. There
 * are two layouts: a new-invoice layout grouped into players and non-players, and a resend-batch
 * layout grouped by invoice status. initialize reads the screen arguments and starts fetchData.
 * fetchData loads team, preferences, members, contacts and, when a batch id exists, that batch's
 * recipients and invoices in parallel. It then hands them to one builder, which publishes a
 * SelectRecipientState through screenStateLiveData. Later taps go through updateSelection, which
 * rebuilds every row with processSelection using the members and memberInvoiceStatus kept from the
 * last build, so initialize must run before refreshData or updateSelection.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.utils.toBundle
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.models.SelectRecipientRow
import com.cyratia.cyratia.features.invoicing.state.SelectRecipientState
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class SelectRecipientsViewModel @Inject constructor(
    val appSession: AppSession
) : ViewModel(), ArgumentInitializer {

    /**
     * Each repository is looked up from the session on first use rather than at construction, so
     * the user and team sessions are only reached once fetchData runs.
     */
    val userRepo: UserRepository by lazy { appSession.userSession().userRepository }
    val memberRepo: MemberRepository by lazy { appSession.userSession().teamSession().memberRepository }
    val teamRepo: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }
    val snapiRepo: SnapiRepository by lazy { appSession.snapiRepository }

    /**
     * Starts in the loading state so the screen shows progress until fetchData publishes either
     * items or an error.
     */
    val screenStateLiveData = MutableLiveData(SelectRecipientState(loading = true))

    private lateinit var teamId: String
    /**
     * Holds both member ids and the negative group ids; every builder marks a row selected when
     * its id is in this list.
     */
    private lateinit var initialRecipientIds: List<String>
    /**
     * Stays null when the argument is absent, which makes fetchData build the new-invoice layout.
     */
    private var invoicingAction: InvoicingAction? = null
    /**
     * Kept from the last fetch so processSelection can classify member rows for the player,
     * non-player and manager groups.
     */
    private var members: List<Member>? = null
    /**
     * Maps member id to the raw status of that member's batch invoice, or to "" when no invoice
     * matched. Only initForResendInvoices fills it, and only the open and paid group selections
     * read it.
     */
    private val memberInvoiceStatus: HashMap<String, String> = HashMap()

    override fun initialize(args: Map<String, Any?>) {
        super.initialize(args)
        val arguments = args.toBundle()
        // A missing team id becomes an empty string rather than leaving the lateinit unset.
        teamId = arguments.getString("team_id").orEmpty()
        // An absent key gives an empty list, so no row starts selected.
        initialRecipientIds = if (arguments.containsKey("initial_recipient_ids")) {
            arguments.getStringArrayList("initial_recipient_ids")!!
        } else {
            ArrayList()
        }
        // From API 33 the typed getSerializable overload is used. Older versions use the untyped
        // call with a safe cast, so a value of another type becomes null.
        invoicingAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable("invoicing_action", InvoicingAction::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("invoicing_action") as? InvoicingAction
        }

        // The first load passes force = false. Only refreshData passes true.
        fetchData(false)
    }

    private fun fetchData(force: Boolean) {
        viewModelScope.launch {

            try {
                // coroutineScope ties all the async requests together, so one failure cancels the
                // rest and reaches the catch below as an error state.
                coroutineScope {
                val teamFlow = async {
                    teamRepo.teamResource.firstSuccessOrNullData(force)
                }

                val prefsFlow = async {
                    teamRepo.prefsResource.firstSuccessOrNullData(force)
                }

                val membersFlow = async {
                    memberRepo.membersResource.firstSuccessData(force)
                }

                val contactsFlow = async {
                    teamRepo.teamContactsResource.firstSuccessData(force)
                }

                // Batch requests start only for a non-empty batch id; otherwise both deferreds
                // stay null and their awaits below yield null.
                val batchInvoiceId = invoicingAction?.batchInvoiceId
                var invoiceRecipientsFlow: Deferred<List<InvoiceRecipient>?>? = null
                var invoicesFlow: Deferred<List<Invoice>?>? = null
                if (!batchInvoiceId.isNullOrEmpty()) {
                    invoiceRecipientsFlow = async {
                        teamRepo.batchInvoicingInvoiceRecipientsResource(
                            batchInvoiceId
                        ).firstSuccessOrNullData(force)
                    }
                    invoicesFlow = async {
                        teamRepo.batchInvoicingInvoicesResource(batchInvoiceId)
                            .firstSuccessOrNullData(force)
                    }
                }

                // The team is awaited first because the sport request needs team.sportId. The
                // other requests keep running meanwhile.
                val team = teamFlow.await()

                var sportFlow: Deferred<Sport>? = null
                if (team != null) {
                    sportFlow = async { snapiRepo.sportResource(team.sportId).firstSuccessData(force) }
                }

                val prefs = prefsFlow.await()
                members = membersFlow.await()
                val contacts = contactsFlow.await()
                val sport = sportFlow?.await()
                // Without a team or sport this is false, so labels use the Players wording.
                val nonSportGroup = sport?.isNonSportGroup ?: false

                val invoiceRecipients = invoiceRecipientsFlow?.await()
                val invoices = invoicesFlow?.await()

                // All four core results are required. An empty members or contacts list is treated
                // like a failed fetch and shown as an error.
                if (team != null && prefs != null && !members.isNullOrEmpty() && !contacts.isNullOrEmpty()) {
                    if (invoicingAction is InvoicingAction.ResendInvoice) {
                        // No Action needed right now
                    } else if (invoicingAction is InvoicingAction.ResendBatchInvoices) {
                        // Only ResendBatchInvoices builds the status-grouped list. Every other
                        // action, including a null one, builds the member list, where batch
                        // recipients are used to exclude already-invoiced members.
                        initForResendInvoices(invoices, contacts, prefs, invoiceRecipients)
                    } else {
                        init(invoiceRecipients, contacts, nonSportGroup)
                    }
                } else {
                    handleError(Exception("Error fetching data"))
                }
                }
            } catch (throwable: Throwable) {
                handleError(throwable)
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        // Replaces the whole state with one carrying only the error, so previously shown items are
        // not kept.
        screenStateLiveData.value = SelectRecipientState(error = throwable)
    }

    fun refreshData() {
        // Keeps the current items on screen while flagging loading, then fetches with force =
        // true.
        screenStateLiveData.value = screenStateLiveData.value?.copy(loading = true)
        fetchData(true)
    }

    /**
     * Produces a "Groups" header with four fixed group rows (ids -1 to -4), then members not yet
     * invoiced in the batch. These are split into a players section and a non-players section,
     * each sorted by full name.
     */
    private fun init(
        invoiceRecipients: List<InvoiceRecipient>?,
        contacts: List<Contact>?,
        nonSportGroup: Boolean
    ) {
        val listItems = mutableListOf<SelectRecipientRow>()
        listItems.add(SelectRecipientRow.SectionHeader("Groups"))
        // The negative ids mark group rows; processSelection expands them onto matching member
        // rows.
        listItems.add(
            SelectRecipientRow.Recipient(
                id = "-1",
                fullName = "Everyone",
                thumbnailLink = null,
                isSelected = initialRecipientIds.contains("-1")
            )
        )
        listItems.add(
            SelectRecipientRow.Recipient(
                id = "-2",
                fullName = if (nonSportGroup) "All Members" else "All Players",
                thumbnailLink = null,
                isSelected = initialRecipientIds.contains("-2")
            )
        )
        listItems.add(
            SelectRecipientRow.Recipient(
                id = "-3",
                fullName = if (nonSportGroup) "All Non-Members" else "All Non-Players",
                thumbnailLink = null,
                isSelected = initialRecipientIds.contains("-3")
            )
        )
        listItems.add(
            SelectRecipientRow.Recipient(
                id = "-4",
                fullName = "All Managers",
                thumbnailLink = null,
                isSelected = initialRecipientIds.contains("-4")
            )
        )

        // Counts contacts per member, skipping any labelled "Ghost Contact" in any case. For
        // example, labels "", "Ghost Contact" and "Parent" give a count of 2.
        val contactsCountMap = HashMap<String, Int>()
        contacts?.filter { contact ->
            TextUtils.isEmpty(contact.label) || !contact.label.equals(
                "Ghost Contact",
                ignoreCase = true
            )
        }?.forEach { contact ->
            contactsCountMap[contact.memberId] = (contactsCountMap[contact.memberId] ?: 0) + 1
        }

        val players = mutableListOf<SelectRecipientRow.Recipient>()
        val nonPlayers = mutableListOf<SelectRecipientRow.Recipient>()

        // Drops members already listed as member-type recipients of the batch. With no batch,
        // invoiceRecipients is null and every member is kept.
        members
            ?.filter { member ->
                val found = invoiceRecipients?.firstOrNull { invoiceRecipient ->
                    invoiceRecipient.isRecipientMemberType(member)
                }
                found == null
            }
            ?.sortedBy { it.fullName }?.forEach { member ->
                val numEmails = contactsCountMap[member.id] ?: 0
                val recipient = SelectRecipientRow.Recipient(
                    id = member.id,
                    fullName = member.fullName,
                    thumbnailLink = member.thumbnailLink,
                    isSelected = initialRecipientIds.contains(member.id),
                    contactsCount = numEmails
                )
                if (member.isNonPlayer) {
                    nonPlayers.add(recipient)
                } else {
                    players.add(
                        recipient
                    )
                }
            }

        listItems.add(
            SelectRecipientRow.SectionHeader(
                if (nonSportGroup) {
                    "Members"
                } else {
                    "Players"
                }
            )
        )
        listItems.addAll(players)
        listItems.add(
            SelectRecipientRow.SectionHeader(
                if (nonSportGroup) {
                    "Non-Members"
                } else {
                    "Non-Players"
                }
            )
        )
        listItems.addAll(nonPlayers)
        // A new state is built rather than copied, so fields other than items take
        // SelectRecipientState's defaults, and no team logo is set here.
        screenStateLiveData.value = SelectRecipientState(
            items = listItems,
        )
    }

    /**
     * Produces group rows -5 to -7, then only members who are member-type recipients of the batch,
     * sorted by name. Each is placed under Open, Paid or Remaining by the status of the invoice
     * that their recipient entry points to.
     */
    private fun initForResendInvoices(
        invoices: List<Invoice>?,
        contacts: List<Contact>?,
        teamsPreference: TeamsPreference?,
        invoiceRecipients: List<InvoiceRecipient>?
    ) {
        val listItems = mutableListOf<SelectRecipientRow>()
        listItems.add(SelectRecipientRow.SectionHeader("Groups"))
        listItems.add(
            SelectRecipientRow.Recipient(
                id = "-5",
                fullName = "All Invoices",
                thumbnailLink = null,
                isSelected = initialRecipientIds.contains("-5")
            )
        )
        listItems.add(
            SelectRecipientRow.Recipient(
                id = "-6",
                fullName = "Open Invoices",
                thumbnailLink = null,
                isSelected = initialRecipientIds.contains("-6")
            )
        )
        listItems.add(
            SelectRecipientRow.Recipient(
                id = "-7",
                fullName = "Paid Invoices",
                thumbnailLink = null,
                isSelected = initialRecipientIds.contains("-7")
            )
        )

        val openInvoicesMembers = mutableListOf<SelectRecipientRow.Recipient>()
        val paidInvoicesMembers = mutableListOf<SelectRecipientRow.Recipient>()
        val remainingInvoicesMembers = mutableListOf<SelectRecipientRow.Recipient>()

        val contactsCountMap = HashMap<String, Int>()
        contacts?.filter { contact ->
            TextUtils.isEmpty(contact.label) || !contact.label.equals(
                "Ghost Contact",
                ignoreCase = true
            )
        }?.forEach { contact ->
            contactsCountMap[contact.memberId] = (contactsCountMap[contact.memberId] ?: 0) + 1
        }

        // Cleared on every build so statuses from an earlier fetch cannot affect the open or paid
        // group selection.
        memberInvoiceStatus.clear()
        val membersWithInvoices = members?.filter { member ->
            invoiceRecipients?.firstOrNull { invoiceRecipient ->
                invoiceRecipient.isRecipientMemberType(member)
            } != null
        }?.sortedBy { it.fullName }

        membersWithInvoices?.forEach { member ->
            val numEmails = contactsCountMap[member.id] ?: 0
            // When a member appears more than once among recipients, the first entry decides the
            // invoice.
            val recipient = invoiceRecipients?.firstOrNull { invoiceRecipient ->
                invoiceRecipient.isRecipientMemberType(member)
            }
            // If no invoice has the recipient's invoiceId, status is null. The member is then
            // stored with "" and lands under Remaining, because a null string never equals "open"
            // or "paid".
            val invoice = invoices?.firstOrNull { it.id == recipient?.invoiceId }
            val status = invoice?.status

            // The raw status is stored, and later compared ignoring case. An invoice with status
            // "OPEN" is stored as "OPEN", but its row is tagged "open".
            memberInvoiceStatus[member.id] = status.orEmpty()

            if (status.equals("open", ignoreCase = true)) {
                openInvoicesMembers.add(
                    SelectRecipientRow.Recipient(
                        id = member.id,
                        fullName = member.fullName,
                        thumbnailLink = member.thumbnailLink,
                        isSelected = initialRecipientIds.contains(member.id),
                        contactsCount = numEmails,
                        memberInvoiceStatus = "open"
                    )
                )
            } else if (status.equals("paid", ignoreCase = true)) {
                paidInvoicesMembers.add(
                    SelectRecipientRow.Recipient(
                        id = member.id,
                        fullName = member.fullName,
                        thumbnailLink = member.thumbnailLink,
                        isSelected = initialRecipientIds.contains(member.id),
                        contactsCount = numEmails,
                        memberInvoiceStatus = "paid"
                    )
                )
            } else {
                remainingInvoicesMembers.add(
                    SelectRecipientRow.Recipient(
                        id = member.id,
                        fullName = member.fullName,
                        thumbnailLink = member.thumbnailLink,
                        isSelected = initialRecipientIds.contains(member.id),
                        contactsCount = numEmails,
                        memberInvoiceStatus = ""
                    )
                )
            }
        }

        listItems.add(SelectRecipientRow.SectionHeader("Open Invoices"))
        listItems.addAll(openInvoicesMembers)
        listItems.add(SelectRecipientRow.SectionHeader("Paid Invoices"))
        listItems.addAll(paidInvoicesMembers)
        listItems.add(SelectRecipientRow.SectionHeader("Remaining Invoices"))
        listItems.addAll(remainingInvoicesMembers)

        // Unlike init, this sets the team logo; a missing preference or link gives "".
        screenStateLiveData.value = SelectRecipientState(
            loading = false,
            error = null,
            items = listItems,
            teamThumbnailLogoLink = teamsPreference?.teamLogoThumbnailLink.orEmpty(),
        )
    }

    /**
     * Matches only when the type is exactly lowercase "member" and the id equals the member's id.
     */
    private fun InvoiceRecipient.isRecipientMemberType(member: Member): Boolean {
        return invoiceableId == member.id && invoiceableType == "member"
    }

    fun updateSelection(id: String, isSelect: Boolean) {
        val currentState = screenStateLiveData.value
        // Taps are ignored while there is no state or while another selection is marked in
        // progress. The flag is set and cleared within this same call.
        if (currentState == null || currentState.selectionInProcess) {
            return
        }
        screenStateLiveData.value = screenStateLiveData.value?.copy(selectionInProcess = true)
        val newList = mutableListOf<SelectRecipientRow>()
        // Rows are rebuilt from the current state. Header rows pass through unchanged, and each
        // recipient row is copied with the value that processSelection returns.
        val items = screenStateLiveData.value?.items?.toMutableList() ?: return
        items.forEach { item ->
            if (item is SelectRecipientRow.Recipient) {
                val result = processSelection(
                    selectedId = id,
                    itemId = item.id,
                    isSelection = isSelect,
                    currentSelection = item.isSelected
                )
                newList.add(
                    item.copy(
                        isSelected = result
                    )
                )
            } else {
                newList.add(item)
            }
        }
        screenStateLiveData.value =
            screenStateLiveData.value?.copy(items = newList, selectionInProcess = false)
    }

    /**
     * The tapped row takes the new value. Selecting any row clears every other group row, while
     * deselecting leaves them as they were. A group tap applies to the member rows it covers; on
     * selection it clears members outside the group, and on deselection it keeps them unchanged.
     * For example, selecting "-4" selects manager and owner rows and deselects all others, while
     * deselecting it deselects only managers and owners. Tapping a member row never changes other
     * member rows.
     */
    private fun processSelection(
        selectedId: String,
        itemId: String,
        isSelection: Boolean,
        currentSelection: Boolean
    ): Boolean {
        // The seven ids shared by both layouts' group rows; -1 to -4 come from init and -5 to -7
        // from initForResendInvoices.
        val specialGroupIds = listOf("-1", "-2", "-3", "-4", "-5", "-6", "-7")
        return if (itemId == selectedId) {
            isSelection
        } else if (specialGroupIds.contains(itemId)) {
            if (isSelection) false else currentSelection
        } else {
            // apply a group selection to a single member row
            when (selectedId) {
                "-1" -> {
                    // everyone
                    isSelection
                }

                "-2" -> {
                    // all Players
                    members?.firstOrNull { it.id == itemId }.let { member ->
                        if (member != null && !member.isNonPlayer) {
                            isSelection
                        } else {
                            if (isSelection) false else currentSelection
                        }
                    }
                }

                "-3" -> {
                    // all Non-Players
                    members?.firstOrNull { it.id == itemId }.let { member ->
                        if (member != null && member.isNonPlayer) {
                            // The same rule as the players group, with the player test inverted.
                            isSelection
                        } else {
                            if (isSelection) false else currentSelection
                        }
                    }
                }

                "-4" -> {
                    // all Managers
                    members?.firstOrNull { it.id == itemId }.let { member ->
                        if (member != null && (member.isManager || member.isOwner)) {
                            // Owners count as managers for this group.
                            isSelection
                        } else {
                            if (isSelection) false else currentSelection
                        }
                    }
                }

                "-5" -> {
                    // all Invoices
                    isSelection
                }

                "-6" -> {
                    // Open Invoices
                    if (memberInvoiceStatus[itemId].equals("open", true)) {
                        // A member with no entry in memberInvoiceStatus gets null here, which
                        // never equals "open", so it is treated as outside the group.
                        isSelection
                    } else {
                        if (isSelection) false else currentSelection
                    }
                }

                "-7" -> {
                    // Paid Invoices
                    if (memberInvoiceStatus[itemId].equals("paid", true)) {
                        // Matches paid status ignoring case, with the same handling of missing
                        // entries as the open group.
                        isSelection
                    } else {
                        if (isSelection) false else currentSelection
                    }
                }

                else -> {
                    // An unknown group id leaves every other row as it was.
                    currentSelection
                }
            }
        }
    }
}
