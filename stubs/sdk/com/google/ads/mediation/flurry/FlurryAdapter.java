// Stand-in for the Flurry mediation adapter (not served here): only its class, which names a request's extras bundle.
package com.google.ads.mediation.flurry;

public final class FlurryAdapter {
}
