/*
 * Adapts a Kinesis sender to EventSubmit by forwarding each event and returning its Boolean result
 * unchanged; the body calls kinesis.submit directly and never suspends.
 */
package com.norleria.carosello.common.tracking.impls

import com.norleria.carosello.common.tracking.EventData
import com.norleria.carosello.common.tracking.EventSubmit
import com.norleria.carosello.common.tracking.Kinesis

class CommonEventSubmit(
    val kinesis: Kinesis
): EventSubmit {
    override suspend fun submit(eventData: EventData) = kinesis.submit(eventData)
}
