/*
 * Runs the login request and folds its outcome into one Either: the user on the Left, any error on
 * the Right.
 */
package com.norleria.data.repositories.workers.impls

import com.norleria.commons.Generic
import com.norleria.commons.core.interfaces.errors.ErrorProcessor
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.data.repositories.workers.Login
import com.norleria.models.domain.auth.User
import com.norleria.network.api.AuthApi
import com.norleria.network.syncExecute

class LoginImpl(
    private val authApi: AuthApi,
    private val errorProcessor: ErrorProcessor,
) : Login {

    override suspend fun submit(email: String, password: String): Either<User, ObError> {
        val res = authApi.login(email, password).syncExecute()


        return if (res.isLeft()) {
            res.left().run {
                // A non-successful response is parsed from its error body; a successful one with
                // no body falls back to a Generic error.
                if (!isSuccessful) Either.Right(errorProcessor.parse(errorBody()))
                else body()?.let { Either.Left(it) } ?: Either.Right(Generic())
            }
        } else Either.Right(res.right())
    }
}
