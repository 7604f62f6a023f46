/*
 * Lists the three states of loading an advertising context.
 */
package com.cyratia.core.data.repository

enum class AdContextState {
    LOADING,
    READY,
    ERROR
}
