// Stand-in for Instacart TrueTime 4.x (not served here): the events of a time sync.
package com.instacart.truetime

import com.instacart.truetime.time.TrueTimeParameters
import java.net.InetAddress
import java.util.Date

interface TrueTimeEventListener {
    fun initialize(params: TrueTimeParameters)
    fun initializeSuccess(ntpResult: LongArray)
    fun initializeFailed(e: Exception)
    fun nextInitializeIn(delayInMillis: Long)
    fun resolvedNtpHostToIPs(ntpHost: String, ipList: List<InetAddress>)
    fun lastSntpRequestAttempt(ipHost: InetAddress)
    fun sntpRequestFailed(e: Exception)
    fun syncDispatcherException(t: Throwable)
    fun sntpRequest(address: InetAddress)
    fun sntpRequestSuccessful(address: InetAddress)
    fun sntpRequestFailed(address: InetAddress, e: Exception)
    fun storingTrueTime(ntpResult: LongArray)
    fun returningTrueTime(trueTime: Date)
    fun returningDeviceTime()
}
