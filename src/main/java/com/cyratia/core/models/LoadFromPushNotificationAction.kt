/*
 * An Action carrying an optional PushNotificationType, which is null unless one is given.
 */
package com.cyratia.core.models

class LoadFromPushNotificationAction(val pushNotificationType: PushNotificationType? = null) : Action
