/*
 * Prints OkHttp log lines to standard output, re-indenting with four spaces any line that starts
 * like a JSON object or array.
 */
package com.norleria.commons.network.utils

import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent

class ApiLogger: KoinComponent, HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        try {
        when {
            // Invalid JSON after the brace makes the constructor throw JSONException.
            message.startsWith("{") -> println(JSONObject(message).toString(4))
            message.startsWith("[") -> println(JSONArray(message).toString(4))
            else -> println(message)
        }
        } catch (e: JSONException) {
            println(message)
        }
    }

}
