/*
 * Contract for loading one page of business notifications.
 */
package com.norleria.imamma.notifications.repository

import com.norleria.core.cloud.models.PagedList
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.notifications.models.business.Notification
import com.norleria.imamma.paging.PagingData

interface NotificationsRepository {

    /**
     * With no pagingData, the call falls back to null; the outcome is a PagedList or a KTError,
     * never a thrown error.
     */
    suspend fun get(pagingData: PagingData? = null): Either<PagedList<Notification>, KTError>
}
