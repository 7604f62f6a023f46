package com.cyratia.cyratia.features.messaging.util

import com.google.firebase.Timestamp

// region Firebase
val Timestamp.millis get() = seconds * 1000
// endregion
