/*
 * Declares a plain exception type carrying no message or cause.
 */
package com.cyratia.cyratia.core.managers.live

class TSLException : Exception()
