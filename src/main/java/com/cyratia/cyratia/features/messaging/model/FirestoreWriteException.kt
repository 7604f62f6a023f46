/*
 * Has no message or cause, so callers can tell it apart only by its type.
 */
package com.cyratia.cyratia.features.messaging.model

class FirestoreWriteException : Exception()
