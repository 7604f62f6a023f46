/*
 * Stores each value in its own file under a subdirectory of the app's cache directory, with the
 * file named from the key. One mutex per instance serializes writes, reads and clearing, so none
 * of them interleave. Write and read failures are logged at debug level and swallowed. A failed
 * read yields null, and exists is derived from read.
 */
package com.cyratia.core.data.cache.global

import android.content.Context
import android.util.Log
import com.google.gson.JsonParseException
import com.cyratia.core.data.cache.util.FileIO
import java.io.File
import java.io.IOException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class FileGlobalCache(context: Context) : GlobalCache {

    companion object {
        private const val GLOBAL_CACHE_DIRECTORY = "global_cache"

        private const val CACHE_FILE_EXTENSION = ".cache"
    }

    private val globalCacheDir: File = context.cacheDir.resolve(GLOBAL_CACHE_DIRECTORY)

    private val mutex = Mutex()

    /**
     * The key is used verbatim in the file name, so the key "user" maps to
     * global_cache/user.cache.
     */
    private fun globalCacheFile(key: String) = globalCacheDir.resolve("$key$CACHE_FILE_EXTENSION")

    override suspend fun <T> write(key: String, value: T) {
        mutex.withLock {
            try {
                // The directory is recreated on demand because removeAll deletes it as a whole.
                if (!globalCacheDir.exists()) {
                    globalCacheDir.mkdirs()
                }
                val cacheFile = globalCacheFile(key)
                if (!cacheFile.exists()) {
                    runCatching { cacheFile.createNewFile() }
                }
                FileIO.write(file = cacheFile, value)
            }
            catch (e: IOException) {
                Log.d(FileGlobalCache::class.java.simpleName, "Error writing cache file", e)
            }
            catch (e: JsonParseException) {
                Log.d(FileGlobalCache::class.java.simpleName, "Error writing data to cache file", e)
            }
        }
    }

    /**
     * Returns null when the file is absent or when reading, parsing or casting fails, so callers
     * cannot tell a missing entry from an unreadable one.
     */
    override suspend fun <T> read(key: String, type: Class<T>): T? {
        mutex.withLock {
            val cacheFile = globalCacheFile(key)
            if (!cacheFile.exists()) return null
            return try {
                // The cast throws ClassCastException when the stored object is not of the
                // requested type; the handler below turns that into null.
                type.cast(FileIO.readObject(file = cacheFile))
            }
            catch (ioException: IOException) {
                Log.d(FileGlobalCache::class.java.simpleName, "Error reading cache file", ioException)
                null
            }
            catch (jsonException: JsonParseException) {
                Log.d(FileGlobalCache::class.java.simpleName, "Error parsing data from cache file", jsonException)
                null
            }
            catch (classCastException: ClassCastException) {
                Log.d(FileGlobalCache::class.java.simpleName, "Error parsing data from cache file", classCastException)
                null
            }
        }
    }

    /**
     * Reads the whole entry to answer the check. It does not take the mutex itself because read
     * locks it, and a kotlinx Mutex is not reentrant.
     */
    override suspend fun <T> exists(key: String, type: Class<T>): Boolean {
        return read(key, type) != null
    }

    override suspend fun removeAll() {
        mutex.withLock {
            if (globalCacheDir.exists()) {
                // The whole directory is removed under the lock, so a following write has to
                // recreate it.
                FileIO.delete(file = globalCacheDir)
            }
        }
    }
}
