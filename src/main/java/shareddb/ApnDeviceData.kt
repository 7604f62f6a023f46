/*
 * Holds one stored device registration row: its type, user, token, optional app version and
 * optional timestamps held as Long values.
 */
package shareddb

public data class ApnDeviceData(
  public val objId: Long,
  public val type: String,
  public val userId: String,
  public val token: String,
  public val appVersion: String?,
  public val lastRegisteredAt: Long?,
  public val createdAt: Long?,
  public val updatedAt: Long?,
  public val syncedAt: Long?
)
