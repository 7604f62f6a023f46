package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.analytics.ampli.RosterAddModeSelected
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.templatefactory.ContactTemplateFactory.ContactTemplate
import com.cyratia.cyratia.core.data.templatefactory.LeagueCustomDatumTemplateFactory.LeagueCustomDatumTemplate
import com.cyratia.cyratia.core.data.templatefactory.MemberTemplateFactory.MemberTemplate
import com.cyratia.cyratia.core.data.templatefactory.MembersPreferenceTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MembersPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every write goes to the server first and only the parsed response is mirrored into Room, so the
 * local copy holds what the server returned. All work runs on Dispatchers.IO.
 */
class MemberRepository(
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase,
) {
//region members
    suspend fun createLeagueCustomDatum(createLeagueCustomDatumTemplate: LeagueCustomDatumTemplate) =
        withContext(Dispatchers.IO) {
            val leagueCustomDatum = networkingManager.membersClient.createLeagueCustomData(
                createLeagueCustomDatumTemplate.toRequestBody()
            ).getFirstItem { item ->
                LeagueCustomDatum.fromItem(item)
            }

            // The function returns whatever the DAO call returns, not the created datum.
            appDatabase.leagueCustomDatumDao().addLeagueCustomDatum(leagueCustomDatum)
        }

    suspend fun updateLeagueCustomDatum(
        leagueCustomDatumId: String,
        updateLeagueCustomDatumTemplate: LeagueCustomDatumTemplate,
    ) = withContext(Dispatchers.IO) {
        val leagueCustomDatum = networkingManager.membersClient.updateLeagueCustomData(
            leagueCustomDatumId,
            updateLeagueCustomDatumTemplate.toRequestBody()
        ).getFirstItem { item ->
            LeagueCustomDatum.fromItem(item)
        }

        // The stored row is built from the server's reply, not from the update template.
        appDatabase.leagueCustomDatumDao().addLeagueCustomDatum(leagueCustomDatum)
    }

    /**
     * Read straight from the network each time; nothing here caches preferences.
     */
    suspend fun memberPreferences(memberId: String) =
        withContext(Dispatchers.IO) {
            networkingManager.membersClient.getMemberPreferences(memberId)
                .getFirstItem { item -> MembersPreference.fromItem(item) }
        }

    suspend fun updateMemberPreferences(preference: MembersPreference) =
        withContext(Dispatchers.IO) {
            // Unlike the other writes, nothing is stored locally and the raw response is returned.
            networkingManager.membersClient.updateMemberPreferences(
                preference.id,
                MembersPreferenceTemplateFactory.getUpdateMembersPreferenceTemplate(preference).toRequestBody()
            )
        }

    suspend fun createContact(createContactTemplate: ContactTemplate) =
        withContext(Dispatchers.IO) {
            val contact = networkingManager.membersClient
                .createContact(createContactTemplate.toRequestBody())
                .getFirstItem { item ->
                    Contact.fromItem(item)
                }
            // The contact is stored before being returned, so callers receive it only once it is
            // cached.
            appDatabase.contactDao().addContact(contact)
            contact
        }

    suspend fun updateContact(
        contactId: String,
        updateContactTemplate: ContactTemplate
    ) = withContext(Dispatchers.IO) {
        val contact =
            networkingManager.membersClient.updateContact(contactId, updateContactTemplate.toRequestBody())
                .getFirstItem { item ->
                    Contact.fromItem(item)
                }
        appDatabase.contactDao().addContact(contact)
        contact
    }

    suspend fun deleteContact(contactId: String) =
        withContext(Dispatchers.IO) {
            // The response is checked before the local row is removed, so a failed request stops
            // before the cached contact is deleted.
            networkingManager.membersClient.deleteContact(contactId).throwOnError()
            appDatabase.contactDao().deleteContact(contactId)
        }

    suspend fun createMember(
        createMemberTemplate: MemberTemplate,
        rosterAddMode: RosterAddModeSelected.RosterAddMode,
    ) = withContext(Dispatchers.IO) {
        val member =
            networkingManager.membersClient
                .createMember(rosterAddMode.value, createMemberTemplate.toRequestBody())
                .getFirstItem { item ->
                    Member.fromItem(item)
                }
        appDatabase.memberDao().addMember(member)
        member
    }

}
