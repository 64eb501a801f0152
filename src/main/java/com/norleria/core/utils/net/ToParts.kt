/*
 * Contract for types that turn themselves into a list of multipart request parts.
 */
package com.norleria.core.utils.net

import com.norleria.core.network.client.multipart.Part

interface ToParts {
    fun parts(): List<Part<*>>
}
