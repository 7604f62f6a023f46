/*
 * Holds one Ktor client engine backed by OkHttp, shared at file level, plus a client name string.
 */
package com.cyratia.shared.network

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

internal val httpClientEngine: HttpClientEngine = OkHttp.create()

@PublishedApi internal val CLIENT_NAME = "Teams Android"
