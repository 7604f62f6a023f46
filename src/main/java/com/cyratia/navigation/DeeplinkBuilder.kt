/*
 * Each entry point makes a new builder, runs the caller's block on it and returns build(), which
 * throws if the key or the class is still unset.
 */
package com.cyratia.navigation

fun activity(block: ActivityDestinationBuilder.() -> Unit): Destination {
    val destinationBuilder = ActivityDestinationBuilder()
    destinationBuilder.block()
    return destinationBuilder.build()
}

fun fragment(block: FragmentDestinationBuilder.() -> Unit): Destination {
    val destinationBuilder = FragmentDestinationBuilder()
    destinationBuilder.block()
    return destinationBuilder.build()
}
