// Stand-in for the Amazon Publisher Services DTB SDK (not served here): no bids; every load fails with NO_FILL.
package com.amazon.device.ads;

public enum MRAIDPolicy { AUTO_DETECT, MOPUB, DFP, CUSTOM, NONE }
