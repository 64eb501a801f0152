/*
 * Declares a suspending call that loads every chat, returning either the list or a KTError.
 */
package com.norleria.imamma.chat.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.community.models.Chat

internal interface GetAllChats {
    suspend fun submit(): Either<List<Chat>, KTError>
}
