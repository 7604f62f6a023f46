/*
 * Backs the conversation mute picker. It exposes a fixed list of four mute options as LiveData.
 * When one is chosen, it turns that option into an absolute end time in epoch millis and publishes
 * it as a MuteOptionScreenResult. Call setArgs before onMuteConversationSelected: the result
 * copies the request code and conversation id that setArgs stores, and without it they stay 0 and
 * null.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayResIdText
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.DateTime
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MuteConversationViewModel @Inject constructor() : ViewModel() {
  private var conversationId: String? = null
  private var requestCode: Int = 0
  private var isTeamChat: Boolean = false

  private val muteOptionsMutableLiveData: MutableLiveData<List<MuteOption>> =
    MutableLiveData(
      listOf(
        MuteOption.MuteWithDuration(
          displayText = DisplayResIdText(R.string.conversation_mute_option_2_hours),
          millisInTheFuture = TimeUnit.HOURS.toMillis(2)
        ),
        MuteOption.MuteWithDuration(
          displayText = DisplayResIdText(R.string.conversation_mute_option_4_hours),
          millisInTheFuture = TimeUnit.HOURS.toMillis(4)
        ),
        MuteOption.MuteUntilTomorrow(
          displayText = DisplayResIdText(R.string.conversation_mute_option_until_tomorrow)
        ),
        MuteOption.MuteUntilUnMute(
          displayText = DisplayResIdText(R.string.conversation_mute_option_until_unmute)
        )
      )
    )

  val muteOptionsLiveData: LiveData<List<MuteOption>> = muteOptionsMutableLiveData

  /**
   * Starts as null so observers can tell that no option has been picked yet. Each selection
   * replaces the value with a new result.
   */
  private val muteScreenResultMutableLiveData: MutableLiveData<MuteOptionScreenResult?> =
    MutableLiveData(null)

  val muteScreenResultLiveData: LiveData<MuteOptionScreenResult?> = muteScreenResultMutableLiveData

  fun setArgs(newRequestCode: Int, argIsTeamChat: Boolean, argConversationId: String?) {
    requestCode = newRequestCode
    isTeamChat = argIsTeamChat
    conversationId = argConversationId
  }

  fun onMuteConversationSelected(muteOption: MuteOption) {
    muteScreenResultMutableLiveData.value = MuteOptionScreenResult(
      requestCode = requestCode,
      endDateInMillis = getEndDateInMillis(muteOption),
      conversationId = conversationId
    )
  }

  /**
   * Computes the end instant from the current time in the default time zone. For example, at 15:30
   * a two-hour MuteWithDuration gives 17:30, MuteUntilTomorrow gives midnight at the start of the
   * next day, and MuteUntilUnMute gives a time 100 years ahead.
   */
  private fun getEndDateInMillis(muteOption: MuteOption) = DateTime.now().let { time ->
    when (muteOption) {
      is MuteOption.MuteUntilUnMute -> time.plusYears(100)
      is MuteOption.MuteWithDuration -> time.withDurationAdded(muteOption.millisInTheFuture, 1)
      is MuteOption.MuteUntilTomorrow -> time.plusDays(1).withTimeAtStartOfDay()
    }.millis
  }
}
