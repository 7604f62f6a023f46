/*
 * Wraps three content library requests (a layout group, a single layout and a single content item)
 * in cold flows built the same way: emit Loading, make one client call, then emit Success with the
 * response or Error with the failure details. Nothing is cached, so each collection of a returned
 * flow makes a new request. The two layout calls take the team id from the app session, while the
 * content item call uses whatever team id the caller passes.
 */
package com.cyratia.cyratia.features.contentlibrary

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.contentlibrary.Layout
import com.cyratia.shared.model.contentlibrary.LayoutGroup
import com.cyratia.shared.model.contentlibrary.LibraryContentItem
import com.cyratia.shared.network.client.ContentLibraryClient
import com.cyratia.cyratia.core.data.Resource
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.lumberjack.Lumberjack
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class ContentLibraryRepository @Inject constructor(
    private val appSession: AppSession,
    private val contentLibraryClient: ContentLibraryClient
) {

    fun loadLayoutGroup() = flow<Resource<LayoutGroup>> {
        Timber.d("Fetching layout group")

        emit(Resource.Loading())

        // The team id is read when the flow is collected, not when it is created, so a collector
        // always uses the current team session.
        val teamId = appSession.userSession().teamSession().teamId.toLong()
        val result = contentLibraryClient.getLayoutGroup(teamId)

        // A result that is neither Success nor Failure ends the flow after Loading alone.
        if (result is HttpResult.Success) {
            Timber.d("Successfully fetched layout group.")
            emit(Resource.Success(result.response))
        } else if (result is HttpResult.Failure) {
            Lumberjack().log("Error fetching layout group:", result.throwable)
            // Both the throwable and the server's problem details are passed on, so collectors can
            // show either one.
            emit(Resource.Error(result.throwable, result.problemDetails))
        }
    }

    fun loadLayout(layoutId: String) = flow<Resource<Layout>> {
        Timber.d("Fetching layout: $layoutId")

        emit(Resource.Loading())

        val teamId = appSession.userSession().teamSession().teamId.toLong()
        val result = contentLibraryClient.getLayout(layoutId, teamId)

        if (result is HttpResult.Success) {
            Timber.d("Successfully fetched layout.")
            emit(Resource.Success(result.response))
        } else if (result is HttpResult.Failure) {
            Lumberjack().log("Error fetching layout:", result.throwable)
            emit(Resource.Error(result.throwable, result.problemDetails))
        }
    }

    /**
     * Unlike the layout calls, this does not read the session; the default null team id is passed
     * to the client as is.
     */
    fun contentItem(itemId: String, teamId: Long? = null) = flow<Resource<LibraryContentItem>> {
        Timber.d("Fetching content item: $itemId")

        emit(Resource.Loading())

        val result = contentLibraryClient.getContent(itemId, teamId)

        if (result is HttpResult.Success) {
            Timber.d("Successfully fetched content item.")
            emit(Resource.Success(result.response))
        } else if (result is HttpResult.Failure) {
            Lumberjack().log("Error fetching content item:", result.throwable)
            emit(Resource.Error(result.throwable, result.problemDetails))
        }
    }
}
