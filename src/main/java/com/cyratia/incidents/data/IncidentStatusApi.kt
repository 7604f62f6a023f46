/*
 * Fetches incident status from a separate status host with its own OkHttp client. The Retrofit
 * instance is built lazily on first use with the injected Gson. fetchIncidentStatus runs the call
 * on the IO dispatcher and turns any exception into a logged null, so callers get either a
 * response or null.
 */
package com.cyratia.incidents.data

import android.content.Intent
import com.google.gson.Gson
import com.cyratia.incidents.model.IncidentStatusResponse
import com.cyratia.shared.network.factory.BaseUrlFactory
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class IncidentStatusApi
@Inject
constructor(private val gson: Gson) {
  companion object {
    val INCIDENT_STATUS_URL = BaseUrlFactory.local("https://status.sportsteam.example", "status/")
    /**
     * Parsed once when the companion initializes, so an unparsable URL would fail there.
     */
    val browserIntent: Intent = Intent.parseUri(INCIDENT_STATUS_URL, 0)
  }

  private val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }
  private val incidentStatusClient: IncidentStatusClient by lazy {
    Retrofit.Builder()
        .baseUrl(INCIDENT_STATUS_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build()
        .create(IncidentStatusClient::class.java)
  }

  suspend fun fetchIncidentStatus(): IncidentStatusResponse? {
    return withContext(Dispatchers.IO) {
      try {
        // Network, HTTP-error and parsing failures all surface here as exceptions from the suspend
        // call.
        incidentStatusClient.getStatus()
      } catch (e: Exception) {
        SentryLogcatAdapter.e(IncidentStatusApi::class.simpleName, "error fetching incident status")
        null
      }
    }
  }
}
