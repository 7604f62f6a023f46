/*
 * WebViewActivity-based screen that sets the hasShownRegistrationInsurance preference to true each
 * time it is created, after the parent's setup runs.
 */
package com.cyratia.cyratia.features.overflow

import android.os.Bundle
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.session.AppSession
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyratia.cyratia.features.webview.WebViewActivity

@AndroidEntryPoint(WebViewActivity::class)
class RegistrationInsuranceActivity : Hilt_RegistrationInsuranceActivity() {

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var appSession: AppSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // appPrefs is injected during super.onCreate, so this write must come after that call.
        appPrefs.hasShownRegistrationInsurance = true
    }


}
