/*
 * Renders a throwable's printed stack trace, causes included, into a String.
 */
package com.cyratia.android.mojito.library.util

import java.io.PrintWriter
import java.io.StringWriter

internal fun Throwable.stackTraceToString(): String =
    StringWriter().apply { printStackTrace(PrintWriter(this)) }.toString()
