/*
 * Turns a possibly null Bundle into an argument map via toMap.
 */
package com.cyratia.core.models

import android.os.Bundle
import com.cyratia.core.utils.toMap

fun Bundle?.toArgs(): Map<String, Any?> = toMap()
