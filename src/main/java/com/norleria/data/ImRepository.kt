/*
 * Base contract that every repository here extends, requiring a suspend init.
 */
package com.norleria.data

interface ImRepository {
    suspend fun init()
}
