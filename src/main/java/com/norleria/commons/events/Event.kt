package com.norleria.commons.events

/**
 * Marker interface for events.
 */
interface Event
