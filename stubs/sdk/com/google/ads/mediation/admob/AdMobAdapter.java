// Stand-in for the AdMob mediation adapter (not served here): only its class, which names a request's extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
