/*
 * Typed shape of the default-reactions function result: a success flag and the reaction list.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

import com.cyratia.cyratia.features.messaging.model.BaseReaction

data class GetDefaultReactionsResponse(
    val success:Boolean,
    val reactions:List<BaseReaction>
)
