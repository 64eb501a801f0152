/*
 * Stateless singleton Event; its type alone carries the signal it sends.
 */
package com.norleria.ads

import com.norleria.commons.events.Event

object AdsSyncCompleted : Event
