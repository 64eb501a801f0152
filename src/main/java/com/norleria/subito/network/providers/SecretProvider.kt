/*
 * Supplies the value sent as the secret header on each tracking request.
 */
package com.norleria.subito.network.providers

interface SecretProvider {
    fun secret(): String
}
