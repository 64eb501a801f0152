/*
 * Contract for firing GET, POST or PUT tracking calls to arbitrary URLs with the given parameters.
 */
package com.norleria.carosello.ads.network.apis

interface ThirdPartsApi {
    suspend fun trackGet(url: String, params: Map<String, String>)
    suspend fun trackPost(url: String, params: Map<String, String>)
    suspend fun trackPut(url: String, params: Map<String, String>)
}
