/*
 * Reads a contest OTP response object into an otp code and an email; json requires an object and
 * takes each string from its own reader, and both values are mandatory.
 */
package com.norleria.imamma.contest.models.network

import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class NetworkContestOtp(
    val otpCode: String,
    val email: String
) {
    companion object : FromJson<NetworkContestOtp> {
        override fun json(jsonElement: JsonElement): NetworkContestOtp = jsonElement.jsonObject.let { jo ->
            NetworkContestOtp(
                otpCode = otpCode(jo),
                email = email(jo)
            )
        }

        /**
         * Parsing stops at the first failing field, so a response missing both keys reports only
         * otp_code; a json null counts as missing.
         */
        private fun otpCode(jo: JsonObject): String =
            jo["otp_code"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'otp_code' field in json response for contest otp")

        private fun email(jo: JsonObject): String =
            jo["email"]?.jsonPrimitive?.contentOrNull
                ?: throw SerializationException("Missing 'email' field in json response for contest otp")
    }
}
