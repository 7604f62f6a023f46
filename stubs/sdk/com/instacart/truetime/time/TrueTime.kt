// Stand-in for Instacart TrueTime 4.x (not served here). The real library asks NTP servers for the time; this
// build reaches none, so sync() reports that it failed and now() returns the device time when the parameters
// allow it (else it throws, as the library does before a successful sync).
package com.instacart.truetime.time

import com.instacart.truetime.TrueTimeEventListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Date

interface TrueTime {
    fun sync(): Job
    fun cancel()
    fun hasTheTime(): Boolean
    fun now(): Date
}

class TrueTimeParameters private constructor(
    val ntpHostPool: List<String>,
    val returnSafelyWhenUninitialized: Boolean,
) {
    class Builder {
        private var ntpHostPool = listOf("time.google.com")
        private var returnSafely = true

        fun ntpHostPool(hosts: List<String>) = apply { ntpHostPool = hosts }
        fun returnSafelyWhenUninitialized(returnSafely: Boolean) = apply { this.returnSafely = returnSafely }
        fun buildParams() = TrueTimeParameters(ntpHostPool, returnSafely)
    }
}

class TrueTimeImpl(
    private val params: TrueTimeParameters = TrueTimeParameters.Builder().buildParams(),
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val listener: TrueTimeEventListener? = null,
) : TrueTime {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    override fun sync(): Job = scope.launch {
        listener?.initialize(params)
        listener?.initializeFailed(IllegalStateException("No NTP server is reachable from this build: ${params.ntpHostPool}"))
    }

    override fun cancel() = scope.cancel()

    override fun hasTheTime(): Boolean = false

    override fun now(): Date {
        if (!params.returnSafelyWhenUninitialized) throw IllegalStateException("TrueTime was not initialized successfully yet")
        listener?.returningDeviceTime()
        return Date()
    }
}
