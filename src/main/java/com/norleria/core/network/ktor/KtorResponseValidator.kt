/*
 * Checks Ktor responses by status code and throws private Throwables that errorFromThrowable later
 * maps to KTError values. validateOrThrow parses the error body only for statuses outside 2xx and
 * takes the first error's code. It throws only for 401 and 404, and every other status returns
 * normally.
 */
package com.norleria.core.network.ktor

import com.norleria.core.errors.ApiDoesNotExist
import com.norleria.core.errors.InvalidToken
import com.norleria.core.errors.KTError
import com.norleria.core.errors.ServerError
import com.norleria.core.errors.UserBanned
import com.norleria.core.jsonArrayOrNull
import com.norleria.core.network.client.NetworkResponseValidator
import com.norleria.core.network.models.errors.NetworkError
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.parsing.jsonObject
import com.norleria.imamma.network.models.errors.string

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes

import kotlinx.serialization.json.JsonObject

class KtorResponseValidator(
    private val byteArrayToJson: (ByteArray) -> JsonObject = ByteArray::jsonObject,
    private val logger: Logger? = null
) : NetworkResponseValidator<HttpResponse> {
    override suspend fun validateOrThrow(response: HttpResponse) {
        val code = response.status.value

        // A 2xx response body is never read here, so for those responses errors stays empty and
        // errorCode is null.
        val errors = if(code !in 200..299) networkErrorsOf(response)
        else emptyList()

        val errorCode = errors
            .firstOrNull()
            ?.code

        when (code) {
            401 -> {
                // The first error code picks the exception. With no parsable errors, errorCode is
                // null and the GenericServerException message is just "Server responds: ".
                when (errorCode) {
                    "0" -> throw InvalidTokenException
                    "-4" -> throw BannedException
                    else -> throw GenericServerException(
                        errors.firstOrNull()?.string().orEmpty()
                    )
                }
            }

            404 -> throw InvalidEndpointException
        }
    }

    /**
     * A failure while reading or parsing the body, or a missing "errors" array, yields an empty
     * list instead of throwing.
     */
    private suspend fun networkErrorsOf(response: HttpResponse): List<NetworkError> = runCatching {
        return@runCatching byteArrayToJson(response.readBytes())["errors"]
            ?.jsonArrayOrNull
            ?.map { NetworkError.json(it) }
            ?: emptyList()
    }.getOrElse { emptyList() }

    private object InvalidTokenException : Throwable("Invalid or missing token, please do log in.")
    private object BannedException : Throwable("The user does not have access to this functionality.")
    private object InvalidEndpointException : Throwable("This API does not exist (have you checked you're in the right base url?)")
    private class GenericServerException(message: String) : Throwable("Server responds: $message")

    /**
     * The singleton exceptions are matched by equality, so only those exact objects map to
     * specific errors. GenericServerException and every other throwable become a ServerError.
     */
    override fun errorFromThrowable(t: Throwable): KTError = when (t) {
        InvalidTokenException -> InvalidToken
        BannedException -> UserBanned
        InvalidEndpointException -> ApiDoesNotExist
        else -> ServerError(t)
    }
}
