/*
 * Exposes the API client's selected environment as a read-write property. Reads and writes both go
 * straight to the injected SnAPI, so this view model keeps no copy of its own.
 */
package com.cyratia.cyratia.features.login

import com.cyratia.api.Environment
import com.cyratia.api.SnAPI
import com.cyratia.core.surfingpandas.SurfingPandaViewModel

import javax.inject.Inject

class WalkthroughViewModel @Inject constructor(private val snAPI: SnAPI) : SurfingPandaViewModel() {
    var selectedEnvironment: Environment
        get() = snAPI.selectedEnvironment
        set(environment) {
            this.snAPI.selectedEnvironment = environment
        }
}
