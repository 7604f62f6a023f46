/*
 * Fetches the country list and maps each Item to both the current Country model and the compat
 * Country model. It overrides no cache() method, so cache reads use GetTaskCompat's default. Both
 * mapped lists go into the result.
 */
package com.cyratia.core.data.task.get.task

import android.content.Context
import com.cyratia.api.client.SnapiClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetCountriesResultCompat
import com.cyratia.core.models.snapi.Country

class GetCountriesTaskCompat constructor(
    private val snapiClient: SnapiClient,
    itemCache: ItemCache
) : GetTaskCompat<Country, com.cyratia.api.models.items.Country, GetCountriesResultCompat>(itemCache, true) {
    /**
     * Here the model's class name is the cache key, while the contacts task uses the task's own
     * class name.
     */
    override val itemType = Country::class.java.name


    override suspend fun api() = snapiClient.getCountries()

    override fun map(item: Item) = Country.fromItem(item)

    override fun mapCompat(item: Item) = com.cyratia.api.models.items.Country(item.toCompatItem())

    /**
     * Unlike the contacts task, this passes compatItems through to the result.
     */
    override fun success(items: List<Country>, compatItems: List<com.cyratia.api.models.items.Country>, isStale: Boolean) =
        GetCountriesResultCompat(items, compatItems, isStale)

    override fun error(throwable: Throwable) =
        GetCountriesResultCompat(error = throwable)

    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        val cache = FileGlobalCache(CoreApplication.getInstance() as Context)
        // No parameter is involved, so the legacy key is just the hashCode of href as a decimal
        // string.
        cache.write(href.hashCode().toString(), data)
    }
}
