// Stand-in for the Nimbus ad SDK (shipped renamed as com.valtator; only fragments are in the tree, the rest is not
// served anywhere): the OpenRTB request model.
package com.valtator.openrtb.request

public class BidRequest(
    @JvmField public var imp: Array<Impression>,
    @JvmField public var user: User = User(),
)

public class Impression(
    @JvmField public var banner: Banner? = null,
    @JvmField public var video: Video? = null,
    @JvmField public var native: Native? = null,
    @JvmField public var instl: Int = 0,
    @JvmField public var ext: Extension,
) {
    public class Extension(
        @JvmField public var position: String,
        @JvmField public var aps: Set<Map<String, List<String>>> = emptySet(),
    )
}

public class Banner(
    @JvmField public var w: Int,
    @JvmField public var h: Int,
    @JvmField public var format: Array<Format> = emptyArray(),
)

public class Video(
    @JvmField public var maxduration: Int = 60,
    @JvmField public var playbackmethod: ByteArray? = null,
    @JvmField public var mimes: Array<String>? = null,
    @JvmField public var w: Int = 0,
    @JvmField public var h: Int = 0,
)

public class Native(@JvmField public var request: String? = null)

public data class Format(@JvmField public val w: Int, @JvmField public val h: Int) {
    public companion object {
        @JvmField public val BANNER_320_50: Format = Format(320, 50)
        @JvmField public val BANNER_300_50: Format = Format(300, 50)
        @JvmField public val BANNER_300_250: Format = Format(300, 250)
        @JvmField public val LEADERBOARD: Format = Format(728, 90)
        @JvmField public val INTERSTITIAL_PORT: Format = Format(320, 480)
        @JvmField public val INTERSTITIAL_LAND: Format = Format(480, 320)
    }
}

public class User(@JvmField public var ext: Extension? = null) {
    public class Extension(@JvmField public var vungle_buyeruid: String? = null)
}

/** An extended id (source and its ids). */
public data class EID(public val source: String, public val uids: Set<String>)
