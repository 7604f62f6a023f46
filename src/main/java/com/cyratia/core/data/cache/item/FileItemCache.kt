/*
 * Stores each Item as a JSON file at cacheDir/item_cache/<itemType>/<cacheId>.cache, records the
 * ids of each type in a FileItemCacheIndex, and keeps last-fetch times in an ItemCacheRepository.
 * All file work runs under one Mutex. get reads the files under the lock, releases it, then asks
 * the index to validate them; if validation fails, the whole type is wiped. put records the id in
 * the index before writing the file. remove and removeAll drop the index entry before deleting.
 */
package com.cyratia.core.data.cache.item

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.util.FileIO
import com.cyratia.core.data.repository.ItemCacheRepository
import com.cyratia.core.utils.rxObservableSend
import io.reactivex.Observable
import android.content.Context
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Hours

/**
 * An implementation of [ItemCache] that persists data to the application's cache directory.
 */
@Singleton
class FileItemCache @Inject constructor(
    context: Context,
    private val gson: Gson,
    private val itemCacheRepository: ItemCacheRepository
) : ItemCache {
    companion object {
        private const val ITEM_CACHE_DIRECTORY = "item_cache"
        private const val CACHE_FILE_EXTENSION = ".cache"
        /**
         * The comparison is strictly greater in whole hours, so an age of 12h59m (12 hours) keeps
         * the cache, while 13h forces a refresh.
         */
        private const val MUST_REFRESH_AFTER_HOURS = 12
    }

    private val itemCacheIndex = FileItemCacheIndex(context, gson)
    private val itemCacheDir = context.cacheDir.resolve(ITEM_CACHE_DIRECTORY)
    /**
     * Mutex is not reentrant, so code already holding it must not call another method here that
     * locks it, or it will suspend forever.
     */
    private val mutex = Mutex()

    private fun itemTypeCacheDir(itemType: String): File =
        itemCacheDir.resolve(itemType)

    private fun itemTypeCacheFile(itemType: String, itemId: String): File =
        itemTypeCacheDir(itemType).resolve("$itemId$CACHE_FILE_EXTENSION")

    /**
     * A missing directory makes listFiles return null, which gives an empty list; each unreadable
     * or unparseable file is logged and skipped, so one bad file does not hide the others.
     */
    private fun readCachedItems(itemType: String): List<Item> =
        (itemTypeCacheDir(itemType).listFiles() ?: emptyArray())
            .mapNotNull {
                try {
                    if (!it.exists()) return@mapNotNull null

                    val json = FileIO.read(it)

                    gson.fromJson(json, Item::class.java)
                } catch (ex: Throwable) {
                    Log.e(FileItemCache::class.java.simpleName, "Error reading cache file", ex)
                    null
                }
            }

    override suspend fun <T> get(
        itemType: String,
        predicate: (T) -> Boolean,
        mappingFunction: (Item) -> T
    ): ItemCacheResult<T> {
        // Only the file reads hold the lock; removeAll takes the (non-reentrant) mutex itself.
        val cachedItems = mutex.withLock { readCachedItems(itemType).toMutableList() }

        // When the index rejects the files that were read, the type's directory and index entry
        // are removed and the caller gets an empty result.
        val items: List<Item> = if (itemCacheIndex.validateCachedItems(itemType, cachedItems)) {
            cachedItems
        } else {
            removeAll(itemType)
            emptyList()
        }

        // Mapping runs before filtering, so the predicate sees mapped T values and never raw
        // Items.
        return ItemCacheResult(items.map(mappingFunction).filter(predicate))
    }

    override fun <T> rxGet(
        itemType: String,
        predicate: (T) -> Boolean,
        mappingFunction: (Item) -> T
    ): Observable<ItemCacheResult<T>> {
        return rxObservableSend { get(itemType, predicate, mappingFunction) }
    }

    override suspend fun put(itemType: String, item: Item): Unit =
        mutex.withLock {
            try {
                val cacheDirectory = itemTypeCacheDir(itemType)

                if (!cacheDirectory.exists()) {
                    cacheDirectory.mkdirs()
                }

                // An item without a cache id is skipped without logging, after its type directory
                // may already have been created.
                val cacheId = item.getCacheId() ?: return@withLock

                val cacheFile = itemTypeCacheFile(itemType, cacheId)

                if (!cacheFile.exists()) {
                    cacheFile.createNewFile()
                }

                // The id is added to the index before the JSON is written to the file.
                itemCacheIndex.addItemId(itemType, cacheId)

                val json = gson.toJson(item)

                FileIO.write(cacheFile, json.toByteArray())
            } catch (io: IOException) {
                Log.e(FileItemCache::class.java.simpleName, "Error writing cache file", io)
            } catch (e: JsonParseException) {
                Log.e(FileItemCache::class.java.simpleName, "Error writing json to cache file", e)
            }
        }

    /**
     * Only an existing file is overwritten; the index is not touched, so an item that was never
     * put is not cached.
     */
    override suspend fun replaceIfExists(itemType: String, item: Item): Unit =
        mutex.withLock {
            val cacheId = item.getCacheId() ?: return@withLock
            val cacheFile = itemTypeCacheFile(itemType, cacheId)

            try {
                if (cacheFile.exists()) {
                    val json = gson.toJson(item)

                    FileIO.write(cacheFile, json.toByteArray())
                }
            } catch (io: IOException) {
                Log.e(FileItemCache::class.java.simpleName, "Error writing cache file", io)
            } catch (e: JsonParseException) {
                Log.e(FileItemCache::class.java.simpleName, "Error writing json to cache file", e)
            }
        }

    override suspend fun remove(itemType: String, id: String): Unit =
        mutex.withLock {
            val cacheFile = itemTypeCacheFile(itemType, id)
            // When no file exists, the index entry is left as it is.
            if (!cacheFile.exists()) return@withLock

            itemCacheIndex.removeItemId(itemType, id)
            FileIO.delete(cacheFile)
        }

    override suspend fun removeAll(itemType: String): Unit =
        mutex.withLock {
            val cacheFile = itemTypeCacheDir(itemType)
            if (!cacheFile.exists()) return@withLock

            itemCacheIndex.removeItemType(itemType)
            FileIO.delete(cacheFile)
        }

    override fun shouldForceRefresh(itemType: String): Boolean {
        val last = lastFetched(itemType)

        // A stored value of 0 means no fetch was recorded, so a refresh is forced.
        return if (last == 0L) {
            true
        } else {
            val now = DateTime.now()
            // The Duration runs from the last fetch to now; for example, a fetch 780 minutes ago
            // gives 13 standard hours.
            val then = Duration(last, now.millis)

            then.toStandardHours().isGreaterThan(Hours.hours(MUST_REFRESH_AFTER_HOURS))
        }
    }

    override fun lastFetched(itemType: String): Long =
        itemCacheRepository.getLastFetchedMillis(itemType)

    override fun updateLastFetched(itemType: String) {
        val now = DateTime.now()

        itemCacheRepository.putLastFetchedMillis(itemType, now.millis)
    }

    override fun destroy() {
        // The delete runs later in a coroutine under the lock, while the repository is cleared at
        // once, so destroy can return before the files are gone.
        GlobalScope.launch {
            mutex.withLock { FileIO.delete(itemCacheDir) }
        }

        itemCacheRepository.clear()
    }
}
