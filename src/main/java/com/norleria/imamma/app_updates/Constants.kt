/*
 * Holds the path that is appended to the base URL to request update information.
 */
package com.norleria.imamma.app_updates

internal const val ENDPOINT_APP_UPDATES: String = "/v2/app-updates"
