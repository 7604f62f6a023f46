/*
 * Wraps the partners preferences entity's isStale check under a file-private name.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.PartnersPreferencesEntity

private fun PartnersPreferencesEntity.isPartnersPreferencesStale(): Boolean = isStale()
