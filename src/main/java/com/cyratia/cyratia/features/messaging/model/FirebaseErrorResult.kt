package com.cyratia.cyratia.features.messaging.model

import com.cyratia.cyratia.core.models.Result

/**
 * A Firebase failure carried through the message result flow; error is the exception raised.
 */
class FirebaseErrorResult(
    val error: Exception
) : Result
