package com.cyratia.cyratia.base.session

import android.content.Context
import com.cyratia.android.mojito.library.data.repository.UserRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.cyratia.core.di.ApplicationCoroutineScope
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.mojito.extensions.firstSuccessOrError
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface LegacyLoginEntryPoint {
    val userRepository: UserRepository

    @get:ApplicationCoroutineScope
    val applicationCoroutineScope: CoroutineScope
}

/**
 * For the older sign-in screens, which know the user's id and email but not the app user id that
 * setUser also takes: that comes from the mobile API's me(), as in the other logins. Without it
 * the user is not set. [then] runs on the main thread afterwards, once the session has the user:
 * screens that read the session when they start (UserActivity) are opened there.
 */
@JvmOverloads
fun AppSession.setUserAfterLogin(context: Context, userId: String, userEmail: String, then: Runnable = Runnable {}) {
    val entryPoint = EntryPointAccessors.fromApplication(context.applicationContext, LegacyLoginEntryPoint::class.java)
    entryPoint.applicationCoroutineScope.launch {
        (entryPoint.userRepository.me().firstSuccessOrError() as? RepositoryResult.Success)?.value?.revenueCatUuid
            ?.let { setUser(userId, it, userEmail) }
        // setUser sets the user in a main-thread coroutine too, queued before this one.
        launch(Dispatchers.Main) { then.run() }
    }
}
