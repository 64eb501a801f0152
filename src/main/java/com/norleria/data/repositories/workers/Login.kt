/*
 * Logs in with credentials; Left carries the User on success, Right carries the ObError.
 */
package com.norleria.data.repositories.workers

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.auth.User

interface Login {
    suspend fun submit(email: String, password: String): Either<User, ObError>
}
