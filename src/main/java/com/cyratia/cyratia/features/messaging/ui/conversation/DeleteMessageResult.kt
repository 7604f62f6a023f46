/*
 * A plain-class Result with one success flag, so equality is by identity.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.Result

class DeleteMessageResult(val successful: Boolean) : Result
