/*
 * Contract for fetching the chat list: success carries the parsed list, failure a KTError.
 */
package com.norleria.imamma.chat.api

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.chat.models.network.NetworkChat

interface ChatApi {
    suspend fun get(): Either<RemoteDataModel<List<NetworkChat>>, KTError>
}
