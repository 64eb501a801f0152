/*
 * Implements the Kinesis tracking interface by routing each event to the Firehose handler that
 * matches its type. Both handlers are initialised at construction, before any event can be
 * submitted.
 */
package com.norleria.business.kinesis

import android.content.Context
import com.norleria.carosello.ads.tracking.AdEventData
import com.norleria.carosello.common.tracking.EventData
import com.norleria.carosello.common.tracking.Kinesis
import com.norleria.carosello.native_tracking.tracking.NativeEventData

class AndroidKinesis(context: Context,
					  private val adKinesisFirehoseHandler:  KinesisFirehoseHandler<AdEventData>,
					 private val nativeKinesisFirehoseHandler: KinesisFirehoseHandler<NativeEventData>
) : Kinesis {

    init {
        adKinesisFirehoseHandler.initFirehose(context)
        nativeKinesisFirehoseHandler.initFirehose(context)
    }

    override fun submit(data: EventData): Boolean {
        // NativeEventData is checked first; any other event type is not sent and reports false.
        return when (data) {
            is NativeEventData -> nativeKinesisFirehoseHandler.submit(data)
            is AdEventData -> adKinesisFirehoseHandler.submit(data)
            else -> false
        }
    }
}
