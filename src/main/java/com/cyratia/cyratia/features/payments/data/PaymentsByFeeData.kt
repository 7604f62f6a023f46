/*
 * Builds one member's payment data by starting seven fetches concurrently in the caller's scope,
 * then awaiting each and keeping the selected member's entries. Each of that member's payments
 * gets a menu id based on whether it applies and what it still owes. Everything is then packed
 * into one result.
 */
package com.cyratia.cyratia.features.payments.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.paymentsByFeeData(wrapper: PaymentsByMemberDataWrapper, param: PaymentsByMemberDataWrapper.GetParam): PaymentsByMemberDataWrapper.PaymentsByFeeData {
    val memberAsync = async { wrapper.fetchMembers(param) }
    val balanceAsync = async { wrapper.fetchMemberBalances(param) }
    val paymentsAsync = async { wrapper.fetchMemberPayments(param) }
    val paymentNotesDeferred = async { wrapper.fetchPaymentNotes(param) }
    val roleDeferred = async { wrapper.fetchRole(param) }
    val teamFeesDeferred = async { teamFeesAsync(wrapper, param) }
    val preferenceAsync = async { teamsPreferencesAsync(wrapper, param) }

    // `first` throws if no member has the selected id, and the balance lookup below does the same.
    val member = memberAsync.await().first { it.id == param.selectedMemberId }
    val balance = balanceAsync.await().first { it.memberId == param.selectedMemberId }
    val payments = paymentsAsync.await().filter { it.memberId == param.selectedMemberId }
    // Notes are not filtered by member. They are only ordered by creation time.
    val paymentNotes = paymentNotesDeferred.await().sortedBy { it.createdAt }
    val role = roleDeferred.await()
    val teamFees = teamFeesDeferred.await().sortedBy { it.description }
    val preference = preferenceAsync.await()

    // Menu to offer for each payment, chosen by whether it applies and what is still due
    val menuIds = LinkedHashMap<String, Int>()

    // LinkedHashMap keeps menu ids in payment order, and a repeated payment id overwrites its
    // earlier entry.
    payments.forEach {
        if (!it.isApplicable) {
            menuIds[it.id] = param.notApplicableMenuId
        } else {
            when {
                // For example, an amount due of 0 gives the paid menu, 12.5 gives the unpaid menu,
                // and -3 falls through to the paid menu.
                it.amountDue.toDouble() == 0.0 -> menuIds[it.id] = param.getPaidMenuId
                it.amountDue.toDouble() > 0.0 -> menuIds[it.id] = param.getUnpaidMenuId
                else -> menuIds[it.id] = param.getPaidMenuId
            }
        }
    }

    return PaymentsByMemberDataWrapper.PaymentsByFeeData(member, balance, payments, menuIds, paymentNotes, role, teamFees, preference)
}
