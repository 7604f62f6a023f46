/*
 * Looks up the current session user's id and asks the session's remote config repository whether
 * the flag is enabled for that id.
 */
package com.cyratia.cyratia.core.extensions

import com.cyratia.cyratia.core.session.AppSession

fun AppSession.isAmplitudeChatLoggingEnabled(): Boolean {
    val viewingUserId = userSession().userId
    return remoteConfigRepository.isAmplitudeChatLoggingEnabled(viewingUserId)
}
