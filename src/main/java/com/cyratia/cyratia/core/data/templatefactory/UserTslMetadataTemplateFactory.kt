/*
 * Copies the id, user id and metadata of a UserTslMetadata into an update template of keyed Data
 * entries.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.UserTslMetadata

object UserTslMetadataTemplateFactory {
    /**
     * The metadata value goes in unchanged as one single entry.
     */
    fun getUpdateUserTslMetadata(userTslMetadata: UserTslMetadata) = UserTslMetadataTemplate(listOf(Data("id", userTslMetadata.id), Data("user_id", userTslMetadata.userId), Data("metadata", userTslMetadata.metadata)))

    class UserTslMetadataTemplate(override val data: List<Data>) : TemplateInterface
}
