/*
 * Endpoint path joined to the base URL, plus a storage key.
 */
package com.norleria.imamma.info_texts

const val ENDPOINT_INFO_TEXTS = "/v2/info-texts"

const val STORAGE_KEY_INFO_TEXTS = "info_texts"
