package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.cyratia.api.models.snapi.Template
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.snapi.AccountDeletionRequest
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.features.teamlist.model.TSOneTeamData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every account-deletion call uses the userId fixed here, never a parameter.
 */
class UserRepository(
    private val networkingManager: NetworkingManager,
    private val userId: String,
    private val appDatabase: AppDatabase,
) {

    /**
     * The same id keys the local contact lookup and the remote fetch by role id.
     */
    fun contactResource(id: String): NetworkBoundEntity<Contact, ContactEntity> = NetworkBoundEntity(
        query = { appDatabase.contactDao().contactById(id) },
        fetch = {
            networkingManager.membersClient.getContactForRoleId(id).getFirstItem(Contact::fromItem)
        },
        saveFetchResult = {
            appDatabase.contactDao().addContact(it)
        },
        shouldFetch = {
            shouldFetchContact()
        }
    )

    fun contactsResource(memberId: String): NetworkBoundEntities<Contact, ContactEntity> = NetworkBoundEntities(
        query = { appDatabase.contactDao().contactsByMemberId(memberId) },
        fetch = {
            networkingManager.membersClient.getContactsForMember(memberId).getItems(Contact::fromItem)
        },
        saveFetchResult = {
            appDatabase.contactDao().addContacts(it)
        },
        shouldFetch = {
            shouldFetchContacts()
        }
    )

    /**
     * Runs on the IO dispatcher so callers may invoke it from the main thread. The create and
     * cancel calls below do the same.
     */
    suspend fun accountDeletionRequestStatus() = withContext(Dispatchers.IO) {
        networkingManager.usersClient.getAccountDeletionRequestStatus(userId).getFirstItem(
            AccountDeletionRequest::fromItem,
        )
    }

    /**
     * The request body holds a single user_id field, filled from the constructor, so a repository
     * built for one user never files a deletion for another.
     */
    suspend fun createAccountDeletionRequest(): NetworkResponse<CJCollection, ErrorResponseBody> = withContext(Dispatchers.IO) {
        networkingManager.usersClient.createAccountDeletionRequest(
            Template(listOf(Data("user_id", userId))).toRequestBody(),
        )
    }

    suspend fun cancelAccountDeletionRequest(): NetworkResponse<Unit, ErrorResponseBody> = withContext(Dispatchers.IO) {
        networkingManager.usersClient.cancelAccountDeletionRequest(userId)
    }

    /**
     * Only HasCyraTiaOneTeams carries a payload. The other states are singletons.
     */
    sealed class CyraTiaOneTeamData {
        data class HasCyraTiaOneTeams(val data: TSOneTeamData) : CyraTiaOneTeamData()
        data object HasNoCyraTiaOneTeams : CyraTiaOneTeamData()
        data object Fetching : CyraTiaOneTeamData()
        data object Unknown : CyraTiaOneTeamData()
        data object CyraTiaOneDisabled : CyraTiaOneTeamData()
    }
}
