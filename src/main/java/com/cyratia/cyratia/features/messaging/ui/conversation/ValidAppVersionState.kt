/*
 * App version check result: valid, or invalid with a title, message and link to present.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

sealed class ValidAppVersionState {
  object Valid : ValidAppVersionState()
  data class InvalidAppVersion(val title: String, val message: String, val link: String) : ValidAppVersionState()
}
