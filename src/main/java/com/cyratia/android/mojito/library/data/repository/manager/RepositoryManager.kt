/*
 * Broadcasts a user-data clear to the library, user and team repositories, then signals completion
 * on a shared flow. clearUserData launches the work in the injected scope, clears each repository
 * in turn, emits, and joins. The caller therefore suspends until every clear and the emission
 * finish.
 */
package com.cyratia.android.mojito.library.data.repository.manager

import com.cyratia.android.mojito.library.data.repository.BaseRepository
import com.cyratia.android.mojito.library.data.repository.LibraryRepository
import com.cyratia.android.mojito.library.data.repository.TeamRepository
import com.cyratia.android.mojito.library.data.repository.UserRepository
import com.cyratia.android.mojito.library.di.MojitoCoroutineScope
import com.cyratia.android.mojito.library.util.asImmutableFlow

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import timber.log.Timber

// This class manages the broadcasting of events to all repositories.  Currently
// it is only used for clearing user data.
@Singleton
class RepositoryManager @Inject constructor(
    @MojitoCoroutineScope private val mojitoCoroutineScope: CoroutineScope,
    private val libraryRepository: LibraryRepository,
    private val userRepository: UserRepository,
    private val teamRepository: TeamRepository
) {

    /**
     * With no replay or buffer, emit waits for current collectors, and later subscribers miss the
     * signal.
     */
    private val _userDataCleared = MutableSharedFlow<Unit>()
    val userDataCleared: Flow<Unit> = _userDataCleared.asImmutableFlow()

    private fun getAllRepositories(): List<BaseRepository> {
        // Each cast throws ClassCastException if an injected implementation does not extend
        // BaseRepository.
        return listOf(
            libraryRepository as BaseRepository,
            userRepository as BaseRepository,
            teamRepository as BaseRepository
        )
    }

    suspend fun clearUserData() {
        // Because the job belongs to mojitoCoroutineScope, cancelling the caller during join does
        // not stop the clear.
        mojitoCoroutineScope.launch {
            Timber.d("Beginning to clear user-specific data in all repositories.")
            getAllRepositories().forEach { repository ->
                repository.clearUserData()
            }
            Timber.d("Successfully cleared user-specific data in all repositories. Emitting success signal.")
            // Runs only after every repository's clear returns, so collectors see it once the data
            // is cleared.
            _userDataCleared.emit(Unit)
        }.join()
    }
}
