/*
 * Loads all chats from ChatApi and unwraps the remote response with a replaceable transform. It
 * then maps each network chat to a Chat through the injected mapper. A failed transform returns
 * before any mapping happens.
 */
package com.norleria.imamma.chat.repository.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.remoteDataModelOutcome
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.chat.api.ChatApi
import com.norleria.imamma.chat.models.network.NetworkChat
import com.norleria.imamma.chat.repository.workers.GetAllChats
import com.norleria.imamma.community.models.Chat

internal class GetAllChatsImpl(
    private val api: ChatApi,
    private val mapper: Mapper<NetworkChat, Chat>,
    private val remoteDataTransform: Either<RemoteDataModel<List<NetworkChat>>, KTError>.() -> Either<List<NetworkChat>, KTError> = { remoteDataModelOutcome() }
) : GetAllChats {
    override suspend fun submit(): Either<List<Chat>, KTError> {
        val either = remoteDataTransform.invoke(api.get())
        // The error is wrapped again because the Either's value type changes from NetworkChat to
        // Chat.
        if (either.isFailure) {
            return failure(either.error)
        }
        return success(
            either.value.map { networkChat ->
                mapper.to(networkChat)
            }
        )
    }
}
