// Stand-in for the Confiant ad-quality SDK (not served here): no scanning service is reachable, so every
// submitted ad gets Result.Failure. Only the members the app calls.
package com.confiant.sdk

import android.content.Context

fun interface Completion<T> {
    fun done(result: T)
}

sealed class Result<out T, out E> {
    data class Success<T>(val value: T) : Result<T, Nothing>()
    data class Failure<E>(val error: E) : Result<Nothing, E>()
}

class ConfiantError(val description: String) {
    override fun toString(): String = "ConfiantError($description)"
}

sealed class NativeAd {
    class GMA(val nativeAd: com.google.android.gms.ads.nativead.NativeAd) : NativeAd()
}

class Confiant private constructor() {
    companion object {
        fun submitNativeAd(nativeAd: NativeAd, context: Context, completion: Completion<Result<Boolean, ConfiantError>>) {
            completion.done(Result.Failure(ConfiantError("Confiant is not part of this build")))
        }
    }
}
