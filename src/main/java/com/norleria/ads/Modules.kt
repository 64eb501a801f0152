/*
 * Builds the Koin modules that wire the ads layer and video tracking. Each module reads its JSON
 * configuration from a raw resource chosen by the ambient string and parses it with Moshi.
 * Retrofit, Moshi and Resources are not defined here, so a module that provides them must be
 * loaded as well.
 */
package com.norleria.ads

import android.content.res.Resources
import com.norleria.ads.common.models.KinesisConfig
import com.norleria.ads.common.models.ad.AdConfig
import com.norleria.ads.core.AdsManager
import com.norleria.ads.core.interfaces.AdsEventsRemote
import com.norleria.ads.core.interfaces.AdsEventsRepository
import com.norleria.ads.core.interfaces.AdsRepository
import com.norleria.ads.core.interfaces.KinesisClient
import com.norleria.ads.kinesis.KinesisClientImpl
import com.norleria.ads.network.api.AdsApi
import com.norleria.ads.network.api.ThirdPartsApi
import com.norleria.ads.remotes.FirehoseAdsEventsRemote
import com.norleria.ads.remotes.ThirdPartsAdsEventsRemote
import com.norleria.ads.repositories.impl.AdsEventsRepositoryImpl
import com.norleria.ads.repositories.impl.AdsRepositoryImpl
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

val adsModule = module {

    // Ad configuration is read from the raw resource matching the current ambient
    single<AdConfig?> {
        val ambientValue = get<Resources>().getString(R.string.ambient)
        // getIdentifier returns 0 when no raw resource has the built name, for example
        // advconfiguration_x for ambient x. openRawResource then throws, so every ambient value
        // needs a matching file.
        val resId = androidContext().resources.getIdentifier("advconfiguration_${ambientValue}", "raw", androidContext().packageName)
        val raw = androidContext().resources.openRawResource(resId).bufferedReader().use { it.readText() }
        // The binding is nullable because fromJson returns null for a JSON null literal; malformed
        // JSON throws instead.
        val PlayerConfiguration = get<Moshi>().adapter(AdConfig::class.java).fromJson(raw)
        PlayerConfiguration
    }

    // Both API services are built once from the shared Retrofit instance, on first request.
    single {
        get<Retrofit>().create(AdsApi::class.java)
    }
    single {
        get<Retrofit>().create(ThirdPartsApi::class.java)
    }

    single<KinesisClient> {
        KinesisClientImpl(androidContext())
    }

    // The two event remotes differ only by qualifier, so callers must name "firehose" or
    // "third_parts". A plain get<AdsEventsRemote>() matches neither.
    single<AdsEventsRemote>(StringQualifier("firehose")) {
        FirehoseAdsEventsRemote()
    }

    single<AdsEventsRemote>(StringQualifier("third_parts")) {
        ThirdPartsAdsEventsRemote()
    }

    single<AdsRepository> {
        AdsRepositoryImpl(get())
    }

    single<AdsEventsRepository> {
        AdsEventsRepositoryImpl(get())
    }

    single {
        AdsManager()
    }
}

val videoTrackingModule = module {

    // Video tracking configuration is read from the raw resource matching the current ambient
    single<KinesisConfig?>(StringQualifier("kinesis_videotracking")) {
        val ambientValue = get<Resources>().getString(R.string.ambient)
        val resId = androidContext().resources.getIdentifier("videotracking_configuration_${ambientValue}", "raw", androidContext().packageName)
        val raw = androidContext().resources.openRawResource(resId).bufferedReader().use { it.readText() }
        val PlayerConfiguration = get<Moshi>().adapter(KinesisConfig::class.java).fromJson(raw)
        PlayerConfiguration
    }

}
