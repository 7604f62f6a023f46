package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

/**
 * This Google Cloud function will delete a conversation for the user with the specified conversationId.
 *
 * Request data:
 *  "conversationId"
 */
internal class DeleteConversationForUserGcf(private val conversationId: String) :
	GoogleCloudFunction(FUNCTION_NAME) {

	companion object {
		/**
		 * This name is passed to GoogleCloudFunction. The delete and undelete tasks differ only in
		 * this name.
		 */
		private const val FUNCTION_NAME: String = "deleteConversationForUser"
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
