/*
 * Synchronous sender for EventData; CommonEventSubmit calls it from inside a suspend function.
 */
package com.norleria.carosello.common.tracking

interface Kinesis {
    fun submit(data: EventData): Boolean
}
