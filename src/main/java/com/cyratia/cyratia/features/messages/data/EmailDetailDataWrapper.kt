/*
 * Gathers the data needed to show one email by running five repository fetches at once and holding
 * the calling thread until all of them finish, then folding the results into a Success or an Error
 * value. Each repository is looked up again from the AppSession on every access, so each call uses
 * whichever user and team session is current at that moment. Marking an email as read and deleting
 * it both start a background coroutine and report back only through a callback.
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

class EmailDetailDataWrapper(val appSession: AppSession) {

    /**
     * Computed getter with no backing field, so the session chain is walked again on every access;
     * the three repositories below work the same way.
     */
    private val userRepository: UserRepository
        get() = appSession.userSession().userRepository
    private val teamRepository: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository
    private val memberRepository: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository
    private val messageRepository: MessageRepository
        get() = appSession.userSession().teamSession().messageRepository

    sealed class EmailDetailData {

        data class Success(
            val contactUserNames: List<UserName>,
            val members: List<Member>,
            val divisionMembers: List<Member>,
            val teamsPreference: TeamsPreference,
            val emailMessage: Message
        ) : EmailDetailData()

        data class Error(val throwable: Throwable? = null) : EmailDetailData()
    }

    data class GetParam(
        val forceRefresh: Boolean,
        val teamId: String,
        val messageId: String,
        val contactId: String
    )

    /**
     * runBlocking keeps the calling thread waiting until all five fetches finish, and every fetch
     * passes the same forceRefresh flag.
     */
    fun getData(param: GetParam): EmailDetailData =
        runBlocking {
            /**
             * Inside coroutineScope, a throw from any async block cancels the others and is
             * rethrown here; runCatching then turns it into the Error returned at 96.
             */
            runCatching { coroutineScope {
                val contactUserNamesAsync =
                    async {
                        userRepository.teamContactsResource(param.teamId)
                            .firstSuccessData(param.forceRefresh)
                            .map { UserName.fromContact(it) }
                    }
                val membersAsync = async {
                    memberRepository.membersResource
                        .firstSuccessData(param.forceRefresh)
                }
                val divisionMembersAsync = async {
                    memberRepository.divisionMembersResource
                        .firstSuccessData(param.forceRefresh)
                }
                val prefsAsync = async {
                    // Only this fetch may yield null, and a null result leads to Error instead of
                    // an exception.
                    teamRepository.prefsResource.firstSuccessOrNullData(param.forceRefresh)
                }
                val emailsAsync = async {
                    messageRepository.emailsResource(param.contactId)
                        .firstSuccessData(param.forceRefresh)
                }

                val contactUserNames = contactUserNamesAsync.await()
                val members = membersAsync.await()
                val divisionMembers = divisionMembersAsync.await()
                val prefs = prefsAsync.await()
                // Finds the email in this contact's list whose id equals messageId; if none
                // matches, the result is null.
                val emailMessage =
                    emailsAsync.await().find { email -> email.id == param.messageId }

                // Both values are required: if preferences loaded but messageId is absent from the
                // contact's emails, the result is Error with a generic exception.
                if (prefs != null && emailMessage != null) {
                    EmailDetailData.Success(
                        contactUserNames = contactUserNames,
                        members = members,
                        divisionMembers = divisionMembers,
                        teamsPreference = prefs,
                        emailMessage = emailMessage
                    )
                } else {
                    EmailDetailData.Error(Exception("Error fetching data"))
                }
            } }.getOrElse {
                EmailDetailData.Error(it)
            }
        }

    fun markEmailAsRead(
        messageId: String,
        onComplete: () -> Unit
    ) {
        // GlobalScope.launch returns at once and runs the work on Dispatchers.Default, not tied to
        // any caller's lifecycle.
        GlobalScope.launch {
            runCatching {
                messageRepository.markMessageAsRead(messageId)
                // onComplete runs on that background thread, and only when markMessageAsRead
                // returns normally; if it throws, runCatching discards the exception and the
                // callback is never called.
                onComplete()
            }
        }
    }

    fun deleteEmail(
        messageId: String,
        onComplete: () -> Unit
    ) {
        GlobalScope.launch {
            runCatching {
                messageRepository.deleteMessage(messageId)
                // As with marking read, onComplete runs only if deleteMessage returns normally.
                onComplete()
            }
        }
    }
}
