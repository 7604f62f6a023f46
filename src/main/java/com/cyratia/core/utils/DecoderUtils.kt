/*
 * Extension helpers that decode Base64 text to bytes with android.util.Base64 (DEFAULT flags
 * unless others are given) and turn bytes into a String, UTF-8 by default; toDecodedString chains
 * both steps.
 */
package com.cyratia.core.utils

import android.util.Base64

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

fun String.toDecodedString(): String {
    return toDecodedByteArray().toCharSetString()
}

fun String.toDecodedByteArray(flags: Int = Base64.DEFAULT): ByteArray {
    return Base64.decode(this, flags)
}

fun ByteArray.toCharSetString(charSet: Charset = StandardCharsets.UTF_8): String {
    return String(this, charSet)
}
