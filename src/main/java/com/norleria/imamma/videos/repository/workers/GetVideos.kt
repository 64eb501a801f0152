/*
 * Contract for turning a videos JSON string, such as the stored copy, into the business model.
 */
package com.norleria.imamma.videos.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.videos.models.business.BusinessVideos

interface GetVideos {
    
    suspend fun get(cachedJson: String): Either<BusinessVideos, KTError>
    
}
