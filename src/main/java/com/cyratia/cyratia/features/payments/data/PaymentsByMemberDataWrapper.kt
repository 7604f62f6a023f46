/*
 * Gives the member payments screen its data access through the session's repositories. getData
 * blocks the calling thread until paymentsByFeeData returns a PaymentsByFeeData snapshot. Writes
 * (payment updates and note creation) run on GlobalScope and call the team repository. They then
 * switch to Dispatchers.Main to run the success callback, or the failure callback if anything
 * inside the try throws. A user and team session must exist in appSession before any member is
 * used.
 */
package com.cyratia.cyratia.features.payments.data

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.templatefactory.MemberPaymentTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.PaymentNoteTemplateFactory
import com.cyratia.cyratia.core.models.mutable.MemberPaymentMutable
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MemberBalance
import com.cyratia.cyratia.core.models.snapi.MemberPayment
import com.cyratia.cyratia.core.models.snapi.PaymentNote
import com.cyratia.cyratia.core.models.snapi.TeamFee
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class PaymentsByMemberDataWrapper(
    val appSession: AppSession
) {
    data class GetParam(
        val forceRefresh: Boolean,
        val roleId: String,
        val selectedMemberId: String,
        val notApplicableMenuId: Int,
        val getPaidMenuId: Int,
        val getUnpaidMenuId: Int
    )

    /**
     * memberBalance is the only nullable field, so consumers must handle a member with no balance.
     */
    data class PaymentsByFeeData(
        val member: Member,
        val memberBalance: MemberBalance?,
        val memberPayments: List<MemberPayment>,
        val menuIds: Map<String, Int>,
        val paymentNotes: List<PaymentNote>,
        val role: TeamRole,
        val teamFees: List<TeamFee>,
        val teamsPreference: TeamsPreference
    )

    /**
     * lazy resolves the repository on first access and keeps it for this wrapper's lifetime,
     * unlike the two getters below, which re-read appSession on every access.
     */
    internal val memberRepo: MemberRepository by lazy { appSession.userSession().teamSession().memberRepository }
    /**
     * A new RoleProvider is built on each access.
     */
    internal val roleProvider get() = RoleProvider(appSession.userSession())
    internal val teamRepository: TeamRepository get() = appSession.userSession().teamSession().teamRepository

    /**
     * runBlocking holds the calling thread until paymentsByFeeData completes and rethrows any
     * exception it raises.
     */
    fun getData(param: GetParam): PaymentsByFeeData = runBlocking {
        paymentsByFeeData(this@PaymentsByMemberDataWrapper, param)
    }

    fun updateMemberPayment(memberPayment: MemberPaymentMutable, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        // With no dispatcher given, the job runs on Dispatchers.Default and is not cancelled with
        // any caller.
        GlobalScope.launch {
            try {
                teamRepository.updateMemberPayment(
                    memberPayment.id,
                    MemberPaymentTemplateFactory.getUpdateMemberPaymentTemplate(memberPayment)
                )
                // Because this call is inside the try, an exception thrown by onSuccess itself is
                // also passed to onFailure.
                withContext(Dispatchers.Main) { onSuccess() }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { onFailure(e) }
            }
        }
    }

    fun updateMemberPayment(
        memberPayment: MemberPaymentMutable,
        successBoolean: Boolean,
        onSuccess: (Boolean) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        GlobalScope.launch {
            try {
                teamRepository.updateMemberPayment(
                    memberPayment.id,
                    MemberPaymentTemplateFactory.getUpdateMemberPaymentTemplate(memberPayment)
                )
                // successBoolean goes back to onSuccess unchanged: passing false gives
                // onSuccess(false).
                withContext(Dispatchers.Main) { onSuccess(successBoolean) }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { onFailure(e) }
            }
        }
    }

    fun createPaymentNote(
        createPaymentNoteTemplate: PaymentNoteTemplateFactory.PaymentNoteTemplate,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        GlobalScope.launch {
            try {
                // The template is sent as built by the caller.
                teamRepository.createPaymentNote(createPaymentNoteTemplate)
                withContext(Dispatchers.Main) { onSuccess() }
            } catch (t: Throwable) {
                withContext(Dispatchers.Main) { onFailure(t) }
            }
        }
    }
}
