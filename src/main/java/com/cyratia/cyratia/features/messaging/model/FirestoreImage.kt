package com.cyratia.cyratia.features.messaging.model

/*
 * This class is a kotlin data class used to convert firestore types into POJO objects
 */
data class FirestoreImage(
    val aspect_ratio: Double = -1.0,
    val url: String = "",
    val width: Int = -1
)
