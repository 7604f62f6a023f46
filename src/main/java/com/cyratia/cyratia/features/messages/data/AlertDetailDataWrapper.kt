/*
 * Gathers team preferences, team contact names, members, division members and one alert message
 * into a single result, and runs read and delete actions on a message in the background. getData
 * starts the five loads at once inside runBlocking, waits for each, then looks up the requested
 * alert by id. A missing preference set or alert, or any thrown error, comes back as
 * AlertDetailData.Error rather than being thrown.
 */
package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.MessageRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Message
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AlertDetailDataWrapper(val appSession: AppSession) {

	/**
	 * Each getter resolves its repository through the session on every access, so nothing is
	 * cached here.
	 */
	internal val userRepository: UserRepository get() = appSession.userSession().userRepository
	internal val teamRepository: TeamRepository get() = appSession.userSession().teamSession().teamRepository
	internal val memberRepository: MemberRepository get() = appSession.userSession().teamSession().memberRepository
	internal val messageRepository: MessageRepository get() = appSession.userSession().teamSession().messageRepository

	data class GetParam(
		val forceRefresh: Boolean,
		val teamId: String,
		val messageId: String,
		val roleId: String,
	)

	sealed class AlertDetailData {

		data class Success(
			val prefs: TeamsPreference,
			val contactUserNames: List<UserName>,
			val members: List<Member>,
			val divisionMembers: List<Member>,
			val alertMessage: Message,
		) : AlertDetailData()

		data class Error(val throwable: Throwable) : AlertDetailData()
	}

	/**
	 * runBlocking holds the calling thread until all five loads have finished or one has failed.
	 */
	@Throws(InterruptedException::class)
	fun getData(param: GetParam): AlertDetailData {
		return runBlocking {
			try {
				// Inside coroutineScope, a failure in any async load cancels the other loads and
				// is rethrown, so the catch below turns it into an Error.
				coroutineScope {
				val prefs = async {
					teamRepository.prefsResource.firstSuccessOrNullData(param.forceRefresh)
				}
				val contactUserNames = async {
					userRepository.teamContactsResource(param.teamId).firstSuccessData(param.forceRefresh).map { UserName.fromContact(it) }
				}
				val members = async {
					memberRepository.membersResource.firstSuccessData(param.forceRefresh)
				}
				val divisionMembers = async {
					memberRepository.divisionMembersResource.firstSuccessData(param.forceRefresh)
				}
				val alert = async {
					messageRepository.alertsResource(param.roleId).firstSuccessData(param.forceRefresh)
				}

				val prefsResult = prefs.await()
				val contactUserNamesResult = contactUserNames.await()
				val membersResult = members.await()
				val divisionMembersResult = divisionMembers.await()
				// Only the alerts for the given role are searched; if none has messageId,
				// alertMessage is null and the result is Error.
				val alertMessage = alert.await().firstOrNull { it.id == param.messageId }

				// Only prefs and the alert message can be null here; the three list results are
				// used as returned.
				if (prefsResult != null && alertMessage != null) {
					AlertDetailData.Success(
						prefs = prefsResult,
						contactUserNames = contactUserNamesResult,
						members = membersResult,
						divisionMembers = divisionMembersResult,
						alertMessage = alertMessage
					)
				} else {
					AlertDetailData.Error(Exception("Error fetching data"))
				}
				}
			} catch (t: Throwable) {
				AlertDetailData.Error(t)
			}
		}

	}

	fun markAlertAsRead(messageId: String, onComplete: () -> Unit) {
		// The call returns at once; onComplete runs on a background thread, and only if marking
		// succeeds, so a failure never calls it.
		GlobalScope.launch {
			try {
				messageRepository.markMessageAsRead(messageId)
				onComplete()
			} catch (t: Throwable) {
				// failures are ignored
			}
		}
	}

	fun deleteAlert(messageId: String, onComplete: () -> Unit) {
		// As with marking as read, onComplete is skipped when the delete throws.
		GlobalScope.launch {
			try {
				messageRepository.deleteMessage(messageId)
				onComplete()
			} catch (t: Throwable) {
				// failures are ignored
			}
		}
	}
}
