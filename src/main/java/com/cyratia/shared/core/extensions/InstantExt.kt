package com.cyratia.shared.core.extensions

import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * A null Instant maps to DISTANT_PAST millis, so it sorts before every real time.
 */
inline val Instant?.epochMillisOrPast get() = this?.toEpochMilliseconds() ?: Instant.DISTANT_PAST.toEpochMilliseconds()

inline val Instant.Companion.now: Instant get() = Clock.System.now()

/**
 * This is wall-clock time, so it can jump backwards and should not measure elapsed time.
 */
inline val Instant.Companion.nowEpochMilliseconds: Long get() = Instant.now.toEpochMilliseconds()

/**
 * Returns a new [Instant] without the nanoseconds of the second.
 * e.g. 2023-01-11T22:13:25.911Z -> 2023-01-11T22:13:25Z
 */
inline val Instant.milliseconds: Instant get() = this.minus(nanosecondsOfSecond.nanoseconds)
