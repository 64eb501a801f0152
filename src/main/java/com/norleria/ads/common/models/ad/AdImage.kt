/*
 * Named image with its URL, where filePath stays null until it is assigned.
 */
package com.norleria.ads.common.models.ad

data class AdImage(val name: String, val url: String, var filePath: String? = null)
