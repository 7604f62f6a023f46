package com.cyratia.cyratia.core.models

/**
 * A Result is passed to a Reducer to produce a new ViewState.
 */
interface Result
