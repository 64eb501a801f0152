/*
 * Adds coordinates stored as strings to EventData. DEFAULT_COORDINATE gives implementers the "0.0"
 * fallback that the property docs describe for missing positions.
 */
package com.norleria.carosello.common.tracking

internal interface GeoEventData: EventData {
    /**
     * Latitude as string String format of [Double], or 0.0 if are not present
     */
    val latitude: String
    /**
     * Longitude as string String format of [Double], or 0.0 if are not present
     */
    val longitude: String

    companion object {
        const val DEFAULT_COORDINATE = "0.0"
    }
}
