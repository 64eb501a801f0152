/*
 * Copies each field of NetworkUpdates one-to-one into the business Updates model, with no
 * renaming, defaults or checks.
 */
package com.norleria.imamma.app_updates.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.app_updates.models.business.Updates
import com.norleria.imamma.app_updates.models.network.NetworkUpdates

internal class UpdatesMapper : Mapper<NetworkUpdates, Updates> {
    /**
     * Exceptions thrown here are caught by GetAppUpdatesImpl and reported as JsonParsingError.
     */
    override fun to(input: NetworkUpdates): Updates = with(input) {
        Updates(
            mandatory = mandatory,
            title = title,
            description = description,
            headerImage = headerImage,
            ctaText = actionTitle,
            ctaLink = action,
            version = version
        )
    }
}
