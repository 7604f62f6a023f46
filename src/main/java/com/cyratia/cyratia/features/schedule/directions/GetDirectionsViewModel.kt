/*
 * Holds the destination address passed in through initialize and hands it to GetDirectionsLogic,
 * which builds a geo Uri from it and finds the map apps for that Uri. initialize must run before
 * getGeoUri or findMapApps, because address is lateinit and reading it earlier throws.
 */
package com.cyratia.cyratia.features.schedule.directions

import android.content.Context
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class GetDirectionsViewModel @Inject constructor(
    private val appSession: AppSession,
    private val adContextProvider: AdContextProvider
) : ViewModel(), ArgumentInitializer {

    val logic = GetDirectionsLogic()
    val adContextLiveData: MutableLiveData<AdContext?> = adContextProvider.adContextLiveData

    private lateinit var address: String

    override fun initialize(args: Map<String, Any?>) {
        // A missing or non-String "address" entry throws here rather than leaving address unset.
        address = args["address"] as String
    }

    fun getGeoUri(): Uri = logic.getGeoUri(address)
    fun findMapApps(context: Context): List<ResolveInfo> {
        return logic.findMapApps(context, logic.getGeoUri(address))
    }
}
