/*
 * Contract for turning an HTTP error body into an ObError and then acting on that error.
 */
package com.norleria.commons.core.interfaces.errors

import com.norleria.commons.models.ObError
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent

interface ErrorProcessor : KoinComponent {

    fun parse(responseBody: ResponseBody?): ObError

    fun process(error: ObError)

}
