/*
 * Wraps a magic-link login failure message so it can be recorded as an exception.
 */
package com.cyratia.cyratia.features.login

class MagicLinkAuthException(message: String) : Exception(message)
