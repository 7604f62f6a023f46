/*
 * Creates or updates a member through MembersClient, using createMember for an empty id and
 * updateMember otherwise, and maps each returned Item into a Member for a GetMemberResult.
 * PutPostTask receives the ItemCache and these overrides.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.MemberMapper
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetMemberResult
import com.cyratia.core.models.snapi.Member

class CreateUpdateMemberTask(
    private val membersClient: MembersClient,
    private val member: Member,
    itemCache: ItemCache
) : PutPostTask<Member, GetMemberResult>(itemCache) {
    /**
     * Holds the fully qualified name of Member, as Class.getName returns it.
     */
    override val itemType: String = Member::class.java.name
    private val memberMapper = MemberMapper()
    override fun map(item: Item): Member {
        return memberMapper.fromItem(item)
    }

    override fun success(items: List<Member>, isStale: Boolean): GetMemberResult {
        return GetMemberResult(items)
    }

    /**
     * Only the error argument is passed, so the other parameters take their defaults.
     */
    override fun error(throwable: Throwable): GetMemberResult {
        return GetMemberResult(error = throwable)
    }

    // An empty id means the member is new and has to be created
    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        val body = memberMapper.toTemplate(member).toRequestBody()
        // Only a zero-length id is new; any other id, even a blank one, goes to updateMember.
        return if (member.id.isEmpty()) {
            membersClient.createMember(body)
        } else {
            membersClient.updateMember(member.id, body)
        }
    }
}
