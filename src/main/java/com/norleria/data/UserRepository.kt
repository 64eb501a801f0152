/*
 * Declares the current-user contract: a mutable user, change observers, a stored gender,
 * suspending profile updates that return Either of the updated User or an ObError, and account
 * status calls for ban and mute.
 */
package com.norleria.data

import android.net.Uri
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.empty.Empty
import kotlin.Unit

interface UserRepository : ImRepository {

    var user: User?

    /**
     * Registers a callback together with an observer object of any type.
     */
    fun userChanged(observer: Any, act: (User?) -> Unit)

    /**
     * Overloaded: without an argument it reads the gender, which may be null; with one it sets it.
     */
    fun userGenre(): GenderType?

    fun userGenre(genre: GenderType)

    suspend fun updateUser(user: User): Either<User, ObError>

    /**
     * The phone number change is confirmed by the id of an SMS confirmation, not by the number
     * itself.
     */
    suspend fun updatePhoneNumber(confirmSmsId: Long)
        : Either<User, ObError>

    suspend fun updateProfilePicture(picture: Uri?)
        : Either<User, ObError>

    suspend fun delete(): Either<Empty, ObError>

    suspend fun banned()
    suspend fun muted(until: Long)
    suspend fun unmuted()
}
