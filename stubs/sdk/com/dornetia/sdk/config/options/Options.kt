// Stand-in for the paywall SDK (shipped renamed as com.dornetia; not served anywhere).
package com.dornetia.sdk.config.options

import com.dornetia.sdk.logger.LogLevel

class PaywallOptions {
    var shouldPreload: Boolean = true
}

class DornetiaOptions {
    class Logging {
        var level: LogLevel = LogLevel.info
    }

    var logging: Logging = Logging()
    var paywalls: PaywallOptions = PaywallOptions()
}
