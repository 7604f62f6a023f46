/*
 * Holds one store record for a team, with every column nullable, including teamId.
 */
package shareddb

public data class TeamStoreData(
  public val teamId: Long?,
  public val storeURL: String?,
  public val requiresAuth: Long?,
  public val hasBeenClaimed: Long?,
  public val hasConsented: Long?,
  public val storeType: String?,
  public val syncedAt: Long?,
)
