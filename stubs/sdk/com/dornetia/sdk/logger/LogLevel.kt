// Stand-in for the paywall SDK (shipped renamed as com.dornetia; not served anywhere).
package com.dornetia.sdk.logger

enum class LogLevel { debug, info, warn, error, none }
