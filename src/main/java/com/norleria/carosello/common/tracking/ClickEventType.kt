/*
 * Singleton EventType for clicks; as an object, every reference is the same instance.
 */
package com.norleria.carosello.common.tracking

object ClickEventType : EventType("click")
