/*
 * Holds the reaction detail rows for the bottom sheet. It starts with an empty list and is filled
 * once from the argument list that newInstance stored.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.features.messaging.model.MessageReactionDetailAdapterItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MessageReactionsDetailBottomSheetViewModel @Inject constructor() : ViewModel() {

    private val adapterItemsMlv =
        MutableLiveData<List<MessageReactionDetailAdapterItem>>(emptyList())

    val adapterItemsLv: LiveData<List<MessageReactionDetailAdapterItem>> =
        adapterItemsMlv

    fun setArguments(args: Bundle) {
        // If the key is missing, the current value stays as it is. Otherwise the list is posted to
        // the main thread.
        args.getParcelableArrayList<MessageReactionDetailAdapterItem>(MessageReactionsDetailBottomSheet.ADAPTER_ITEMS_EXTRA)?.let {
            adapterItemsMlv.postValue(it)
        }
    }
}
