/*
 * Holds the file path where one ad image is stored.
 */
package com.norleria.carosello.ads.business.models

data class AdImage(val filePath: String)
