/*
 * Drives a screen that creates an invoice for team members. It prefills the view from constructor
 * values, loads team, role and member data in the background, validates the amount and sends a
 * create request through the data wrapper. getData stores the loaded Success fields in presenter
 * state and emits nothing. dataCompleted then builds any recipient line that was deferred while
 * that data was missing. Recipient ids go from updateRecipientIds into selectedIds, lose the group
 * sentinel ids, and become the ids string used by both the request body and createInvoice. setup
 * must run before getData or onSave, because dataWrapper is lateinit.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import android.content.Intent
import com.google.gson.JsonArray
import com.cyratia.api.models.internal.Template
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.models.Money
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.CreateInvoiceRequestBody
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.mvp.ICreateEditPresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.data.InvoicingCreateInvoiceDataWrapper
import com.cyratia.cyratia.features.invoicing.view.InvoicingCreateInvoiceView
import com.cyratia.cyratia.features.messages.MessageUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rx.Observable
import rx.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Arrays

class InvoicingCreateInvoicePresenter(private val teamId: String,
                                      private val roleId: String,
                                      private var title: String? = null,
                                      private var description: String? = null,
                                      private var amountDue: Money? = null,
                                      private var dueDate: DateTime? = null,
                                      private var selectedMemberIds: List<String>? = null) :
        BasePresenter<InvoicingCreateInvoiceView>(),
        ICreateEditPresenter {

    /**
     * Recipient ids joined by commas with no spaces, such as "12,34". It stays empty until
     * formatRecipientLine runs, and an empty string gives an empty JSON array in generateModel.
     */
    private var ids = ""

    override fun initEdit() { }

    /**
     * Negative ids that stand for group selections. recipientsUpdated strips them before the ids
     * string is built, so they never reach the request.
     */
    companion object {
        const val ID_EVERYONE = "-1"
        const val ID_ALL_MANAGERS = "-4"
        const val ID_ALL_NON_PLAYERS = "-3"
        const val ID_ALL_PLAYERS = "-2"
    }

    /**
     * Reading this before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var dataWrapper: InvoicingCreateInvoiceDataWrapper

    private var team: Team? = null
    private var role: TeamRole? = null
    private var members: List<Member> = emptyList()
    private var usernames: List<UserName> = emptyList()
    private var divisionMembers: List<Member> = emptyList()
    private var selectedIds: MutableList<String> = mutableListOf()

    private var recipientLine: String? = null
    /**
     * Set when recipients change before team and role are loaded, so that dataCompleted builds the
     * recipient line later.
     */
    private var recipientsUpdated = false

    private var isSendingNotifications = false

    override fun init() {
        super.init()
        presentInitialData()
    }

    fun setup(dataWrapper: InvoicingCreateInvoiceDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    override fun getData(type: DataServiceType): Observable<*> {
        mView?.showLoading()

        // The wrapper is called on the io scheduler. Results other than Success are filtered out,
        // so team and role stay null and dataCompleted returns before showContent.
        return Observable.fromCallable {
                dataWrapper.getData(
                        InvoicingCreateInvoiceDataWrapper.Param(
                                forceRefresh = type == DataServiceType.FORCE_API,
                                teamId = teamId,
                                roleId = roleId))
            }.filter { it is InvoicingCreateInvoiceDataWrapper.InvoicingCreateInvoiceData.Success }
                    .cast(InvoicingCreateInvoiceDataWrapper.InvoicingCreateInvoiceData.Success::class.java)
                    .switchMap {
                        // switchMap is used only to store the data. It returns an empty
                        // Observable, so subscribers get completion and no items.
                        team = it.team
                        role = it.role
                        members = it.members
                        usernames = it.contactUsername
                        divisionMembers = it.divisionMembers
                        Observable.empty<Any>()
                    }
                    .subscribeOn(Schedulers.io())
    }

    override fun dataCompleted() {

        if (!hasData()) return

        if (recipientsUpdated) {
            recipientsUpdated()
            recipientsUpdated = false
        }

        mView?.apply {
            setMinDate()
            showContent()
        }
    }

    override fun hasData() =
            team != null && role != null

    override fun generateFromView(): Template {
        return Template()
    }

    private fun presentInitialData() {

        mView?.apply {
            title?.let {
                setInvoiceTitle("")
                setInvoiceTitle(it)
            }
            description?.let {
                setInvoiceDescription("")
                setInvoiceDescription(it)
            }
            this@InvoicingCreateInvoicePresenter.amountDue?.let {
                amountDue = ""
                amountDue = it.amount.toPlainString()
            }
            this@InvoicingCreateInvoicePresenter.dueDate?.let {
                dueDate = ""
                dueDate = it.toString(DateTimeFormat.forPattern("MMMM d, yyyy"))
            }
            // Before data has loaded, updateRecipientIds only sets the deferred flag.
            selectedMemberIds?.let {
                selectedIds = it.toMutableList()
                updateRecipientIds(it)
            }

            // Constructor values are cleared once applied, so a later init call writes nothing
            // over what the user has edited.
            description = null
            title = null
            this@InvoicingCreateInvoicePresenter.amountDue = null
            this@InvoicingCreateInvoicePresenter.dueDate = null
            selectedMemberIds = null
        }
    }

    /**
     * The view's due date text must match "MMM d, yyyy". It is reprinted as yyyy-MM-dd for the
     * request.
     */
    private fun generateModel(): CreateInvoiceRequestBody {
        val dtf = DateTimeFormat.forPattern("MMM d, yyyy")
        // parseDateTime throws IllegalArgumentException when the text does not match the pattern.
        val date = dtf.parseDateTime(mView?.dueDate?.trim { it <= ' ' })

        val newDueDate = DateTimeFormat.forPattern("yyyy-MM-dd").print(date)

        val eventRequest = CreateInvoiceRequestBody(
                title = mView?.getInvoiceTitle(false) ?: "",
                dueAt = newDueDate,
                teamId = teamId,
                isPayingTransactionFees = true.toString(),
                memberIds = JsonArray().apply { ids.split(",").filter { it.isNotEmpty() }.forEach { add(it.toInt()) } }.toString(),
                amount = mView?.amountDue ?: "",
                description = mView?.getInvoiceDescription(false) ?: "")

        return eventRequest
    }

    /**
     * Returns true when there is an error, not when the amount is valid. Some cases: "" gives the
     * required error, "0.00" gives the amount error, "-5" gives the positive error, and "abc"
     * falls into the catch block and gives the required error.
     */
    private fun validateAmount(): Boolean {
        val amount = mView?.amountDue?.trim() ?: ""
        var error = false

        when (amount.length) {
            0 -> {
                mView?.setAmountDueError(R.string.invoicing_create_amount_due_required_error)
                error = true
            }

            else -> {
                try {
                    val value = BigDecimal(amount)

                    when {
                        // compareTo ignores scale, so "0.00" counts as zero here, while
                        // BigDecimal.equals would treat it as different from ZERO.
                        value.compareTo(BigDecimal.ZERO) == 0 -> {
                            mView?.setAmountDueError(R.string.invoicing_create_amount_due_required_error_amt)
                            error = true
                        }
                        value.compareTo(BigDecimal.ZERO) < 0 -> {
                            mView?.setAmountDueError(R.string.invoicing_create_amount_due_positive_error)
                            error = true
                        }
                    }

                } catch (e: NumberFormatException) {
                    mView?.setAmountDueError(R.string.invoicing_create_amount_due_required_error)
                    error = true
                }
            }
        }

        return error
    }

    override fun onSave() {
        mView?.apply {
            // The saving state is shown first; if validation fails, showContent brings the form
            // back.
            showSaving()

            if (validateAmount()) {
                showContent()
                return
            }

            // Calls the private overload with the view's notifyRecipients choice.
            onSave(notifyRecipients)
        }
    }

    fun retryNotifyingRecipients() {
    }

    private fun onSave(notify: Boolean) {

        // The flag is true only while a notifying request is in flight, and both callbacks reset
        // it.
        if (notify) {
            isSendingNotifications = true
        }

        // The first callback logs the event, returns RESULT_UPDATED with a message extra and
        // closes the view. The second callback only shows the form again.
        dataWrapper.createInvoice(generateModel(), ids, notify, {
            isSendingNotifications = false

            Analytics.logEvent("Invoicing", "New Invoice")

            val resultIntent = Intent()
            resultIntent.putExtra("extra_intent_message", "Batch Invoice Created ${mView?.getInvoiceTitle(false)}")
            mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED, resultIntent)
            mView?.finishView()
        }, {
            isSendingNotifications = false
            mView?.showContent()
        })
    }

    fun onRecipientsClicked() {
        mView?.startViewForSelectingRecipients(teamId, roleId, selectedIds as ArrayList<String>)
    }

    /**
     * Each group sentinel is removed once from a copy, so selectedIds still holds the sentinels
     * when the selector is opened again.
     */
    private fun recipientsUpdated() {
        val idList = selectedIds.toMutableList()

        if (idList.contains(ID_EVERYONE)) {
            idList.remove(ID_EVERYONE)
        }

        if (idList.contains(ID_ALL_MANAGERS)) {
            idList.remove(ID_ALL_MANAGERS)
        }

        if (idList.contains(ID_ALL_NON_PLAYERS)) {
            idList.remove(ID_ALL_NON_PLAYERS)
        }

        if (idList.contains(ID_ALL_PLAYERS)) {
            idList.remove(ID_ALL_PLAYERS)
        }

        formatRecipientLine(idList)
    }

    private fun formatRecipientLine(sourceIds: List<String>) {
        // Comma-separated ids without brackets or whitespace
        ids = Arrays.toString(sourceIds.toTypedArray())
                .replace("[", "")
                .replace("]", "")
                .replace("\\s+".toRegex(), "")

        // Two or more ids show a count string, one id shows that member's name from MessageUtils,
        // and no ids give "".
        recipientLine = when {
            sourceIds.isNotEmpty() -> {
                if (sourceIds.size > 1) {
                    mView.view.context.getString(R.string.format_people, sourceIds.size)
                } else {
                    MessageUtils.getNameForMemberId(usernames, members, divisionMembers, sourceIds[0])
                }
            }

            else -> ""
        }

        mView?.recipients = recipientLine!!
        mView?.showContent()
    }

    fun onCloseClicked(hasChanged: Boolean) {
        if (hasChanged) {
            mView?.showConfirmDiscardDialog()
        } else {
            mView?.finishView()
        }
    }

    fun isSendingNotifications() = isSendingNotifications

    fun updateRecipientIds(ids: List<String>) {
        // The list is refilled in place rather than replaced, so it stays the same object that
        // onRecipientsClicked passes on.
        selectedIds.clear()
        selectedIds.addAll(ids)

        recipientsUpdated = true

        // With the data loaded the line is built now; otherwise the flag stays set and
        // dataCompleted builds it after loading.
        if (hasData()) {
            // The flag is cleared before the line is built, so dataCompleted does not build it a
            // second time.
            recipientsUpdated = false
            recipientsUpdated()
        }
    }
}
