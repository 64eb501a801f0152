/*
 * Suspending upload for a child's picture that yields either a DatabaseChild or a KTError.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.tools.models.database.DatabaseChild

interface UploadChildPicture {
    suspend fun submit(
        child: DatabaseChild,
    ): Either<DatabaseChild, KTError>
}
