/*
 * Extension that turns a nullable Bundle into a string-keyed argument map through toMap.
 */
package com.cyratia.cyratia.core.models

import android.os.Bundle
import com.cyratia.cyratia.core.utils.toMap

fun Bundle?.toArgs(): Map<String, Any?> = this.toMap()
