// Stand-in for firebase-dynamic-links-ktx (not served here; firebase-dynamic-links 18.0.0 itself is): the
// Firebase.dynamicLinks accessor, and the link's UTM parameters (PendingDynamicLinkData.getUtmParameters()
// arrived after 18.0.0).
package com.google.firebase.dynamiclinks.ktx

import android.os.Bundle
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** The utm_* query parameters of the deep link (an empty Bundle when there are none). */
val PendingDynamicLinkData.utmParameters: Bundle
    get() = Bundle().also { bundle ->
        val link = link ?: return@also
        if (link.isOpaque) return@also
        link.queryParameterNames.filter { it.startsWith("utm_") }.forEach { bundle.putString(it, link.getQueryParameter(it)) }
    }
