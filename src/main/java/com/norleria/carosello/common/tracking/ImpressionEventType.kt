/*
 * Singleton EventType for impressions, the counterpart of ClickEventType.
 */
package com.norleria.carosello.common.tracking

object ImpressionEventType : EventType("impression")
