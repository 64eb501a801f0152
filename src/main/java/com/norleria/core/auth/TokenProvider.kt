/*
 * Supplies a token string by suspending, so it must be called from a coroutine.
 */
package com.norleria.core.auth

interface TokenProvider {

    suspend fun token(): String

}
