package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

/**
 * This Google Cloud function will undelete a conversation with the specified conversationId.
 *
 * Request data:
 *  "conversationId"
 */
internal class UnDeleteConversationForUserGcf(private val conversationId: String) :
	GoogleCloudFunction(FUNCTION_NAME) {

	companion object {
		/**
		 * This name is passed to GoogleCloudFunction. The request body is identical to the delete
		 * task's.
		 */
		private const val FUNCTION_NAME: String = "undeleteConversationForUser"
	}

	/**
	 * The key must stay "conversationId" to match the request data in the class doc.
	 */
	override fun getRequestData(): Any {
		return hashMapOf(
			"conversationId" to conversationId
		)
	}
}
