/*
 * Supplies a producer block that runs GetDeviceContactsTask with the application instance and
 * returns its Result as the block's value.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.CoreApplication
import com.cyratia.cyratia.core.data.task.GetDeviceContactsTask
import com.cyratia.cyratia.core.models.Result

import kotlinx.coroutines.channels.ProducerScope

val getDeviceContactsProducer: suspend ProducerScope<Result>.() -> Result = {
    GetDeviceContactsTask(CoreApplication.instance).execute()
}
