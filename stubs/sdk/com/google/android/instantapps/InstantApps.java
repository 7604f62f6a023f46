// Stand-in for Google's Instant Apps library (com.google.android.instantapps, a runtime dependency of Stripe's
// payments-core that no registry here serves): only isInstantApp, which Stripe's payment controller calls when
// it is created; the platform's package manager answers it.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {}

    /** Whether [context]'s app runs as an instant app. */
    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
