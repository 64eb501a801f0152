/*
 * Closed hierarchy of event types; its subclasses must be declared in this module and package.
 */
package com.norleria.carosello.common.tracking

sealed class EventType(val event: String)
