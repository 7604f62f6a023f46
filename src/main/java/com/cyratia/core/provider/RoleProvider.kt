package com.cyratia.core.provider

import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.models.snapi.Role
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Resolves roles by id.
 * A role is built from a Contact + Member pair. Looks the contact up by
 * fetching the contacts for the role id and picking the one whose id
 * matches the role id, then fetches the owning Member and maps the pair
 * to a Role. If either lookup finds nothing, the fetch error is thrown,
 * or a RoleNotAvailableException when there is none.
 */
class RoleProvider(
    private val memberRepo: MemberRepository,
) {
    @Throws(RoleNotAvailableException::class)
    suspend fun get(
        roleId: String,
        forceRefresh: Boolean,
    ): Role = getRoleFromContactAndMember(roleId, forceRefresh)

    /**
     * Blocks the calling thread until both lookups finish. runBlocking throws InterruptedException
     * if that thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun getBlocking(
        roleId: String,
        forceRefresh: Boolean,
    ): Role = kotlinx.coroutines.runBlocking {
        getRoleFromContactAndMember(roleId, forceRefresh)
    }

    /**
     * Runs on Dispatchers.IO, so the repository calls never run on the caller's thread.
     */
    private suspend fun getRoleFromContactAndMember(
        roleId: String,
        forceRefresh: Boolean,
    ): Role = withContext(Dispatchers.IO) {
        val contactResult = memberRepo.contactsForRole(roleId, forceRefresh)
        // A result with contacts but none whose id equals roleId counts as not found. The fetch
        // error is thrown if present, otherwise RoleNotAvailableException.
        val contact = contactResult.contacts.find { it.id == roleId }
            ?: throw contactResult.error
            ?: RoleNotAvailableException("Error fetching contacts -> RoleId $roleId")
        // Same rule for the member: it must match contact.memberId exactly.
        val memberResult = memberRepo.member(contact.memberId, forceRefresh)
        val member = memberResult.members.find { it.id == contact.memberId }
            ?: throw memberResult.error
            ?: RoleNotAvailableException("Error fetching member -> RoleId $roleId")
        Role.fromContactAndParent(contact, member)
    }
}
