/*
 * Maps each tracking event type onto one of the two stored ad event kinds, each carrying a fixed
 * string in type.
 */
package com.norleria.carosello.ads.database.enums

import com.norleria.carosello.common.tracking.ClickEventType
import com.norleria.carosello.common.tracking.EventType
import com.norleria.carosello.common.tracking.ImpressionEventType

enum class DatabaseAdEventType(val type: String) {
    Click("click"),
    Impression("impression");

    companion object {

        fun fromType(type: EventType): DatabaseAdEventType {
            // With no else branch, the compiler requires this when to cover every EventType, so
            // adding one fails to compile until it is mapped here.
            return when (type) {
                ClickEventType -> Click
                ImpressionEventType -> Impression
            }
        }
    }
}
