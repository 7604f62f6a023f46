/*
 * Groups an optional environment, disabled flag and client options; every field defaults to null.
 */
package com.cyratia.cyratia.analytics.ampli

public class LoadOptions(
  public val environment: Ampli.Environment? = null,
  public val disabled: Boolean? = null,
  public val client: LoadClientOptions? = null,
)
