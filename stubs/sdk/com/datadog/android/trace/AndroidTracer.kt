// Stand-in for Datadog 2.x's OpenTracing tracer (gone from the served Datadog 3.x): keeps the builder
// settings and traces nothing (an OpenTracing no-op tracer underneath).
package com.datadog.android.trace

import io.opentracing.Tracer
import io.opentracing.noop.NoopTracerFactory

class AndroidTracer private constructor(
    val serviceName: String?,
    val sampleRate: Double,
    val partialFlushThreshold: Int,
    val bundleWithRum: Boolean,
) : Tracer by NoopTracerFactory.create() {

    class Builder {
        private var serviceName: String? = null
        private var sampleRate = 100.0
        private var partialFlushThreshold = 5
        private var bundleWithRum = true

        fun setService(serviceName: String) = apply { this.serviceName = serviceName }
        fun setSampleRate(sampleRate: Double) = apply { this.sampleRate = sampleRate }
        fun setPartialFlushThreshold(threshold: Int) = apply { partialFlushThreshold = threshold }
        fun setBundleWithRumEnabled(enabled: Boolean) = apply { bundleWithRum = enabled }
        fun build(): AndroidTracer = AndroidTracer(serviceName, sampleRate, partialFlushThreshold, bundleWithRum)
    }
}
