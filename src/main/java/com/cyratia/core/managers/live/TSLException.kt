/*
 * Declares an exception type with no message or state of its own.
 */
package com.cyratia.core.managers.live

class TSLException: Exception() {
}
