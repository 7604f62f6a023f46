/*
 * Exception with the fixed message "User not set"; it takes no arguments.
 */
package com.cyratia.cyratia.base

class UserNotSetException : Exception("User not set")
