/*
 * Keeps, per item type, the set of cached item IDs in a concurrent map. The map is loaded lazily
 * from a JSON file in the app cache directory and rewritten in full after each change. Changes and
 * validation run under one coroutine mutex, so each in-memory change and its file write happen
 * together. Reads of a type's IDs go straight to the map. A failed load starts from an empty
 * index, and a failed write is logged while the in-memory change stays.
 */
package com.cyratia.core.data.cache.item

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.util.FileIO
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FileItemCacheIndex(context: Context, private val gson: Gson) : ItemCacheIndex {

    private val itemCacheDir = context.cacheDir.resolve(ITEM_CACHE_DIRECTORY)
    private val itemCacheIndexFile = itemCacheDir.resolve(ITEM_CACHE_INDEX_FILE)

    /**
     * Built on first access. It creates the directory and an empty file if absent, and otherwise
     * parses the file. A null parse result, as for an empty file, or any thrown error gives an
     * empty map.
     */
    private val inMemoryIndex by lazy {
        val file = itemCacheIndexFile
        try {
            if (!itemCacheDir.exists()) {
                itemCacheDir.mkdirs()
            }
            if (!file.exists()) {
                file.createNewFile()
                ConcurrentHashMap<String, MutableSet<String>>()
            } else {
                runBlocking {
                    gson.fromJson<ConcurrentHashMap<String, MutableSet<String>>>(
                        FileIO.read(file),
                        indexType
                    ) ?: ConcurrentHashMap()
                }
            }
        } catch (exception: Throwable) {
            Log.e(FileItemCacheIndex::class.java.simpleName, "Error reading cache file", exception)
            ConcurrentHashMap<String, MutableSet<String>>()
        }
    }

    private val mutex = Mutex()
    private val indexType = object : TypeToken<ConcurrentHashMap<String, MutableSet<String>>>() {}.type

    /**
     * Returns the stored set itself, not a copy, without taking the mutex.
     */
    override fun getItemIdsForType(itemType: String): Set<String> {
        return inMemoryIndex[itemType] ?: emptySet()
    }

    override suspend fun addItemId(itemType: String, itemId: String) {
        mutex.withLock {
            getOrCreateIndexForItemType(itemType).add(itemId)
            updateIndexFile()
        }
    }

    override suspend fun removeItemId(itemType: String, itemId: String) {
        mutex.withLock {
            val itemTypeIndex: MutableSet<String> = getOrCreateIndexForItemType(itemType)
            itemTypeIndex.remove(itemId)
            updateIndexFile()
        }
    }

    override suspend fun removeItemType(itemType: String) {
        mutex.withLock {
            inMemoryIndex.remove(itemType)
            updateIndexFile()
        }
    }

    override suspend fun validateCachedItems(
        itemType: String,
        items: List<Item>
    ): Boolean {
        return mutex.withLock {
            val cacheIds = getItemIdsForType(itemType)
            val itemIds = items.map { it.getCacheId() }
            // Compares as sets, so order and duplicates are ignored: stored {a, b} and IDs [b, a,
            // a] match, while stored {a} and [a, b] do not.
            cacheIds.containsAll(itemIds) && itemIds.containsAll(cacheIds)
        }
    }

    /**
     * Removing an ID under an unknown type also goes through here, leaving an empty set for that
     * type, which is then written to the file.
     */
    private fun getOrCreateIndexForItemType(itemType: String): MutableSet<String> {
        if (inMemoryIndex.containsKey(itemType).not()) {
            inMemoryIndex[itemType] = LinkedHashSet()
        }
        return inMemoryIndex.getValue(itemType)
    }

    private fun updateIndexFile() {
        try {
            val json = gson.toJson(inMemoryIndex, indexType)
            FileIO.write(itemCacheIndexFile, json.toByteArray())
        } catch (e: Throwable) {
            // Other throwables are caught without logging.
            when (e) {
                is IOException -> Log.e(FileItemCacheIndex::class.java.simpleName, "Error writing cache index file", e)
                is JsonParseException -> Log.e(FileItemCacheIndex::class.java.simpleName, "Error writing json to cache index file", e)
            }
        }
    }

    companion object {
        private const val ITEM_CACHE_DIRECTORY = "item_cache"
        private const val ITEM_CACHE_INDEX_FILE = "index"
    }
}
