package com.cyratia.cyratia.performance

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The application-wide performance trace manager handed out by TraceManagerEntryPoint. No code in
 * the app starts traces through it, so it holds no trace operations.
 */
@Singleton
class TraceManager @Inject constructor()
