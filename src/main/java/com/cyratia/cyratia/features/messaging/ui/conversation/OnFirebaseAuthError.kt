package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult

internal suspend fun FirebaseAuthResult.Error.onFirebaseAuthError() {
    // Auth errors are ignored here.
}
