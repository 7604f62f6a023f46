/*
 * Presenter for a screen that resends one invoice, resends a batch of invoices or adds recipients
 * to a batch invoice, chosen by the InvoicingAction it is built with. getData loads the team,
 * role, members, contact user names and division members on an IO thread and caches them in
 * fields. dataCompleted then titles the page for the action. Recipient ids picked on another
 * screen come back through updateRecipientIds, lose their group sentinels, and become a
 * comma-joined id string plus a display line. onSave sends that string, or the action's single
 * memberId, through the data wrapper; setup must run first because dataWrapper is lateinit.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import android.util.Log

import com.cyratia.api.models.internal.Template
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.mvp.ICreateEditPresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.data.InvoicingActionatorDataWrapper
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction.AddRecipients
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction.ResendBatchInvoices
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction.ResendInvoice
import com.cyratia.cyratia.features.invoicing.view.InvoicingActionatorView
import com.cyratia.cyratia.features.messages.MessageUtils

import rx.Observable
import rx.schedulers.Schedulers

class InvoicingActionatorPresenter(private val teamId: String,
                                   private val roleId: String,
                                   private val invoicingAction: InvoicingAction) : BasePresenter<InvoicingActionatorView>(),
        ICreateEditPresenter {

    /**
     * Sentinel ids for group and invoice-state choices that can appear among the selected ids;
     * recipientsUpdated removes each one before the ids are formatted.
     */
    companion object {
        const val ID_EVERYONE = "-1"
        const val ID_ALL_MANAGERS = "-4"
        const val ID_ALL_NON_PLAYERS = "-3"
        const val ID_ALL_PLAYERS = "-2"
        const val ID_ALL_INVOICES = "-5"
        const val ID_OPEN_INVOICES = "-6"
        const val ID_PAID_INVOICES = "-7"
    }

    /**
     * Set only inside getData; hasData counts the screen as loaded once both team and role are
     * non-null.
     */
    private var team: Team? = null
    private var role: TeamRole? = null
    /**
     * Reading this before setup throws UninitializedPropertyAccessException, so getData and every
     * save path depend on setup having run.
     */
    private lateinit var dataWrapper: InvoicingActionatorDataWrapper

    /**
     * Keeps the picker's raw selection, sentinels included, so reopening the picker can show the
     * same choices.
     */
    private var selectedIds = mutableListOf<String>()
    /**
     * Marks a selection that arrived before data loaded; dataCompleted formats it later and clears
     * the flag.
     */
    private var recipientsUpdated = false

    private var members: List<Member> = emptyList()
    private var userNames: List<UserName> = emptyList()
    private var divisionMembers: List<Member> = emptyList()

    private var recipientLine: String? = null
    /**
     * Comma-joined member ids sent by the batch save paths; stays null until a selection is
     * formatted, and the save paths then send "".
     */
    private var ids: String? = null

    fun setup(dataWrapper: InvoicingActionatorDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    override fun getData(type: DataServiceType): Observable<*> {
        mView?.showLoading()
        // Only FORCE_API sets the wrapper's boolean. Results that are not Success are filtered
        // out, so nothing is emitted, the fields stay null and hasData stays false.
        return Observable.fromCallable { this.dataWrapper.getData(InvoicingActionatorDataWrapper.Param(
                type == DataServiceType.FORCE_API, teamId, roleId)) }
                .filter { it is InvoicingActionatorDataWrapper.InvoicingActionatorData.Success }
                .cast(InvoicingActionatorDataWrapper.InvoicingActionatorData.Success::class.java)
                .switchMap { data ->
                    team = data.team
                    // These fields are written on the IO thread inside switchMap, before members
                    // is emitted to the subscriber.
                    role = data.role
                    members = data.members
                    userNames = data.contactUsername
                    divisionMembers = data.divisionMembers
                    Observable.just(members)
                }
                .subscribeOn(Schedulers.io())
    }

    override fun dataCompleted() {
        // When data is missing the method returns before setting the title or calling showContent.
        if (!hasData()) {
            return
        }

        // Replays a selection that updateRecipientIds deferred because data was not yet loaded.
        if (recipientsUpdated) {
            recipientsUpdated()
            recipientsUpdated = false
        }

        when (invoicingAction) {
            is ResendInvoice -> setViewForResendInvoice()
            is ResendBatchInvoices -> setViewForResendBatchInvoices()
            is AddRecipients -> setViewForAddRecipients()
        }
        mView?.showContent()
    }

    private fun setViewForResendInvoice() {
        // A single-invoice resend targets the action's memberId, so there is no recipient choice
        // to show.
        mView?.hideRecipients()
        mView?.setPageTitle("Resend Invoice")
    }

    private fun setViewForAddRecipients() {
        mView?.setPageTitle("Add Recipients")
    }

    private fun setViewForResendBatchInvoices() {
        mView?.setPageTitle("Resend Invoices")
    }

    override fun hasData(): Boolean {
        return team != null && role != null
    }

    override fun generateFromView(): Template {
        return Template()
    }

    override fun initEdit() {
    }

    fun onRecipientsClicked() {
        mView?.startViewForSelectingRecipients(teamId, roleId, selectedIds as ArrayList<String>, invoicingAction)
    }

    /**
     * The list is replaced in place, so the reference handed to the picker stays the same object.
     */
    fun updateRecipientIds(ids: List<String>) {
        selectedIds.clear()
        selectedIds.addAll(ids)
        recipientsUpdated = true

        // Without loaded data a single recipient can't be named, so formatting waits for
        // dataCompleted, which replays it through the recipientsUpdated flag.
        if (hasData()) {
            recipientsUpdated = false
            recipientsUpdated()
        }
    }

    // Group selections are dropped so that only real member ids remain.
    fun recipientsUpdated() {
        // Works on a copy so that selectedIds keeps its sentinels. Example: ["-1","12","34"]
        // becomes ["12","34"].
        val recipientIds = selectedIds.toMutableList()
        if (recipientIds.contains(ID_EVERYONE)) {
            recipientIds.remove(ID_EVERYONE)
        }

        if (recipientIds.contains(ID_ALL_MANAGERS)) {
            recipientIds.remove(ID_ALL_MANAGERS)
        }

        if (recipientIds.contains(ID_ALL_NON_PLAYERS)) {
            recipientIds.remove(ID_ALL_NON_PLAYERS)
        }

        if (recipientIds.contains(ID_ALL_PLAYERS)) {
            recipientIds.remove(ID_ALL_PLAYERS)
        }

        if (recipientIds.contains(ID_ALL_INVOICES)) {
            recipientIds.remove(ID_ALL_INVOICES)
        }

        if (recipientIds.contains(ID_OPEN_INVOICES)) {
            recipientIds.remove(ID_OPEN_INVOICES)
        }

        if (recipientIds.contains(ID_PAID_INVOICES)) {
            recipientIds.remove(ID_PAID_INVOICES)
        }

        formatRecipientLine(recipientIds)
    }

    /**
     * Example: ["12","34"] gives "[12, 34]" from contentToString, which becomes "12,34"; an empty
     * list gives "".
     */
    private fun formatRecipientLine(sourceIds: List<String>) {
        // Comma-separated ids without brackets or whitespace
        ids = sourceIds.toTypedArray().contentToString()
                .replace("[", "")
                .replace("]", "")
                .replace("\\s+".toRegex(), "")
        // One id resolves to a member name through MessageUtils. Two or more show a count, so
        // three ids format R.string.format_people with 3. None gives an empty line. The count
        // branch requires the view to be an Activity, otherwise the cast throws.
        recipientLine = when {
            sourceIds.isNotEmpty() -> when (sourceIds.size) {
                1 -> MessageUtils.getNameForMemberId(userNames, members, divisionMembers, sourceIds[0])
                else -> (mView as android.app.Activity).getString(R.string.format_people, sourceIds.size)
            }
            else -> ""
        }

        // recipientLine was assigned just above, so the non-null assertion cannot fail here.
        mView?.setRecipients(recipientLine!!)
        mView?.showContent()
    }

    fun onCloseClicked(hasChanged: Boolean) {
        // The caller decides whether there are unsaved edits; only then is discarding confirmed.
        if (hasChanged) {
            mView?.showConfirmDiscardDialog()
        } else {
            mView?.finishView()
        }
    }

    /**
     * showSaving runs before dispatch. Every save path calls finishView from both its success and
     * error callbacks.
     */
    override fun onSave() {
        mView?.showSaving()
        when (invoicingAction) {
            is ResendInvoice -> saveResendInvoice()
            is ResendBatchInvoices -> saveResendBatchInvoices()
            is AddRecipients -> saveAddRecipients()
        }
    }

    private fun saveAddRecipients() {
        // The batch id comes from the base InvoicingAction, so it is available for all three
        // actions.
        val id = invoicingAction.batchInvoiceId

        val subject = mView?.getSubject(false) ?: ""
        val message = mView?.getMessage(false) ?: ""

        // A null ids string is sent as "". On success RESULT_UPDATED is set before finishing; the
        // error path only logs and finishes without setting a result.
        dataWrapper.addRecipients(id, subject, message, ids ?: "", {
            Analytics.logEvent("Invoicing", "Add Recipients")
            mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED)
            mView?.finishView()
        }) {
            Log.e(InvoicingCreateInvoicePresenter::class.java.simpleName, "***=> Error while adding recipients")
            mView?.finishView()
        }
    }

    private fun saveResendBatchInvoices() {
        val id = invoicingAction.batchInvoiceId

        val subject = mView?.getSubject(false) ?: ""
        val message = mView?.getMessage(false) ?: ""

        // Same wrapper call as the single resend, but it passes the formatted id string of the
        // selected members and sets no view result.
        dataWrapper.resendInvoice(id, subject, message, ids ?: "", onResendInvoice = {
            Analytics.logEvent("Invoicing", "Resend Invoice")
            mView?.finishView()
        }) {
            Log.e(InvoicingCreateInvoicePresenter::class.java.simpleName, "***=> Error while resending batch invoices")
            mView?.finishView()
        }
    }

    private fun saveResendInvoice() {
        val id = invoicingAction.batchInvoiceId

        val subject = mView?.getSubject(false) ?: ""
        val message = mView?.getMessage(false) ?: ""
        // The cast holds because onSave calls this only in the ResendInvoice branch, and the
        // action's memberId takes the place of the selected ids.
        dataWrapper.resendInvoice(id, subject, message, (invoicingAction as ResendInvoice).memberId, onResendInvoice = {
            Analytics.logEvent("Invoicing", "Resend Invoice")
            mView?.finishView()
        }) {
            Log.e(InvoicingCreateInvoicePresenter::class.java.simpleName, "***=> Error while resending invoice")
            mView?.finishView()
        }
    }
}
