/*
 * Exception with an optional message; Java callers get both constructors.
 */
package com.cyratia.api.exceptions

class RequiredItemException @JvmOverloads constructor(message: String? = null) : Exception(message)
