/*
 * Two-valued flag telling whether a network connection is currently available.
 */
package com.norleria.network.utils

enum class ConnectionState {
    Available, Unavailable,
}
