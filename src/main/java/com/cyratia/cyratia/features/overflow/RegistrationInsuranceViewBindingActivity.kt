/*
 * Records that the registration insurance screen was shown by setting a stored flag when the
 * activity is created, while its other behavior comes from WebViewViewBindingActivity through the
 * Hilt base class.
 */
package com.cyratia.cyratia.features.overflow

import android.os.Bundle
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.session.AppSession
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyratia.cyratia.features.webview.WebViewViewBindingActivity

@AndroidEntryPoint(WebViewViewBindingActivity::class)
class RegistrationInsuranceViewBindingActivity: Hilt_RegistrationInsuranceViewBindingActivity() {

    @Inject lateinit var appPrefs: AppPrefs
    @Inject lateinit var appSession: AppSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, which performs Hilt injection, so appPrefs is initialized
        // here; runs again on each recreation.
        appPrefs.hasShownRegistrationInsurance = true
    }
 }
