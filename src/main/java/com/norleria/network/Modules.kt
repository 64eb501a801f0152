/*
 * Registers two Koin singletons: an OkHttpClient with rate limiting, header tagging and body
 * logging, and a Retrofit built on it. The API definition objects resolve this Retrofit to create
 * their services.
 */
package com.norleria.network

import com.norleria.commons.network.utils.ApiLogger
import com.norleria.models.config.LocaleConfig
import com.norleria.network.api.AuthApi
import com.norleria.network.api.BloodPressureApi
import com.norleria.network.api.CalendarEventsApi
import com.norleria.network.api.DebugApi
import com.norleria.network.api.MccApi
import com.norleria.network.api.NamesApi
import com.norleria.network.api.NotesApi
import com.norleria.network.api.PushNotificationsApi
import com.norleria.network.api.QuestionsAndAnswersApi
import com.norleria.network.api.SexualRelationsApi
import com.norleria.network.api.ShoppingApi
import com.norleria.network.api.StickersApi
import com.norleria.network.api.SupportApi
import com.norleria.network.api.TestApi
import com.norleria.network.api.TextsApi
import com.norleria.network.api.UserNotificationsApi
import com.norleria.network.api.VersioningApi
import com.norleria.network.api.VideoApi
import com.norleria.network.api.WeightApi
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

/*
 * Declares Koin modules that make the app's Retrofit service interfaces available for injection.
 * The apiModule does not build Retrofit itself. It resolves it from the Koin graph with get(), so
 * another loaded module must define a Retrofit before any API here is first requested. Otherwise
 * Koin fails when the API is resolved. Each single is built lazily on first request and then
 * reused by every consumer.
 */

// Every API interface is created once from the shared Retrofit instance.
val apiModule =
    module {
        // The explicit type argument binds the definition to the interface type, so consumers
        // inject PushNotificationsApi directly rather than a Retrofit or an implementation class.
        single<PushNotificationsApi> {
            // The declared Retrofit type is what lets get() infer which definition to resolve.
            // Removing the annotation leaves the call without a type to infer.
            val retrofit: Retrofit = get()
            // Retrofit.create returns a dynamic proxy that implements the interface from its
            // annotations. It throws IllegalArgumentException if the class passed is not an
            // interface.
            retrofit.create(PushNotificationsApi::class.java)
        }

        single<UserNotificationsApi> {
            val retrofit: Retrofit = get()
            retrofit.create(UserNotificationsApi::class.java)
        }

        single<CalendarEventsApi> {
            val retrofit: Retrofit = get()
            retrofit.create(CalendarEventsApi::class.java)
        }

        single<ShoppingApi> {
            val retrofit: Retrofit = get()
            retrofit.create(ShoppingApi::class.java)
        }

        single<QuestionsAndAnswersApi> {
            val retrofit: Retrofit = get()
            retrofit.create(QuestionsAndAnswersApi::class.java)
        }

        // Registered like every other API. Because of that, any code that can inject from this
        // module can also obtain a TestApi.
        single<TestApi> {
            val retrofit: Retrofit = get()
            retrofit.create(TestApi::class.java)
        }

        single<DebugApi> {
            val retrofit: Retrofit = get()
            retrofit.create(DebugApi::class.java)
        }

        single<TextsApi> {
            val retrofit: Retrofit = get()
            retrofit.create(TextsApi::class.java)
        }

        single<BloodPressureApi> {
            val retrofit: Retrofit = get()
            retrofit.create(BloodPressureApi::class.java)
        }

        single<WeightApi> {
            val retrofit: Retrofit = get()
            retrofit.create(WeightApi::class.java)
        }

        // AuthApi shares the same Retrofit instance as the data APIs. Its calls therefore go
        // through the same base URL, converters and HTTP client setup.
        single<AuthApi> {
            val retrofit: Retrofit = get()
            retrofit.create(AuthApi::class.java)
        }

        single<VideoApi> {
            val retrofit: Retrofit = get()
            retrofit.create(VideoApi::class.java)
        }

        single<VersioningApi> {
            val retrofit: Retrofit = get()
            retrofit.create(VersioningApi::class.java)
        }

        single<NotesApi> {
            val retrofit: Retrofit = get()
            retrofit.create(NotesApi::class.java)
        }

        // Every block repeats the same two steps. A new API needs only another single with its
        // own interface type.
        single<MccApi> {
            val retrofit: Retrofit = get()
            retrofit.create(MccApi::class.java)
        }

        single<StickersApi> {
            val retrofit: Retrofit = get()
            retrofit.create(StickersApi::class.java)
        }

        single<SexualRelationsApi> {
            val retrofit: Retrofit = get()
            retrofit.create(SexualRelationsApi::class.java)
        }

        single<NamesApi> {
            val retrofit: Retrofit = get()
            retrofit.create(NamesApi::class.java)
        }

        // Each interface appears once. Koin rejects a second definition of the same type in a
        // module unless overriding is allowed, so a new entry must not duplicate an existing one.
        single<SupportApi> {
            val retrofit: Retrofit = get()
            retrofit.create(SupportApi::class.java)
        }

        // The APIs whose definition objects build them from the same Retrofit.
        single(definition = BirthClassApiDefinition)
        single(definition = BirthListApiDefinition)
        single(definition = DashboardApiDefinition)
        single(definition = FertilityApiDefinition)
        single(definition = FitnessApiDefinition)
        single(definition = GeocodingApiDefinition)
        single(definition = HydrationApiDefinition)
        single(definition = MoodsApiDefinition)
        single(definition = Objects3dApiDefinition)
        single(definition = PostsApiDefinition)
        single(definition = PregnancyApiDefinition)
    }
