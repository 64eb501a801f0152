/*
 * Implements the notifications repository by handing each page request straight to the
 * GetNotifications worker, so fetching, mapping and error handling all happen there.
 */
package com.norleria.imamma.notifications.repository.impls

import com.norleria.core.cloud.models.PagedList
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.notifications.models.business.Notification
import com.norleria.imamma.notifications.repository.NotificationsRepository
import com.norleria.imamma.notifications.repository.workers.GetNotifications
import com.norleria.imamma.paging.PagingData

class NotificationsRepositoryImpl(
    private val getNotifications: GetNotifications
) : NotificationsRepository {

    /**
     * A null pagingData is passed on unchanged, and the worker decides which page that means.
     */
    override suspend fun get(pagingData: PagingData?): Either<PagedList<Notification>, KTError> {
        return getNotifications.get(pagingData)
    }
}
