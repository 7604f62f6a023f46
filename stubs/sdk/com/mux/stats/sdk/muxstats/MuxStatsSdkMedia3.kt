// Stand-in for Mux Data's Media3 integration (not served here): keeps the player, view and metadata it is
// given; nothing is sent anywhere. Only the members the app calls.
package com.mux.stats.sdk.muxstats

import android.content.Context
import android.view.View
import androidx.media3.common.Player
import com.mux.stats.sdk.core.model.CustomerData
import com.mux.stats.sdk.core.model.CustomerVideoData

class MuxStatsSdkMedia3<P : Player>(
    context: Context,
    val envKey: String,
    player: P,
    playerView: View? = null,
    val customerData: CustomerData,
) {
    var player: P? = player
        private set
    var playerView: View? = playerView
        private set

    fun setPlayerView(view: View?) {
        playerView = view
    }

    fun videoChange(customerVideoData: CustomerVideoData) {
        customerData.customerVideoData = customerVideoData
    }

    fun release() {
        player = null
        playerView = null
    }
}

/** Starts monitoring this player with Mux Data. */
fun <P : Player> P.monitorWithMuxData(
    context: Context,
    envKey: String,
    customerData: CustomerData,
    playerView: View? = null,
): MuxStatsSdkMedia3<P> = MuxStatsSdkMedia3(context, envKey, this, playerView, customerData)
