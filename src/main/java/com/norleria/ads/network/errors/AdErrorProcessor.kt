/*
 * Turns an error response body into an ObError by parsing it as JSON with an injected Moshi,
 * falling back to Generic when there is no body or the JSON decodes to null.
 */
package com.norleria.ads.network.errors

import com.norleria.commons.Generic
import com.norleria.commons.core.interfaces.errors.ErrorProcessor
import com.norleria.commons.models.ObError
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import org.koin.core.component.inject

class AdErrorProcessor : ErrorProcessor {
    private val moshi: Moshi by inject()

    override fun parse(responseBody: ResponseBody?): ObError {
        return responseBody?.let {
            val error = moshi.adapter(com.norleria.commons.models.ObError::class.java)
                .fromJson(it.string())

            error ?: Generic()
        } ?: Generic()
    }

    override fun process(error: com.norleria.commons.models.ObError) {}
}
