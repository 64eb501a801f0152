/*
 * Declares a client that holds a Kinesis Firehose recorder and ad configuration, initializes by
 * suspending, stores video and ad events and sends them; ad saves and sends report success as a
 * Boolean.
 */
package com.norleria.ads.core.interfaces

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.norleria.ads.common.models.ad.AdConfig
import com.norleria.ads.common.models.ad.AdEvent
import com.norleria.ads.common.models.video.VideoEvent

/**
 * Kinesis client interface.
 *
 */
interface KinesisClient {
  var kinesisFirehoseRecorder: KinesisFirehoseRecorder?
  val adsConfig: AdConfig
  suspend fun init()
  suspend fun save(videoEvent: VideoEvent)
  suspend fun save(adEvent: AdEvent):Boolean
  suspend fun send():Boolean
}
