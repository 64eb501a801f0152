/*
 * Single shared BusImpl instance, also reachable as BusImpl.default.
 */
package com.norleria.core.utils.events.impls

object DefaultBus : BusImpl()
