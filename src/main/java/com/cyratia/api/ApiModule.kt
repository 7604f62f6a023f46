/*
 * Dagger module that supplies one app-wide OkHttp disk cache, a Gson set up for snapi Data and
 * Hoyle objects, and a user-agent string injected under the name "user_agent".
 */
package com.cyratia.api

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cyratia.api.adapter.HoyleTypeAdapterFactory
import com.cyratia.api.deserializers.SnapiDataDeserializer
import com.cyratia.api.models.snapi.Data
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache

@Module
class ApiModule {
    @Provides
    @Singleton
    fun providesHttpCache(context: Context) = Cache(context.cacheDir, 20 * 1024 * 1024)

    @Provides
    fun providesGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(Data::class.java, SnapiDataDeserializer())
                .setLenient()
                .registerTypeAdapterFactory(HoyleTypeAdapterFactory())
                .create()
    }

    @Provides
    @Named("user_agent")
    fun providesUserAgent(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Resulting shape: "CyraTia Android <release> <SDK level> <manufacturer> <model>".
        return "CyraTia Android ${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT} $manufacturer $model"
    }

}
