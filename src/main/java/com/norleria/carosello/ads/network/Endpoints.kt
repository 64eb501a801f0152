/*
 * Holds the path of the ads endpoint, which is appended to a base URL.
 */
package com.norleria.carosello.ads.network

const val ENDPOINT_ADS = "/v1/adv"
