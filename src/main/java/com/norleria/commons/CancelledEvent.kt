package com.norleria.commons

import com.norleria.commons.events.Event

/**
 * The event signalling a cancellation.
 */
object CancelledEvent : Event
