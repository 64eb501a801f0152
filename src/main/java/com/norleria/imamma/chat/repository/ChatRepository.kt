/*
 * Declares suspending chat queries that each return either a result or a KTError; twinsChat
 * returns at most one chat, which may be null, instead of a list.
 */
package com.norleria.imamma.chat.repository

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.community.models.Chat

interface ChatRepository {
    suspend fun allChats(): Either<List<Chat>, KTError>
    suspend fun allChatsByType(roomType: String): Either<List<Chat>, KTError>
    suspend fun monthChats(): Either<List<Chat>, KTError>
    suspend fun thematicChats(): Either<List<Chat>, KTError>
    suspend fun childAgeChats(): Either<List<Chat>, KTError>
    suspend fun twinsChat(): Either<Chat?, KTError>
}
