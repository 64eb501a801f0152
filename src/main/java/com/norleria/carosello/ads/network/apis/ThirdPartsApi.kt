/*
 * Contract for firing GET, POST or PUT tracking calls to arbitrary URLs with the given parameters;
 * each call tells whether it succeeded.
 */
package com.norleria.carosello.ads.network.apis

interface ThirdPartsApi {
    suspend fun trackGet(url: String, params: Map<String, String>): Boolean
    suspend fun trackPost(url: String, params: Map<String, String>): Boolean
    suspend fun trackPut(url: String, params: Map<String, String>): Boolean
}
