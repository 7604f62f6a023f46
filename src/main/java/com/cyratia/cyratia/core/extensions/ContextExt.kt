/*
 * Context helpers for manifest metadata, permission checks, connectivity, a no-internet dialog and
 * dark-mode detection. doAfterConnectivityCheck joins isConnected with the dialog, which it shows
 * by default when the device is offline.
 */
package com.cyratia.cyratia.core.extensions

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.cyratia.cyratia.R

/**
 * Returns null when the app has no meta-data bundle or the key is missing from it.
 */
fun Context.getStringMetadata(key: String): String? =
    packageManager.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString(key)

fun Context.isPermissionGranted(permission: String): Boolean =
    ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Returns true only when the active network reports Wi-Fi or cellular transport; only the
 * transport type is checked. A missing manager, no active network or null capabilities all lead to
 * false.
 */
fun Context.isConnected(): Boolean {
    val cm = getConnectivityManager()
    val network = cm?.activeNetwork
    cm?.let {
        network?.let {
            val networkCapabilities = cm.getNetworkCapabilities(network)
            return when {
                networkCapabilities == null -> false
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        }
    }
    return false
}

fun Context.showNoInternetDialog(listener: DialogInterface.OnClickListener? = null) =
    AlertDialog.Builder(this).setTitle(R.string.stale_dialog_title)
        .setMessage(R.string.stale_dialog_body)
        .setPositiveButton(R.string.global_ok, listener)
        .setCancelable(true).create().show()

/**
 * The safe cast returns null rather than throwing when the service is missing or has another type.
 */
fun Context.getConnectivityManager() =
    getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

/**
 * The default fallback shows the no-internet dialog with no click listener, so OK just dismisses
 * it.
 */
fun Context.doAfterConnectivityCheck(
    connectedAction: () -> Unit,
    notConnectedAction: () -> Unit = { this.showNoInternetDialog() }
) {
    when {
        isConnected() -> connectedAction()
        else -> notConnectedAction()
    }
}

fun Context.isSystemInDarkTheme(): Boolean {
    // Infix `and` binds tighter than `==`, so the night bits are masked out first and then
    // compared.
    return resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
