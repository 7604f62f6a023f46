/*
 * Exposes the Stripe account entity's staleness check by delegating to isStale.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.StripeAccountEntity

internal fun StripeAccountEntity.isStripeAccountStale(): Boolean = isStale()
