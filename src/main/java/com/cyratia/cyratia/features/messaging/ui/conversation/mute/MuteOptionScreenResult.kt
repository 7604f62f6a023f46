/*
 * Holds a chosen mute end time and conversation id and packs them into an Intent as extras; the
 * request code is not included. The companion readers unpack them, returning 0 for the end time
 * and null for the id when the intent or extra is missing.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute

import android.content.Intent

data class MuteOptionScreenResult(
  val requestCode: Int,
  val endDateInMillis: Long,
  val conversationId: String?
) {

  fun getIntentWithData(): Intent = Intent().apply {
    putExtra(RESULT_END_MILLIS_KEY, this@MuteOptionScreenResult.endDateInMillis)
    putExtra(RESULT_CONVERSATION_ID, this@MuteOptionScreenResult.conversationId)
  }

  companion object {
    private const val RESULT_END_MILLIS_KEY = "result_end_millis_key"
    private const val RESULT_CONVERSATION_ID = "result_conversation_id"

    fun getEndDateInMillisFromIntent(intent: Intent?) =
      intent?.getLongExtra(RESULT_END_MILLIS_KEY, 0L) ?: 0L

    fun getConversationIdFromIntent(intent: Intent?) =
      intent?.getStringExtra(RESULT_CONVERSATION_ID)
  }
}
