/*
 * Holds the relative path of the notifications API endpoint.
 */
package com.norleria.imamma.notifications

const val ENDPOINT_NOTIFICATIONS = "/v2/notifications"
