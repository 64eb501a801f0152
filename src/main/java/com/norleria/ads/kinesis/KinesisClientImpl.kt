/*
 * Turns ad and video events into JSON records, adds the global user, pregnancy-month, location and
 * device details, and hands them to an AWS Kinesis Firehose recorder for upload. init must run
 * first. It builds the recorder through AWSMobileClient and swaps the Build-based device info for
 * a market-name lookup, both on the IO dispatcher. Until the recorder exists, saves drop their
 * events and send returns false. Ad events use the stream and app name from adsConfig, while video
 * events use the separately injected video-tracking config.
 */
package com.norleria.ads.kinesis

import android.content.Context
import android.os.Build
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.regions.Regions
import com.norleria.ads.globalLatitude
import com.norleria.ads.globalLongitude
import com.norleria.ads.globalPregnancyMonth
import com.norleria.ads.globalUserId
import com.norleria.ads.globalUsername
import com.norleria.ads.common.models.KinesisConfig
import com.norleria.ads.common.models.ad.AdConfig
import com.norleria.ads.common.models.ad.AdEvent
import com.norleria.ads.common.models.video.VideoEvent
import com.norleria.ads.core.interfaces.KinesisClient
import com.jaredrummler.android.device.DeviceName
import com.squareup.moshi.Moshi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class KinesisClientImpl internal constructor(private val context: Context): KoinComponent, KinesisClient {

    override val adsConfig: AdConfig by inject()
    private val moshi: Moshi by inject()
    override var kinesisFirehoseRecorder: KinesisFirehoseRecorder? = null
    private val videoTrackingConfig: KinesisConfig by inject(qualifier = StringQualifier("kinesis_videotracking"))
    /**
     * Built only from Build fields, and used by both save methods until init replaces it with the
     * result of deviceInfo.
     */
    private var deviceName = DeviceName.DeviceInfo(Build.MANUFACTURER, Build.MODEL, Build.PRODUCT, Build.MODEL)

    override suspend fun init() {
        withContext(Dispatchers.IO) {
            kinesisFirehoseRecorder = initFirehoseRecorder()
            // The device lookup runs only after the recorder callback has resumed, so a save made
            // during init can see a recorder but still the Build-based device info.
            deviceName = deviceInfo(context)
        }
    }

    /**
     * Stores the ad event in the Firehose recorder and submits it; returns false when no recorder is available.
     */
    override suspend fun save(adEvent: AdEvent): Boolean {
        val adapter = moshi.adapter(AdEvent::class.java)
        var json = JSONObject(adapter.toJson(adEvent))
        // The serialised id field is removed and the event type is written under event; the video
        // path keeps whatever its adapter produces.
        json.remove("id")
        json.put("event", adEvent.type.type)
        json.put("n_month_pregnant", globalPregnancyMonth.toString())
        // A user object is added only when both values are usable: id 42 with a blank username
        // sends no user.
        if (globalUserId != 0L && globalUsername.isNotBlank()) {
            val jsonUser = JSONObject()
            jsonUser.put("id", globalUserId.toString())
            jsonUser.put("username", globalUsername)
            json.put("user", jsonUser)
        }
        // -1 marks an unknown location
        if (globalLatitude != (-1).toDouble() && globalLongitude != (-1).toDouble()) {
            // Both coordinates must differ from -1, so latitude 45.5 with longitude -1 sends no
            // geo. Values are written as strings, such as "45.5".
            val jsonGeo = JSONObject()
            jsonGeo.put("lat", globalLatitude.toString())
            jsonGeo.put("long", globalLongitude.toString())
            json.put("geo", jsonGeo)
        }
        json.put("device", deviceJSONObject(deviceName))
        json.put("app", adsConfig.kinesisClient.appName)
        // saveRecord queues this record in the recorder's cache directory, and submitAllRecords
        // then uploads every pending record, including ones left from earlier calls. true only
        // means a recorder existed and both calls returned.
        return kinesisFirehoseRecorder?.let {
            it.saveRecord(json.toString(), adsConfig.kinesisClient.streamName)
            it.submitAllRecords()
            true
        } ?: false
    }

    /**
     * Stores the video event in the Firehose recorder and submits it, if a recorder is available.
     */
    override suspend fun save(videoEvent: VideoEvent) {
        val adapter = moshi.adapter(VideoEvent::class.java)
        var json = JSONObject(adapter.toJson(videoEvent))
        json.put("n_month_pregnant", globalPregnancyMonth.toString())
        if (globalUserId != 0L && globalUsername.isNotBlank()) {
            val jsonUser = JSONObject()
            jsonUser.put("id", globalUserId.toString())
            jsonUser.put("username", globalUsername)
            json.put("user", jsonUser)
        }
        // -1 marks an unknown location
        if (globalLatitude != (-1).toDouble() && globalLongitude != (-1).toDouble()) {
            val jsonGeo = JSONObject()
            jsonGeo.put("lat", globalLatitude.toString())
            jsonGeo.put("long", globalLongitude.toString())
            json.put("geo", jsonGeo)
        }
        json.put("device", deviceJSONObject(deviceName))
        // The app name and stream name come from the video-tracking config, not from
        // adsConfig.kinesisClient.
        json.put("app", videoTrackingConfig.appName)
        kinesisFirehoseRecorder?.let {
            it.saveRecord(json.toString(), videoTrackingConfig.streamName)
            it.submitAllRecords()
        }
    }

    /**
     * Flushes records still queued in the recorder without adding new ones.
     */
    override suspend fun send(): Boolean {
        return kinesisFirehoseRecorder?.let {
            it.submitAllRecords()
            true
        } ?: false
    }

    /**
     * Initialises AWSMobileClient and builds the recorder; resumes with null when initialisation fails.
     */
    private suspend fun initFirehoseRecorder(): KinesisFirehoseRecorder? = suspendCoroutine { cont ->
        AWSMobileClient.getInstance().initialize(context.applicationContext, object :
            Callback<UserStateDetails> {
            override fun onResult(userStateDetails: UserStateDetails) {
                val cacheDirectory = context.cacheDir
                // The configured region string must be a name that Regions.fromName accepts.
                val region: Regions = Regions.fromName(adsConfig.kinesisClient.region)
                // The initialised AWSMobileClient singleton itself supplies the recorder's
                // credentials.
                val credentialsProvider = AWSMobileClient.getInstance() as AWSCredentialsProvider
                val kinesisFirehoseRecorder = KinesisFirehoseRecorder(cacheDirectory, region, credentialsProvider)
                cont.resume(kinesisFirehoseRecorder)
            }
            override fun onError(e: Exception) {
                // The exception is discarded, so kinesisFirehoseRecorder stays null and every
                // later save or send becomes a no-op.
                cont.resume(null)
            }
        })
    }

    /**
     * Looks up the device's market name, falling back to the local lookup on failure.
     */
    private suspend fun deviceInfo(context: Context): DeviceName.DeviceInfo = suspendCoroutine { cont ->
        DeviceName.with(context).request(object : DeviceName.Callback {
            override fun onFinished(info: DeviceName.DeviceInfo?, error: Exception?) {
                if (error == null && info != null) {
                    cont.resume(info)
                } else {
                    // Any error, or a null info, falls back to the local lookup, so this always
                    // resumes with a value.
                    cont.resume(DeviceName.getDeviceInfo(context))
                }
            }
        })
    }

    private fun deviceJSONObject(deviceName: DeviceName.DeviceInfo): JSONObject {
        val device = JSONObject()
        device.put("os", "android")
        device.put("brand", deviceName.manufacturer)
        // Combines market name and model, for example "Pixel 7 GVU6C", and version is the API
        // level as a string, such as "33".
        device.put("model", "${deviceName.marketName} ${deviceName.model}")
        device.put("version", Build.VERSION.SDK_INT.toString())
        return device
    }
}
