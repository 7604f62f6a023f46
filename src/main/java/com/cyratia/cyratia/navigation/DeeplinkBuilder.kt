/*
 * Entry points for the destination DSL: each applies the block to a fresh builder and returns that
 * builder's build result.
 */
package com.cyratia.cyratia.navigation

fun activity(block: ActivityDestinationBuilder.() -> Unit): Destination {
    return ActivityDestinationBuilder().apply(block).build()
}

fun fragment(block: FragmentDestinationBuilder.() -> Unit): Destination {
    return FragmentDestinationBuilder().apply(block).build()
}
