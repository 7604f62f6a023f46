/*
 * Backs the create-invoice screen: initialize copies a parameter object into fields, then loadData
 * fetches contacts, members and division members in parallel so that a single selected recipient
 * can be named. uiState starts as Loading and becomes Success once loading ends, whether it
 * succeeded or failed. onSave turns it back to Loading, and only a failed save restores Success.
 * onSave builds a request body from the form values and the filtered selectedIds, creates the
 * batch invoice, and can send messages for it before calling back. initialize must run before
 * anything else, because the lateinit fields it sets are read throughout.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayResIdWithOneArg
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.CreateInvoiceRequestBody
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.invoicing.models.CreateInvoiceParameters
import com.cyratia.cyratia.features.invoicing.state.CreateInvoiceState
import com.cyratia.cyratia.features.invoicing.view.SelectRecipientsActivity
import com.cyratia.cyratia.features.messages.MessageUtils
import com.cyratia.cyratia.lumberjack.Lumberjack
import java.math.BigDecimal
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@HiltViewModel
class InvoicingCreateInvoiceViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel(), ArgumentInitializer {
    /**
     * Set only by initialize; reading any lateinit field before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var teamId: String
    lateinit var roleId: String
    lateinit var title: String
    lateinit var description: String
    private var amountDue: String? = null
    private var dueDate: String? = null
    /**
     * Holds the raw selection, including the entries filterRecipientIds strips. It is replaced
     * wholesale by initialize and passed on as is to the recipient picker.
     */
    var selectedIds = ArrayList<String>()
    private var isSendingNotifications = false

    /**
     * Lazily resolved, so the session chain is walked on first use rather than at construction.
     */
    internal val userRepo by lazy { appSession.userSession().userRepository }
    internal val memberRepo by lazy { appSession.userSession().teamSession().memberRepository }
    private val teamRepo by lazy { appSession.userSession().teamSession().teamRepository }

    private var members: List<Member> = emptyList()
    private var usernames: List<UserName> = emptyList()
    private var divisionMembers: List<Member> = emptyList()

    /**
     * Starts as Loading, so the screen waits until loadData finishes.
     */
    private val _uiState = MutableStateFlow<CreateInvoiceState>(CreateInvoiceState.Loading)
    val uiState: StateFlow<CreateInvoiceState> = _uiState

    /**
     * The args map must hold a CreateInvoiceParameters under this key. A missing or null entry
     * makes the non-null cast throw.
     */
    override fun initialize(args: Map<String, Any?>) {
        (args["create_invoice_parameters"] as CreateInvoiceParameters).apply {
            this@InvoicingCreateInvoiceViewModel.teamId = this.teamId
            this@InvoicingCreateInvoiceViewModel.roleId = this.roleId
            this@InvoicingCreateInvoiceViewModel.title = this.title.orEmpty()
            this@InvoicingCreateInvoiceViewModel.description = this.description.orEmpty()
            // A null amount becomes an empty string; toPlainString avoids exponent notation, so
            // 1E+2 is stored as "100".
            this@InvoicingCreateInvoiceViewModel.amountDue = this.amountDue?.amount?.toPlainString().orEmpty()
            this@InvoicingCreateInvoiceViewModel.dueDate = this.dueDate?.toString(
                DateTimeFormat.forPattern("MMMM d, yyyy")
            ).orEmpty()
            // Copies the ids into a new list, so later edits to selectedIds do not touch the
            // parameter object.
            this@InvoicingCreateInvoiceViewModel.selectedIds = this.memberIds?.let { ArrayList(it) } ?: ArrayList()
        }

        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            try {
                // coroutineScope makes a failure in any async child cancel the others and rethrow
                // here. The catch below then handles it.
                coroutineScope {
                val contactUserNamesAsync = async {
                    userRepo.teamContactsResource(teamId)
                        .firstSuccessOrNullData()
                        ?.map { UserName.fromContact(it) } ?: emptyList()
                }
                

                val membersAsync = async {
                    memberRepo.membersResource
                        .firstSuccessOrNullData() ?: emptyList()
                }
                

                val divisionMembersAsync = async {
                    memberRepo.divisionMembersResource
                        .firstSuccessOrNullData() ?: emptyList()
                }

                // The awaits run in sequence after all three requests have started. A failure on
                // an earlier await leaves the later lists at their previous values.
                usernames = contactUserNamesAsync.await()
                members = membersAsync.await()
                divisionMembers = divisionMembersAsync.await()

                _uiState.value = CreateInvoiceState.Success
                }
            } catch (error: Throwable) {
                // Failure still moves to Success, so the form is shown with whatever lists were
                // already assigned, empty on first load.
                _uiState.value = CreateInvoiceState.Success
                handleError(error)
            }
        }
    }

    /**
     * Returns null when the text is a valid positive number. Blank or unparsable text gets the
     * "required" message.
     */
    fun amountValidationError(amountDue: String): ValidationError? {
        if (amountDue.isBlank()) {
            return ValidationError(DisplayResIdText(R.string.invoicing_create_amount_due_required_error))
        }
        
        return try {
            val amount = BigDecimal(amountDue)
            when {
                // compareTo ignores scale, so "0.00" counts as zero here, whereas equals with
                // BigDecimal.ZERO would not. Example: "-5" gives the positive error, and "12.50"
                // gives null.
                amount.compareTo(BigDecimal.ZERO) == 0 -> {
                    ValidationError(DisplayResIdText(R.string.invoicing_create_amount_due_required_error_amt))
                }
                amount.compareTo(BigDecimal.ZERO) < 0 -> {
                    ValidationError(DisplayResIdText(R.string.invoicing_create_amount_due_positive_error))
                }
                else -> null
            }
        } catch (e: NumberFormatException) {
            ValidationError(DisplayResIdText(R.string.invoicing_create_amount_due_required_error))
        }
    }

    private fun generateModel(
        title: String,
        amount: String,
        dueDate: Long,
        description: String
    ): CreateInvoiceRequestBody {
        // The millis are read by Joda in the default time zone and printed as a date only. The
        // local val shadows the Long parameter.
        val dueDate = DateTimeFormat.forPattern("yyyy-MM-dd").print(DateTime(dueDate))

        // Gson serialises the filtered ids as a JSON array of strings, for example ["5","7"], and
        // the body carries that text.
        val recipientIds = JsonArray().apply {
            filterRecipientIds(selectedIds).forEach { add(it) }
        }.toString()

        return CreateInvoiceRequestBody(
            title = title,
            dueAt = dueDate,
            teamId = teamId,
            isPayingTransactionFees = "true",
            memberIds = recipientIds,
            amount = amount,
            description = description
        )
    }

    /**
     * Logs with a fixed "fetching members" message; only loadData calls this.
     */
    private fun handleError(error: Throwable) {
         Lumberjack().log(
            "Error while fetching members",
            error,
             InvoicingCreateInvoiceViewModel::class.java.name
        )
    }

    private fun sendInvoiceMessages(
        batchInvoiceId: String,
        memberIds: String = "",
        onMessageSent: () -> Unit,
        onMessageError: (Throwable) -> Unit
    ) {
        // Runs in its own coroutine, so createInvoice's try/catch does not see failures from here.
        // They reach onMessageError instead.
        viewModelScope.launch {
            try {
                teamRepo.sendInvoiceMessageWithoutSubjectBody(
                    batchInvoiceId, memberIds
                )
                onMessageSent.invoke()
            } catch (error: Throwable) {
                onMessageError.invoke(error)
            }
        }
    }

    private fun createInvoice(
        body: CreateInvoiceRequestBody,
        memberIds: String,
        notify: Boolean,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val invoice = teamRepo.createBatchInvoiceWithInvoices(body)
                // With notify, onSuccess waits until the message send succeeds. A message failure
                // reports onError even though the invoice was already created.
                if (notify) {
                    sendInvoiceMessages(
                        invoice.id,
                        memberIds,
                        onMessageSent = onSuccess,
                        onMessageError = onError
                    )
                } else {
                    onSuccess.invoke()
                }
            } catch (e: Throwable) {
                onError.invoke(e)
            }
        }
    }

    fun onSave(
        title: String,
        amount: String,
        dueDate: Long,
        notifyRecipients: Boolean,
        description: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Only onError restores Success. On success the state stays Loading.
        _uiState.value = CreateInvoiceState.Loading
        val requestBody = generateModel(title, amount, dueDate, description)
        // Comma-separated ids without brackets or whitespace
        val idsString = Arrays.toString(selectedIds.toTypedArray())
            .replace("[", "")
            .replace("]", "")
            .replace(Regex("\\s+"), "")

        createInvoice(
            body = requestBody, memberIds = idsString, notifyRecipients, onSuccess = {
                isSendingNotifications = false
                onSuccess.invoke()
            }, onError = {
                _uiState.value = CreateInvoiceState.Success
                onError.invoke(it)
            }
        )
    }

    /**
     * Copies the list and removes one occurrence of each of the four listed ids; all other ids
     * keep their order.
     */
    private fun filterRecipientIds(selectedIds: List<String>): List<String> {
        return buildList {
            addAll(selectedIds)
            if (contains("-1")) {
                remove("-1")
            }
            if (contains("-4")) {
                remove("-4")
            }
            if (contains("-3")) {
                remove("-3")
            }
            if (contains("-2")) {
                remove("-2")
            }
        }
    }

    /**
     * Three or more cases from the filtered ids: none gives an empty line, and two or more give
     * the count, so 3 ids format as "3". Exactly one is looked up by name.
     */
    fun createRecipientLine(): DisplayText {
        val recipientIds = filterRecipientIds(selectedIds)
        return when {
            recipientIds.isEmpty() -> DisplayStringText("")
            recipientIds.size > 1 -> DisplayResIdWithOneArg(
                R.string.format_people,
                recipientIds.size.toString()
            )
            else -> {
                // The name lookup uses the lists filled by loadData. Before loading completes, all
                // three are empty.
                return DisplayStringText(
                    MessageUtils.getNameForMemberId(
                        usernames,
                        members,
                        divisionMembers,
                        recipientIds.first()
                    )
                )
            }
        }
    }

    fun getSelectRecipientActivityIntent(context: Context): Intent {
        val recipientsActivityIntent = Intent(context, SelectRecipientsActivity::class.java)
        // The picker receives the current unfiltered selection along with the team and role ids.
        val bundle = SelectRecipientsActivity.newBundle(teamId, roleId, selectedIds)
        recipientsActivityIntent.putExtras(bundle)
        return recipientsActivityIntent
    }
}
