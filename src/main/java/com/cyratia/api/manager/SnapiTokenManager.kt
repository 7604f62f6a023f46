/*
 * Supplies a fixed API key and secret to TokenManager, which stores the token and cookie in
 * preferences.
 */
package com.cyratia.api.manager

import com.cyratia.api.preferences.PreferenceRepositoryFactory

class SnapiTokenManager(
    apiKey: String,
    apiSecret: String,
    preferenceRepositoryFactory: PreferenceRepositoryFactory
) : TokenManager(preferenceRepositoryFactory) {

    override var apiKey: String = apiKey
    override var apiSecret: String = apiSecret
}
