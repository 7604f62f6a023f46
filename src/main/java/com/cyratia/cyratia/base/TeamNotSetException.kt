package com.cyratia.cyratia.base

/**
 * Thrown when no team is set for the given user
 */
class TeamNotSetException(userId: String) : Exception("Team not set for user id: $userId")
