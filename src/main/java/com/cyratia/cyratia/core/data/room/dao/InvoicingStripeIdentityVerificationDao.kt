/*
 * Keeps the identity verification status for each team and exposes it as a nullable Flow per team
 * id, which emits null while the team has no row.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.InvoicingStripeIdentityVerificationEntity
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification
import kotlinx.coroutines.flow.Flow

@Dao
abstract class InvoicingStripeIdentityVerificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addStripeIdentityVerificationStatus(statusEntity: InvoicingStripeIdentityVerificationEntity)

    /**
     * Deletes the team's rows and inserts the new status in one transaction, so writes through
     * this method leave at most one row per team. The team's Flow sees the old status replaced
     * without an empty step in between.
     */
    @Transaction
    open fun addStripeIdentityVerificationStatus(status: StripeIdentityVerification) {
        clearByTeam(status.teamId)
        _addStripeIdentityVerificationStatus(InvoicingStripeIdentityVerificationEntity(status))
    }

    @Query("SELECT * FROM invoicing_stripe_identity_verification where team_id=:teamId")
    abstract fun getStripeIdentityVerificationStatus(teamId: String): Flow<InvoicingStripeIdentityVerificationEntity?>

    @Query("DELETE FROM invoicing_stripe_identity_verification where team_id=:teamId")
    abstract fun clearByTeam(teamId: String)

    @Query("DELETE FROM invoicing_stripe_identity_verification")
    abstract fun clear()
}
