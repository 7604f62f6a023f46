/*
 * Submits a Google native ad to Confiant for scanning and reports through a callback whether the
 * ad was blocked. A blocked ad is destroyed before the callback runs, so a caller that receives
 * true must not show it.
 */
package com.cyratia.cyratia.core.advertising

import android.content.Context
import com.confiant.sdk.Completion
import com.confiant.sdk.ConfiantError
import com.confiant.sdk.Confiant
import com.confiant.sdk.Result
import com.google.android.gms.ads.nativead.NativeAd
import com.cyratia.cyratia.lumberjack.Lumberjack

object ConfiantHelper {
    private const val TAG = "ConfiantHelper"

    fun scanNativeAd(context: Context, ad: NativeAd, onAdScanned: (Boolean) -> Unit) {
        val nativeAd = com.confiant.sdk.NativeAd.GMA(ad)
        Confiant.Companion.submitNativeAd(nativeAd, context, object : Completion<Result<Boolean, ConfiantError>> {
            override fun done(result: Result<Boolean, ConfiantError>) {
                when (result) {
                    is Result.Success -> {
                        // The callback's flag is the inverse of Confiant's value: a true scan
                        // result means the ad passed, and it is reported as false (not blocked).
                        if (result.value) {
                            onAdScanned.invoke(false)
                        } else {
                            Lumberjack().log("Native ad blocked by Confiant", tag = TAG)
                            ad.destroy()
                            onAdScanned.invoke(true)
                        }
                    }
                    is Result.Failure -> {
                        // A scan failure is reported as not blocked, and the ad is not destroyed.
                        Lumberjack().log("Error scanning native ad", tag = TAG)
                        onAdScanned.invoke(false)
                    }
                }
            }
        })
    }
}
