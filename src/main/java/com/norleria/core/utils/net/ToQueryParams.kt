/*
 * Contract for types that expose themselves as string query parameters.
 */
package com.norleria.core.utils.net

interface ToQueryParams {
    fun queryParams(): Map<String, String>
}
