/*
 * Sends HTTP requests through a freshly built ktor client and returns the raw response bytes, or a
 * KTError when anything fails. Both public request methods build an HttpRequestBuilder, log it,
 * execute it inside genericRequest, and share that method's read, log and error-mapping path.
 * Global headers are merged with per-call headers, and a Content-Type header is always stripped
 * before sending. Multipart parts are converted into form data first, with Uri parts loaded into
 * byte parts.
 */
package com.norleria.core.network.client

import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.errors.KTError
import com.norleria.core.io.load
import com.norleria.core.network.client.multipart.ByteArrayPart
import com.norleria.core.network.client.multipart.NumberPart
import com.norleria.core.network.client.multipart.Part
import com.norleria.core.network.client.multipart.StringPart
import com.norleria.core.network.client.multipart.UriPart
import com.norleria.core.network.client.multipart.imagePart
import com.norleria.core.network.ktor.KtorLogger
import com.norleria.core.network.ktor.KtorResponseValidator
import com.norleria.core.network.ktor.toKtorHttpMethod
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.logging.Logger
import io.ktor.client.HttpClient
import io.ktor.client.features.HttpResponseValidator
import io.ktor.client.features.addDefaultResponseValidation
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.charsets.encodeToByteArray
import io.ktor.utils.io.core.ByteReadPacket
import java.nio.ByteBuffer
import kotlinx.coroutines.CancellationException

/**
 * Network client built on the ktor library.
 * For requesting multipart data use @NetworkClient.multiPartRequest: the data would be treated as multipart
 */

class NetworkClient(
    private val logger: Logger? = null,
    private val networkResponseValidator: NetworkResponseValidator<HttpResponse> = KtorResponseValidator(
        logger = logger,
    ),
    private val globalHeaders: Map<String, String> = mapOf()
) : NetworkClientInterface {

    /**
     * Wraps the optional logger and is used for requests, each multipart part and responses. A
     * null logger is passed through unchanged.
     */
    private val networkLogger = KtorLogger(logger)

    /**
     * Sends body as a UTF-8 JSON payload when it is non-null. A null queryParameters map adds no
     * query string.
     */
    override suspend fun request(
        method: HttpMethod,
        url: String,
        body: String?,
        queryParameters: Map<String, String>?,
        headers: Map<String, String>
    ): Either<ByteArray, KTError> {
        return genericRequest {
            HttpRequestBuilder().apply {
                this.url(url)
                this.method = method.toKtorHttpMethod()
                buildBody(body) { this.body = it }
                // Map addition lets per-call headers override global ones with the same key. For
                // example, global {"Accept-Language":"en"} plus call {"Accept-Language":"de"}
                // sends "de".
                buildHeaders(globalHeaders + headers) { key, value -> this.header(key, value) }
                buildParameters(queryParameters) { key, value -> this.parameter(key, value) }
                build()
                networkLogger.logRequest(this)
            }.let {
                // The labelled return makes the executed response the result of the lambda that
                // genericRequest runs.
                return@genericRequest createClient().use { client -> HttpStatement(it, client).execute() }
            }
        }
    }

    /**
     * Always sends a POST whose body is the parts encoded as multipart form data.
     */
    override suspend fun multiPartRequest(
        url: String,
        queryParameters: Map<String, String>?,
        headers: Map<String, String>,
        parts: List<Part<*>>
    ): Either<ByteArray, KTError> {
        return genericRequest {
            formData {
                buildParts(parts, this)
            }.let { formParts ->
                HttpRequestBuilder().apply {
                    this.method = io.ktor.http.HttpMethod.Post
                    this.body = MultiPartFormDataContent(formParts)
                    this.url(url)
                    this.accept(ContentType.Any)
                    buildHeaders(globalHeaders + headers) { key, value -> this.header(key, value) }
                    buildParameters(queryParameters) { key, value -> this.parameter(key, value) }
                    build()
                }.let { builder ->
                    networkLogger.logRequest(builder)
                    // Logs the caller's original list, so a Uri part that could not be loaded is
                    // still logged even though it was not sent.
                    parts.forEach {
                        networkLogger.logRequestPart(it)
                    }
                    return@genericRequest createClient().use { client -> HttpStatement(builder, client).execute() }
                }
            }
        }
    }

    /**
     * Reads the whole response body into memory before logging and returning it. Any Throwable
     * from building, sending, validating or reading is turned into a failure by
     * networkResponseValidator.errorFromThrowable.
     */
    private suspend fun genericRequest(
        makeCall: suspend () -> HttpResponse
    ): Either<ByteArray, KTError> {
        return try {
            val httpResponse = makeCall()
            val response = httpResponse.readBytes()
            networkLogger.logResponse(httpResponse, response)
            success(response)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            failure(networkResponseValidator.errorFromThrowable(throwable))
        }
    }

    private fun buildBody(body: String?, content: (OutgoingContent) -> Unit) {
        if (body == null) return
        // The bytes are always labelled application/json, whatever the string holds.
        Charsets.UTF_8.newEncoder().encodeToByteArray(body, 0, body.length)
            .let { bytes ->
                content(ByteArrayContent(bytes, ContentType.Application.Json))
            }
    }

    /**
     * Content-Type is dropped because each request's body object supplies its own content type.
     */
    private fun buildHeaders(headers: Map<String, String>?, header: (String, String) -> Unit) {
        if (headers == null) return
        // Exclude _Content-Type_ header
        headers.filterNot { it.key.equals("Content-Type", ignoreCase = true) }
            .forEach { header(it.key, it.value) }
    }

    private fun buildParameters(queryParameters: Map<String, String>?, parameter: (String, String) -> Unit) {
        if (queryParameters == null) return
        queryParameters.forEach { parameter(it.key, it.value) }
    }

    private fun buildParts(parts: List<Part<*>>, formBuilder: FormBuilder) {
        // Uri parts are loaded into image byte parts; unreadable ones are dropped
        parts.mapNotNull { p ->
            if (p is UriPart) p.byteArrayImagePart() else p
        }.forEach { part ->
            val name = part.name
            val headers = Headers.build {
                part.headers.forEach {
                    this.append(it.key, it.value)
                }
            }

            // Only byte, string and number parts are appended. A part of any other type, after Uri
            // conversion, is skipped without error.
            when (part) {
                is ByteArrayPart -> {
                    val data = part.data
                    // Wraps the whole array without copying it, from offset 0 through data.size,
                    // so the packet reads every byte of the part.
                    val buffer = ByteBuffer.wrap(data, 0, data.size)
                    formBuilder.append(
                        name,
                        ByteReadPacket(buffer) { },
                        headers
                    )
                }
                is StringPart -> formBuilder.append(name, part.data, headers)
                is NumberPart -> formBuilder.append(name, part.data, headers)
            }
        }
    }

    /**
     * A new client is built for every call. Setting expectSuccess to false and installing the
     * custom validator hands status checking to networkResponseValidator.validateOrThrow. Anything
     * it throws surfaces in genericRequest's catch.
     */
    private fun createClient(): HttpClient {
        return HttpClient {
            expectSuccess = false
            install(JsonFeature) {
                serializer = KotlinxSerializer()
            }
            addDefaultResponseValidation()
            HttpResponseValidator {
                validateResponse(networkResponseValidator::validateOrThrow)
            }
        }
    }

    /**
     * Returns null when load gives no bytes, which lets mapNotNull in buildParts drop the part.
     */
    private fun UriPart.byteArrayImagePart(): ByteArrayPart? {
        val bytes = load(data) ?: return null
        return bytes.imagePart(name)
    }
}
