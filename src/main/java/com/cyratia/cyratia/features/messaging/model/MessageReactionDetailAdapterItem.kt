/*
 * Parcelable pairing of a reaction with a list of names, so it can travel in bundles.
 */
package com.cyratia.cyratia.features.messaging.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class MessageReactionDetailAdapterItem(
    val baseReaction: BaseReaction,
    val nameList: List<String>
) : Parcelable
