/*
 * Contract for advertising models, exposing only the ad space name.
 */
package com.norleria.imamma.community.models

interface BaseAdvertising {
    val spaceName: String
}
