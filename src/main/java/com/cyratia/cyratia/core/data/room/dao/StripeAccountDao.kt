/*
 * Caches a Stripe account per team. addStripeAccountForTeam passes the caller's teamId into the
 * entity together with the account, and stripeAccountByTeamId observes the row by its team_id
 * column.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.StripeAccountEntity
import com.cyratia.cyratia.core.models.snapi.StripeAccount
import kotlinx.coroutines.flow.Flow

@Dao
abstract class StripeAccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addStripeAccount(stripeAccount: StripeAccountEntity)

    fun addStripeAccountForTeam(teamId: String, stripeAccount: StripeAccount) {
        _addStripeAccount(StripeAccountEntity(teamId, stripeAccount))
    }

    @Transaction
    @Query("SELECT * FROM stripe_account WHERE team_id = :teamId")
    abstract fun stripeAccountByTeamId(teamId: String): Flow<StripeAccountEntity?>

    @Query("DELETE FROM stripe_account")
    abstract fun clear()
}
