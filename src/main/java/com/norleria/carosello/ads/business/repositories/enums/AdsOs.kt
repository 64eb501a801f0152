/*
 * Operating systems of the device, each with its string id.
 */
package com.norleria.carosello.ads.business.repositories.enums

enum class AdsOs(val id: String) { Android("android"), Ios("ios") }
