package com.cyratia.cyratia.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Times a load: [start] begins timing, [taskFinished] ends it and returns the elapsed
 * milliseconds. If the load is still running [thresholdMillis] after start, [onDelayDetected] is
 * called (once per start, on the main thread) with the time elapsed so far.
 */
class DelayedLoadTracker(
    private val thresholdMillis: Long,
    private val onDelayDetected: (Long) -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())

    @Volatile
    private var startTime: Long? = null

    private val delayCheck = Runnable {
        startTime?.let { onDelayDetected(SystemClock.elapsedRealtime() - it) }
    }

    fun start() {
        handler.removeCallbacks(delayCheck)
        startTime = SystemClock.elapsedRealtime()
        handler.postDelayed(delayCheck, thresholdMillis)
    }

    /**
     * Returns 0 when the tracker was not started.
     */
    fun taskFinished(): Long {
        handler.removeCallbacks(delayCheck)
        val started = startTime ?: return 0L
        startTime = null
        return SystemClock.elapsedRealtime() - started
    }
}
