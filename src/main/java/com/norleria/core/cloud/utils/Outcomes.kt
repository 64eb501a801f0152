/*
 * Steps from a network reply to a result: byteArrayOutcome parses the reply bytes into a
 * RemoteDataModel, remoteDataModelOutcome takes the one value out of it, and
 * emptyRemoteDataModelOutcome keeps only success or failure. Errors listed in the model make the
 * outcome a failure.
 */
package com.norleria.core.cloud.utils

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.EmptyRemoteDataError
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.errors.MultiError
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.net.FromJson
import kotlinx.serialization.json.JsonElement

fun <T> Either<ByteArray?, KTError>.byteArrayOutcome(
    parser: FromJson<Either<RemoteDataModel<T>, KTError>>,
    toJson: ByteArray.() -> JsonElement
): Either<RemoteDataModel<T>, KTError> {
    if (isFailure) return failure(error)
    val bytes = value ?: return failure(EmptyRemoteDataError)
    return try {
        parser.json(bytes.toJson()) ?: failure(EmptyRemoteDataError)
    } catch (t: Throwable) {
        failure(JsonParsingError(t))
    }
}

fun <T> Either<RemoteDataModel<T>, KTError>.remoteDataModelOutcome(): Either<T, KTError> {
    if (isFailure) return failure(error)
    value.errorOrNull()?.let { return failure(it) }
    return value.data.values.firstOrNull()?.let { success(it) } ?: failure(EmptyRemoteDataError)
}

fun Either<RemoteDataModel<Unit>, KTError>.emptyRemoteDataModelOutcome(): Either<Unit, KTError> {
    if (isFailure) return failure(error)
    return value.errorOrNull()?.let { failure(it) } ?: success(Unit)
}

private fun RemoteDataModel<*>.errorOrNull(): KTError? = when (errors.size) {
    0 -> null
    1 -> errors.first()
    else -> MultiError(errors)
}
