/*
 * Groups optional environment, disabled flag and client settings; each defaults to null.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

public class LoadOptions(
    public val environment: Ampli.Environment? = null,
    public val disabled: Boolean? = null,
    public val client: LoadClientOptions? = null
)
