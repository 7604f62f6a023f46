// Stand-in for the paywall SDK (shipped renamed as com.dornetia; not served anywhere): what the app's purchase controller reports.
package com.dornetia.sdk.delegate

sealed class PurchaseResult {
    class Cancelled : PurchaseResult()
    class Purchased : PurchaseResult()
    class Pending : PurchaseResult()
    data class Failed(val errorMessage: String) : PurchaseResult()
}

sealed class RestorationResult {
    class Restored : RestorationResult()
    data class Failed(val error: Throwable?) : RestorationResult()
}
