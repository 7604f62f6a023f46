package com.cyratia.core.models

/**
 * Marker interface for what a results should be
 */
interface Result
