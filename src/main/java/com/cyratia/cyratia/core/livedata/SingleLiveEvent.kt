package com.cyratia.cyratia.core.livedata

/**
 * The app tree's name for the shared single-emission LiveData in com.cyratia.core.livedata.
 */
typealias SingleLiveEvent<T> = com.cyratia.core.livedata.SingleLiveEvent<T>
