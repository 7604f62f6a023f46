package com.cyratia.core.utils;

import org.javatuples.Pair;
import org.javatuples.Quartet;
import org.javatuples.Triplet;

/**
 * Zip functions for Rx: each bundles the zipped values into a javatuples tuple, keeping their types.
 */
public final class RxTuples {

    private RxTuples() {
    }

    public static <A, B> Pair<A, B> toPair(A a, B b) {
        return Pair.with(a, b);
    }

    public static <A, B, C> Triplet<A, B, C> toTriplet(A a, B b, C c) {
        return Triplet.with(a, b, c);
    }

    public static <A, B, C, D> Quartet<A, B, C, D> toQuartet(A a, B b, C c, D d) {
        return Quartet.with(a, b, c, d);
    }
}
