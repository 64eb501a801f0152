/*
 * Sends ad tracking events to a Kinesis Firehose stream. initFirehose initialises the AWS mobile
 * client from the raw "awsconfiguration" resource and, once it succeeds, creates a recorder that
 * caches records in a "kinesis" folder under the app cache. submit turns each AdEventData into a
 * JSON record of ad, geo, app, pregnancy, user and device fields, saves it, and flushes all saved
 * records. Client errors are sent to Crashlytics and reported as false.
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
import com.norleria.carosello.ads.tracking.AdEventData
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
import kotlinx.serialization.json.putJsonObject

class AdKinesisFirehoseHandler(override val pregnancyRepository: PregnancyRepository, override val fertilityRepository: FertilityRepository,
								override val imc: IMC, val userRepository: UserRepository) : KinesisFirehoseHandler<AdEventData> {

	/**
	 * Stays null until the AWS initialisation callback succeeds, so earlier submits send nothing.
	 */
	private var kinesisFirehoseRecorder: KinesisFirehoseRecorder? = null

	override fun initFirehose(context: Context){
		AWSMobileClient.getInstance().initialize(context, AWSConfiguration(context, getConfigResourceId(context, "awsconfiguration")),
				object : Callback<UserStateDetails> {
					override fun onResult(result: UserStateDetails) {
						val cacheDir = File(context.cacheDir, "kinesis")
						// mkdir returns false if the folder already exists; the result is ignored.
						cacheDir.mkdir()
						kinesisFirehoseRecorder = KinesisFirehoseRecorder(cacheDir, Regions.fromName("us-east-1"),
								AWSMobileClient.getInstance())
					}

					// On failure the error is only printed and the recorder stays null.
					override fun onError(e: Exception?) {
						e?.printStackTrace()
					}
				})
	}

	override fun submit(eventData: AdEventData): Boolean {
		try {
			val record: String = processAdEvent(eventData).toString()
			kinesisFirehoseRecorder?.let {
				/**
				 * The record is written to the local cache under this stream name, then every
				 * cached record is flushed, including ones left over from earlier failed sends.
				 */
				it.saveRecord(record, "imammaAdsTracking_prod")
				it.submitAllRecords()

			}
		} catch (e: AmazonClientException) {
			val exception = e.cause
			// network failures are skipped; every other failure gets recorded
			if (exception !is UnknownHostException && exception !is SocketTimeoutException) {
				FirebaseCrashlytics.getInstance().recordException(e)
			}
			// Only AmazonClientException is caught; other exceptions propagate to the caller.
			return false
		}
		// Also returned when the recorder is still null.
		return true
	}

	private fun processAdEvent(eventData: AdEventData): JsonObject {
		val data = buildJsonObject {
			put("ad_id", eventData.adId)
			put("event", eventData.eventType.event.lowercase())
			put("ad_name", eventData.adName)
			put("space_id", eventData.spaceId)
			put("timezone", eventData.timeZone)
			// The key "data" carries the event time in milliseconds.
			put("data", eventData.dateTimeMillis)
			put("space_name", eventData.type)
			put("space_type", eventData.spaceType)
			put("campaign_name", eventData.campaignName)
			putJsonObject("geo") {
				put("lat", eventData.latitude)
				put("long", eventData.longitude)
			}
			put("app", appName())
			// Uses the shared status code: -1 or 0 for fertility, 1–9 for pregnancy, 99 for
			// post-partum.
			put("n_month_pregnant", pregnancyMonth())
			// The "user" object is left out entirely when no user is loaded.
			userRepository.user?.let { user ->
				putJsonObject("user") {
					put("id", user.id.toString())
					put("username", user.userName)
				}
			}
			putJsonObject("device") {
				put("os", deviceOs())
				put("model", deviceModel())
				put("brand", deviceBrand())
				put("version", deviceVersion())
			}
		}
		return data
	}
}
