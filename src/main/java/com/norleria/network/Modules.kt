/*
 * Registers two Koin singletons: an OkHttpClient with rate limiting, header tagging and body
 * logging, and a Retrofit built on it. The API definition objects resolve this Retrofit to create
 * their services.
 */
package com.norleria.network

import com.norleria.commons.network.utils.ApiLogger
import com.norleria.models.config.LocaleConfig
import com.norleria.network.utils.ApiRateLimitInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

val networkingModule: Module = module {
    single {
        // At BODY level, the full headers and bodies of each call are passed to ApiLogger.
        val loggingInterceptor =
            HttpLoggingInterceptor(ApiLogger()).apply { level = HttpLoggingInterceptor.Level.BODY }
        // Interceptors run in the order they are added, so the logger sees the os and lang
        // headers.
        OkHttpClient.Builder()
            .addInterceptor(ApiRateLimitInterceptor())
            // Tags every request with the platform and the current UI language
            .addInterceptor {
                val current: Request = it.request()
                val requestBuilder = current.newBuilder()
                    .addHeader("os", "android")
                    .addHeader("lang", LocaleConfig.getCurrentLocale().language)
                val request = requestBuilder.build()
                it.proceed(request)
            }
            .addInterceptor(loggingInterceptor)
            .build()
    }
    single {
        // Retrofit tries converters in order, so String and primitive bodies go to scalars before
        // they can reach lenient Moshi.
        Retrofit.Builder()
            .baseUrl("https://api.service.example/api/")
            .client(get())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(get()).asLenient())
            .build()
    }
}
