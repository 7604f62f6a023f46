/*
 * Exception subclass that carries no message or cause of its own.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf

class FirebaseFunctionAuthFailure : Exception()
