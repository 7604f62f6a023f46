/*
 * Wraps one image Uri taken from the device as a Result.
 */
package com.cyratia.cyratia.features.messaging.model

import android.net.Uri

import com.cyratia.cyratia.core.models.Result

class ParseImageUriFromDeviceResult(
    val imageUriFromHardware: Uri
) : Result
