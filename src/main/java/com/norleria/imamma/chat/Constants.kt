/*
 * Path of the chat endpoint, appended to the API base URL.
 */
package com.norleria.imamma.chat

const val ENDPOINT_CHAT = "/v2/chat"
