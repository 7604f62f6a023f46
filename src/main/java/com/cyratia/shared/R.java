package com.cyratia.shared;

public final class R {
    private R() {}
}
