/*
 * Supplies app-wide singletons through Hilt: a disk HTTP cache, one Gson set up for both Snapi
 * Data trees and Hoyle types, and the CyraTiaPrefs wrapper, all three of which NetworkingManager
 * takes as constructor arguments.
 */
package com.cyratia.cyratia.api

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cyratia.cyratia.api.adapter.HoyleTypeAdapterFactory
import com.cyratia.cyratia.api.deserializers.SnapiDataDeserializer
import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class ApiModule {
    @Singleton
    @Provides
    fun providesHttpCache(context: Context) : Cache {
        val cacheDir = context.cacheDir
        // 20L * 1024 * 1024 is 20,971,520 bytes, kept in Long arithmetic by the L literal; the
        // files sit under the app cache directory, which Android may clear.
        return Cache(cacheDir, 20L * 1024 * 1024)
    }

    @Singleton
    @Provides
    fun providesGson() : Gson {
        // Each same-named Data class gets its own deserializer.
        return GsonBuilder()
            .registerTypeAdapter(Data::class.java, SnapiDataDeserializer())
            // The older API tree's SnapiClient reads through this Gson too: its values as text, not doubles.
            .registerTypeAdapter(com.cyratia.api.models.snapi.Data::class.java, com.cyratia.api.deserializers.SnapiDataDeserializer())
            .setLenient()
            .registerTypeAdapterFactory(HoyleTypeAdapterFactory())
            .create()
    }

    @Singleton
    @Provides
    fun providesCyraTiaPrefs(context: Context) : CyraTiaPrefs {
        return CyraTiaPrefs(context)
    }
}
