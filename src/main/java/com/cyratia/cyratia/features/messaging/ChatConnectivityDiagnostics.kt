package com.cyratia.cyratia.features.messaging

/**
 * Private log tag, visible only inside this file.
 */
private const val TAG = "ChatConnectivityDiagnostics"
