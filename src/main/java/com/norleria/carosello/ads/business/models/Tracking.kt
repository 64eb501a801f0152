/*
 * A third-party tracking request: its URL, its method and optional extra string pairs.
 */
package com.norleria.carosello.ads.business.models

data class Tracking(val url: String, val method: String, val extras: Map<String, String>?)
