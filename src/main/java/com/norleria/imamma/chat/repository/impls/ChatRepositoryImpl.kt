/*
 * Implements every repository query on top of a single GetAllChats worker. Each method fetches the
 * full list again, then applies one of the list extension filters on success or passes the error
 * through unchanged. Nothing is cached, so each query costs one worker submission.
 */
package com.norleria.imamma.chat.repository.impls

import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.chat.repository.ChatRepository
import com.norleria.imamma.chat.repository.workers.GetAllChats
import com.norleria.imamma.community.models.Chat

internal class ChatRepositoryImpl(private val getAllChats: GetAllChats) : ChatRepository {
    override suspend fun allChats(): Either<List<Chat>, KTError> = getAllChats.submit()

    override suspend fun allChatsByType(roomType: String): Either<List<Chat>, KTError> =
        allChats().run {
            // value is read only after isSuccess is checked, and error only in the failure branch,
            // so this branch order must be kept.
            if (isSuccess) success(value.filterByRoomType(roomType))
            else failure(error)
        }

    override suspend fun monthChats(): Either<List<Chat>, KTError> = allChats().run {
        if (isSuccess) success(value.monthlyChats())
        else failure(error)
    }

    override suspend fun thematicChats(): Either<List<Chat>, KTError> = allChats().run {
        if (isSuccess) success(value.thematicChats())
        else failure(error)
    }

    override suspend fun childAgeChats(): Either<List<Chat>, KTError> = allChats().run {
        if (isSuccess) success(value.childrenChats())
        else failure(error)
    }

    // Succeeds with null when no twins chat is present.
    override suspend fun twinsChat(): Either<Chat?, KTError> = allChats().run {
        if (isSuccess) success(value.twinChat())
        else failure(error)
    }
}
