/*
 * Describes a call to the setMuteEndTime cloud function, sending a conversation id and a mute end
 * value in milliseconds.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

internal class SetMuteEndDateGcf(private val conversationId: String, private val endDateInMillis: Long) : GoogleCloudFunction() {
    override val functionName: String = FUNCTION_SET_MUTE_END_DATE
    /**
     * endDateInMillis is passed unchanged under the endDate key, so zero or negative values are
     * sent as they are.
     */
    override fun getRequestData(): Any =
        hashMapOf("conversationId" to conversationId, END_DATE_MILLIS_SINCE_KEY to endDateInMillis)

    companion object {
        private const val FUNCTION_SET_MUTE_END_DATE = "setMuteEndTime"
        private const val END_DATE_MILLIS_SINCE_KEY = "endDate"
    }
}
