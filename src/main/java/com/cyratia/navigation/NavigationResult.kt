/*
 * Carries a request and response code back, with optional extras, a Uri and string-list extras.
 */
package com.cyratia.navigation

import android.net.Uri

data class NavigationResult(
    val requestCode: Int,
    val responseCode: Int,
    val extras: HashMap<String, String>? = null,
    val data: Uri? = null,
    val stringArrayListExtra: HashMap<String, ArrayList<String>> = HashMap()
)
