/*
 * Context helpers that read a string from the app's manifest metadata, check a runtime permission,
 * test whether the active network uses Wi-Fi or cellular transport, and show a cancelable dialog
 * with one OK button; each works alone and shares no state.
 */
package com.cyratia.core.extensions

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.cyratia.core.R

fun Context.getStringMetadata(key: String): String? {
    // The int-flag form of getApplicationInfo is deprecated on newer APIs; the result is null when
    // there is no metadata bundle or no such key.
    @Suppress("DEPRECATION")
    return packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString(key)
}

fun Context.isPermissionGranted(permission: String): Boolean {
    return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Context.isConnected(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network or no capabilities yields false, and so does a network whose only
    // transport is something else, such as Ethernet.
    val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        else -> false
    }
}

/**
 * With a null listener the OK button only dismisses the dialog.
 */
fun Context.showNoInternetDialog(listener: DialogInterface.OnClickListener? = null) {
    AlertDialog.Builder(this)
        .setTitle(R.string.stale_dialog_title)
        .setMessage(R.string.stale_dialog_body)
        .setPositiveButton(R.string.global_ok, listener)
        .setCancelable(true)
        .create()
        .show()
}
