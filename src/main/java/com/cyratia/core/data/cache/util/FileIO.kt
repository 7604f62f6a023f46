/*
 * Wraps file access for the cache: whole-file reads and writes of raw bytes, Java serialization of
 * objects, and deletion of files or directory trees. The object methods swallow failures by
 * returning null or doing nothing, while the byte writer lets IOException reach the caller.
 */
package com.cyratia.core.data.cache.util

import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.StreamCorruptedException

internal object FileIO {

    fun read(file: File): String? {
        if (file.exists()) {
            return file.readBytes().toString(Charsets.UTF_8)
        }
        return null
    }

    /**
     * Any Throwable yields null, including an EOFException from an empty file; IOException, which
     * covers StreamCorruptedException, and ClassNotFoundException are logged at debug level.
     */
    fun <T : Any> readObject(file: File): T? {
        return try {
            val fileInputStream = FileInputStream(file)
            fileInputStream.use {
                val objectInputStream = ObjectInputStream(fileInputStream)
                // T is erased, so this cast cannot check the type: an object of another class is
                // returned and only fails later, where the caller uses it as T.
                val deserialized = objectInputStream.readObject() as? T
                objectInputStream.close()
                deserialized
            }
        } catch (t: Throwable) {
            if (t is IOException) {
                Log.d(FileIO::class.simpleName, "Error reading from file", t)
            } else if (t is ClassNotFoundException) {
                Log.d(FileIO::class.simpleName, "Error reading from file", t)
            } else if (t is StreamCorruptedException) {
                Log.d(FileIO::class.simpleName, "Error reading from file", t)
            }
            return null
        }
    }

    @Throws(IOException::class)
    fun write(file: File, data: ByteArray) {
        file.writeBytes(data)
    }

    /**
     * A ByteArray argument resolves to the byte overload above, so raw bytes are written as they
     * are rather than serialized; errors here are swallowed.
     */
    fun <T> write(file: File, data: T) {
        try {
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.use {
                val objectOutputStream = ObjectOutputStream(fileOutputStream)
                objectOutputStream.writeObject(data)
                objectOutputStream.close()
            }
        } catch (t: Throwable) {
            if (t is IOException) {
                Log.d(FileIO::class.simpleName, "Error writing to file", t)
            }
        }
    }

    fun delete(file: File) {
        if (file.isDirectory) {
            file.deleteRecursively()
        } else {
            file.delete()
        }
    }
}
