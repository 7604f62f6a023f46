/*
 * Decodes Base64 strings to bytes with Android Base64, then to text in UTF-8 unless another
 * charset is given.
 */
package com.cyratia.cyratia.core.utils

import android.util.Base64
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

fun String.toDecodedString() = toDecodedByteArray().toCharSetString()

fun String.toDecodedByteArray(flags: Int = Base64.DEFAULT): ByteArray = Base64.decode(this, flags)

fun ByteArray.toCharSetString(charSet: Charset = StandardCharsets.UTF_8) = String(this, charSet)
