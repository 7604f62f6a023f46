package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.models.snapi.SnapiException

internal const val FIREBASE_AUTH_DEBUG_TAG = "FirebaseAuthLog"

// Short description of the exception type, flagging McAfee interference
private fun Exception.toFirebaseExceptionDescription() = message?.let {
    // A null message always yields "FirebaseExceptionNoMessage", even though the class name is
    // available.
    when {
        it.contains("mcafee", ignoreCase = true) -> "FirebaseExceptionMcafee"
        else -> javaClass.simpleName
    }
} ?: "FirebaseExceptionNoMessage"

// HTTP status code of a SNAPI status exception, or "null" otherwise
private fun Exception.getSnapiErrorCode() = (this as? SnapiException.StatusCodeException)?.code.toString()
