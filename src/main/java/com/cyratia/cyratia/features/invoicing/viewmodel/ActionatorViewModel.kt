/*
 * Drives a screen that sends invoice messages to chosen members. initialize stores the team, role
 * and action arguments, then loadData fetches members, team contacts and division members at the
 * same time and clears the loading flag. updateRecipients turns the user's selection into a
 * filtered id list, a comma-joined id string and a display line. onSave uses these to resend
 * invoices, or to create invoices for added recipients and then resend them. Every outcome is
 * published by copying the current ActionatorState in screenStateLiveData, and initialize must run
 * before onSave or the accessors because several fields are lateinit.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.data.room.entity.MemberEntity
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.state.ActionatorState
import com.cyratia.cyratia.features.messages.MessageUtils
import com.cyratia.cyratia.lumberjack.Lumberjack

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class ActionatorViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel(), ArgumentInitializer {

    /**
     * Used as the log tag for save failures only; handleError logs without it.
     */
    private val TAG = "ActionatorViewModel"

    /**
     * Negative ids stand for group choices in the selection rather than member ids, so
     * updateRecipients strips them. FETCH_RECIPIENT_LINE_RESOURCE is returned in place of a name
     * when more than one member is selected.
     */
    companion object {
        const val FETCH_RECIPIENT_LINE_RESOURCE = "fetch from resource"
        const val ID_EVERYONE = "-1"
        const val ID_ALL_PLAYERS = "-2"
        const val ID_ALL_NON_PLAYERS = "-3"
        const val ID_ALL_MANAGERS = "-4"
        const val ID_ALL_INVOICES = "-5"
        const val ID_OPEN_INVOICES = "-6"
        const val ID_PAID_INVOICES = "-7"
    }

    /**
     * Snapshot that updateRecipients uses to resolve a single id to a name. The empty defaults let
     * lookups run before loading finishes.
     */
    data class InvoicingActionatorData(
        val members: List<Member> = listOf(),
        val contactUsernames: List<UserName> = listOf(),
        val divisionMembers: List<Member> = listOf()
    )

    /**
     * Starts in the loading state; loadData clears it once all three fetches have settled.
     */
    val screenStateLiveData = MutableLiveData(
        ActionatorState(loading = true)
    )

    /**
     * Assigned in setupResources from the same repository sources that loadData queries.
     */
    private var membersResource: NetworkBoundEntities<Member, MemberEntity>? =
        null
    private var contactResource: NetworkBoundEntities<Contact, ContactEntity>? =
        null
    private var divisionMemberResource: NetworkBoundEntities<Member, MemberEntity>? =
        null
    /**
     * Comma-joined filtered ids such as "42,57". It stays null until updateRecipients first runs,
     * and onSave sends "" in that case.
     */
    private var idsAsString: String? = null
    private lateinit var invoicingAction: InvoicingAction
    private lateinit var roleId: String
    private lateinit var teamId: String

    /**
     * Lazy, so each repository is looked up from the session on first use, not at construction.
     */
    private val userRepo : UserRepository by lazy { appSession.userSession().userRepository }
    private val teamRepo: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }
    private val memberRepo :MemberRepository by lazy { appSession.userSession().teamSession().memberRepository }

    /**
     * Cached result of updateRecipients, returned unchanged when the same selection is passed
     * again.
     */
    private var recipientLine = ""
    private var recipientIds: List<String> = listOf()
    /**
     * Raw selection, group ids included; recipientIds holds the filtered version.
     */
    private var selectedIds: List<String> = mutableListOf()

    /**
     * Each cast throws if its key is missing or holds another type. The stored teamId is not what
     * the contact fetch uses; that fetch reads the team id from the session.
     */
    override fun initialize(args: Map<String, Any?>) {
        super.initialize(args)
        teamId = args["team_id"] as String
        roleId = args["role_id"] as String
        invoicingAction = args["invoicing_action"] as InvoicingAction
        setupResources()
        loadData()
    }

    private fun setupResources() {
        membersResource = memberRepo.membersResource
        contactResource = userRepo.teamContactsResource(appSession.userSession().teamSession().teamId)
        divisionMemberResource = memberRepo.divisionMembersResource
    }

    private var invoicingActionatorData = InvoicingActionatorData()

    /**
     * The three async blocks run concurrently in viewModelScope. Each waits for the first
     * successful result or null, and an error is logged through handleError and becomes an empty
     * list, so one failed source does not block the others.
     */
    private fun loadData() {
        viewModelScope.launch {
            val members = async{ memberRepo.membersResource.firstSuccessOrNullData(onError = { handleError(it) }) }
            val contacts = async{
                userRepo.teamContactsResource(appSession.userSession().teamSession().teamId)
                    .firstSuccessOrNullData(onError = { handleError(it) })
            }
            val divMembers = async{ memberRepo.divisionMembersResource.firstSuccessOrNullData(onError = { handleError(it) }) }
            // Replaced in one step only after all three loads have been awaited.
            invoicingActionatorData = InvoicingActionatorData(
                members = members.await() ?: emptyList(),
                contactUsernames = contacts.await()?.map { contact ->
                    UserName.fromContact(contact)
                } ?: emptyList(),
                divisionMembers = divMembers.await() ?: emptyList()
            )
            // copy keeps any error or saved flag already set; if the LiveData value were null it
            // would stay null.
            screenStateLiveData.value = screenStateLiveData.value?.copy(loading = false)
        }
    }

    /**
     * Resets the error after the UI has shown it, and also drops the loading flag.
     */
    fun clearSaveError() {
        screenStateLiveData.value = screenStateLiveData.value?.copy(loading = false, error = null)
    }

    /**
     * Example: ["-1","42","57"] becomes recipientIds ["42","57"], idsAsString "42,57" and the
     * marker constant; ["-2","42"] gives the name of member 42. remove drops only the first
     * occurrence of each group id. Equality is element-wise and order-sensitive, so a reordered
     * list recomputes.
     */
    fun updateRecipients(selectedIds: List<String>): String {
        if (this.selectedIds == selectedIds) return recipientLine
        this.selectedIds = selectedIds
        // Group selections are not member ids, so they are left out of the recipients
        val filteredIds = selectedIds.toMutableList()
        filteredIds.remove(ID_EVERYONE)
        filteredIds.remove(ID_ALL_MANAGERS)
        filteredIds.remove(ID_ALL_NON_PLAYERS)
        filteredIds.remove(ID_ALL_PLAYERS)
        filteredIds.remove(ID_ALL_INVOICES)
        filteredIds.remove(ID_OPEN_INVOICES)
        filteredIds.remove(ID_PAID_INVOICES)
        // contentToString yields "[42, 57]"; stripping the brackets and all whitespace leaves
        // "42,57".
        idsAsString =
            filteredIds.toTypedArray().contentToString().replace("[", "").replace("]", "")
                .replace("\\s+".toRegex(), "")

        recipientIds = filteredIds
        // No members gives "", one gives a looked-up name, and more gives the marker for the
        // caller to compare against.
        recipientLine = when {
            filteredIds.isNotEmpty() -> {
                when (filteredIds.size) {
                    1 -> MessageUtils.getNameForMemberId(
                        invoicingActionatorData.contactUsernames,
                        invoicingActionatorData.members,
                        invoicingActionatorData.divisionMembers,
                        filteredIds[0]
                    )
                    else -> FETCH_RECIPIENT_LINE_RESOURCE
                }
            }
            else -> ""
        }
        return recipientLine
    }

    /**
     * loading is set before branching. Every branch ends with loading=false and either saved=true
     * or the error. The explicit casts are needed because invoicingAction is a mutable property
     * and cannot be smart-cast.
     */
    fun onSave(subject: String, message: String) {
        screenStateLiveData.value = screenStateLiveData.value?.copy(loading = true)
        when (invoicingAction) {
            is InvoicingAction.ResendInvoice -> {
                // A single resend targets the memberId carried by the action, not the current
                // selection.
                resendInvoice(
                    (invoicingAction as InvoicingAction.ResendInvoice).batchInvoiceId,
                    subject,
                    message,
                    (invoicingAction as InvoicingAction.ResendInvoice).memberId,
                    onResendInvoice = {
                        screenStateLiveData.value = screenStateLiveData.value?.copy(loading = false, saved = true)
                    },
                    onResendError = { error ->
                        Lumberjack().log("Error while resending invoice", error, TAG)
                        screenStateLiveData.value = screenStateLiveData.value?.copy(loading = false, error = error)
                    }
                )
            }
            is InvoicingAction.ResendBatchInvoices -> {
                // A batch resend targets the ids from the last updateRecipients call.
                resendInvoice(
                    (invoicingAction as InvoicingAction.ResendBatchInvoices).batchInvoiceId,
                    subject,
                    message,
                    idsAsString ?: "",
                    onResendInvoice = {
                        screenStateLiveData.value = screenStateLiveData.value?.copy(loading = false, saved = true)
                    },
                    onResendError = { error ->
                        Lumberjack().log("Error while resending batch invoices", error, TAG)
                        screenStateLiveData.value = screenStateLiveData.value?.copy(loading = false, error = error)
                    }
                )
            }
            is InvoicingAction.AddRecipients -> {
                addRecipients(
                    (invoicingAction as InvoicingAction.AddRecipients).batchInvoiceId,
                    subject,
                    message,
                    recipientIds,
                    idsAsString ?: "",
                    onSuccess = {
                        screenStateLiveData.value = screenStateLiveData.value?.copy(loading = false, saved = true)
                    },
                    onError = { error ->
                        Lumberjack().log("Error while adding recipients", error, TAG)
                        screenStateLiveData.value = screenStateLiveData.value?.copy(loading = false, error = error)
                    }
                )
            }
        }
    }

    private fun handleError(error: Throwable) {
        Lumberjack().log("Error loading invoicing actionator data", error)
    }

    /**
     * Runs the repository call in viewModelScope, whose main dispatcher lets the callbacks set
     * LiveData values directly. Any throwable from the call is routed to onResendError. No caller
     * passes status, so it is always "".
     */
    private fun resendInvoice(
        batchInvoiceId: String,
        subject: String,
        body: String,
        memberIds: String = "",
        status: String = "",
        onResendInvoice: () -> Unit,
        onResendError: (Throwable) -> Unit
    ) {
        viewModelScope.launch {
            try {
                teamRepo.resendInvoice(
                    batchInvoiceId,
                    subject,
                    body,
                    memberIds,
                    status
                )
                onResendInvoice()
            }
            catch (t: Throwable) { onResendError(t) }
        }
    }

    /**
     * First creates invoices for the new members, then resends to them. The resend is launched as
     * its own coroutine, so its failure reaches onError through resendInvoice's catch and not
     * through this try.
     */
    private fun addRecipients(
        batchInvoiceId: String,
        subject: String,
        body: String,
        memberIds: List<String>,
        memberIdsAsString: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        viewModelScope.launch {
            // Produces, for example, {"batch_invoice_id":"b1","member_ids":["42","57"]}.
            val json = buildJsonObject {
                put("batch_invoice_id", batchInvoiceId)
                putJsonArray("member_ids") {
                    for (id in memberIds) {
                        add(id)
                    }
                }
            }
            val requestBody: RequestBody =
                json.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            try {
                teamRepo.createInvoiceFromBatchInvoice(requestBody)
                resendInvoice(
                    batchInvoiceId,
                    subject,
                    body,
                    memberIdsAsString,
                    onResendInvoice = onSuccess,
                    onResendError = onError
                )
            }
            catch (t: Throwable) { onError(t) }
        }
    }

    /**
     * These accessors throw if read before initialize has assigned the lateinit fields.
     */
    fun teamId() = teamId

    fun roleId() = roleId

    fun invoicingAction() = invoicingAction

    /**
     * Returns the raw selection, group ids included; recipientIds returns the filtered list.
     */
    fun selectedIds() = selectedIds

    fun recipientIds() = recipientIds
}
