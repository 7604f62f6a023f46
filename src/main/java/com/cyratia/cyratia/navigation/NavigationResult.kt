/*
 * Carries a screen's outcome: request and response codes, optional string extras and Uri, and
 * string-list extras that default to an empty map.
 */
package com.cyratia.cyratia.navigation

import android.net.Uri

data class NavigationResult(
    val requestCode: Int,
    val responseCode: Int,
    val extras: HashMap<String, String>? = null,
    val data: Uri? = null,
    val stringArrayListExtra: HashMap<String, ArrayList<String>> = hashMapOf()
)
