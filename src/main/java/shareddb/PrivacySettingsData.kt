/*
 * Holds one PrivacySettingsData table row; byUserId reads these and save writes them, with userId
 * the only field that cannot be null.
 */
package shareddb

public data class PrivacySettingsData(
  public val objId: kotlin.String?,
  public val createdAt: kotlin.Long?,
  public val optedIn: kotlin.Long?,
  public val optedInAt: kotlin.Long?,
  public val optedInByUserId: kotlin.String?,
  public val optedOutAt: kotlin.Long?,
  public val optedOutByUserId: kotlin.String?,
  public val updatedAt: kotlin.Long?,
  public val syncedAt: kotlin.Long?,
  public val userId: kotlin.String,
)
