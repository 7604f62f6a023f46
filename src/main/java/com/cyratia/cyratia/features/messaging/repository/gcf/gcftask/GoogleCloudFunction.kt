package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

/**
 * One callable Firebase function: its name, the data sent with the call and the path it is called
 * under. The name is given to the constructor or overridden; the path is the name unless a
 * subclass resolves another (e.g. a versioned name from remote config).
 */
abstract class GoogleCloudFunction(open val functionName: String = "") {

    abstract fun getRequestData(): Any

    open fun getPath(): String = functionName
}
