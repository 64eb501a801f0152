/*
 * Pairs one error target key with the messages reported for it.
 */
package com.norleria.core.network.models.errors

data class NetworkErrorDetail(
    val target: String,
    val messages: List<String>
)
