/*
 * Form factors of the device, each with its string id.
 */
package com.norleria.carosello.ads.business.repositories.enums

enum class AdsFormFactor(val id: String) { Phone("phone"), Tablet("tablet") }
