/*
 * Moshi-serialized API error that maps error_code and error_message; message defaults to empty.
 */
package com.norleria.commons.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ObError(@Json(name = "error_code") val code: String) {
    @Json(name = "error_message")
    var message: String = ""
}
