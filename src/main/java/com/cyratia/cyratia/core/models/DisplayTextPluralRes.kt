/*
 * Turns a plurals resource into text; count picks the quantity form and also fills the format
 * argument.
 */
package com.cyratia.cyratia.core.models

import android.content.Context
import androidx.annotation.PluralsRes

data class DisplayTextPluralRes(
  @PluralsRes val pluralStringRes: Int,
  val count: Int
): DisplayText {
  override fun getText(context: Context): String =
    context.resources.getQuantityString(pluralStringRes, count, count)
}
