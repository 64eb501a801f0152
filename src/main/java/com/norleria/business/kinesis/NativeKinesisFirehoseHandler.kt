/*
 * Turns each native tracking event into a flat JSON record and sends it to an AWS Kinesis Firehose
 * delivery stream. initFirehose must be called first: it starts the AWS mobile client
 * asynchronously, and only its success callback creates the recorder, which stores records in a
 * cache subdirectory. Until then, submit still builds and logs the JSON but sends nothing. The
 * record combines event fields, user identity, device details, location and pregnancy month.
 */
package com.norleria.business.kinesis

import android.content.Context
import com.amazonaws.AmazonClientException
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.regions.Regions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.carosello.native_tracking.tracking.NativeEventData
import com.norleria.commons.printDebug
import com.norleria.data.FertilityRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserRepository
import com.norleria.imamma.IMC
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class NativeKinesisFirehoseHandler(
    override val pregnancyRepository: PregnancyRepository,
    override val fertilityRepository: FertilityRepository,
    override val imc: IMC,
    val userRepository: UserRepository
) : KinesisFirehoseHandler<NativeEventData> {

    /**
     * Stays null until the AWS client's initialization succeeds, and also if it fails; submit
     * skips sending while it is null.
     */
    private var kinesisFirehoseRecorder: KinesisFirehoseRecorder? = null

    override fun initFirehose(context: Context) {
        AWSMobileClient.getInstance().initialize(
            context,
            AWSConfiguration(context, getConfigResourceId(context, "native_awsconfiguration")),
            object : Callback<UserStateDetails> {

                override fun onResult(result: UserStateDetails) {
                    // Saved records are kept in this cache subdirectory until upload; mkdir just
                    // returns false when the directory already exists.
                    val dir = File(context.cacheDir, "native_tracking")
                    dir.mkdir()
                    kinesisFirehoseRecorder = KinesisFirehoseRecorder(
                        dir,
                        Regions.fromName("eu-central-1"),
                        AWSMobileClient.getInstance()
                    )
                }

                override fun onError(e: Exception?) {
                    e?.printStackTrace()
                }
            })
    }

    /**
     * Returns true once the record is built and handed to the recorder, or skipped for lack of
     * one, and false only when an AmazonClientException is thrown; other exceptions propagate to
     * the caller.
     */
    override fun submit(eventData: NativeEventData): Boolean {
        var locationShared = false
        try {
            val data = processNativeEvent(eventData).toString()
            printDebug("Native event submitted:\n$data")
            // The record is saved to disk before the upload, so submitAllRecords sends it along
            // with any other records still stored in the directory.
            kinesisFirehoseRecorder?.let { kr ->
                kr.saveRecord(data, "imamma_native_tracking_production")
                kr.submitAllRecords()
            }
            locationShared = true
        } catch (amazonClientException: AmazonClientException) {
            // Exceptions caused by an unknown host or a socket timeout are not reported; any other
            // exception is reported to Crashlytics, whether or not it has a cause.
            val cause = amazonClientException.cause
            if (cause !is UnknownHostException && cause !is SocketTimeoutException) {
                FirebaseCrashlytics.getInstance().recordException(amazonClientException)
            }
        }
        return locationShared
    }

    private fun processNativeEvent(data: NativeEventData): JsonObject = buildJsonObject {
        put("event", data.eventType.event.lowercase())
        put("app", appName())
        put("type", data.type)
        // The "data" key carries the event time in milliseconds, not a payload.
        put("data", data.dateTimeMillis)
        put("timezone", data.timeZone)
        // With no user, both identity fields become JSON null rather than being left out.
        put("user_id", userRepository.user?.id)
        put("user_username", userRepository.user?.userName)

        put("device_os", deviceOs())
        put("device_model", deviceModel())
        put("device_brand", deviceBrand())
        put("device_version", deviceVersion())

        put("geo_lat", data.latitude)
        put("geo_long", data.longitude)

        put("n_month_pregnant", pregnancyMonth())

        // Children are always sent as a zero count and an empty array.
        put("children_count", 0)
        putJsonArray("children") {}
    }
}
