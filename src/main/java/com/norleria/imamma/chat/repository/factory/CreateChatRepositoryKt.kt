/*
 * Builds the chat repository by hand. One network client, parser and mapper are created per call
 * and passed down through the API and the worker into the repository. Each createChatRepository
 * call therefore gets its own object graph and shares no state with any other.
 */
package com.norleria.imamma.chat.repository.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.chat.api.ChatApi
import com.norleria.imamma.chat.api.impls.ChatApiImpl
import com.norleria.imamma.chat.models.network.NetworkChat
import com.norleria.imamma.chat.parsing.ChatListParser
import com.norleria.imamma.chat.repository.ChatRepository
import com.norleria.imamma.chat.repository.impls.ChatRepositoryImpl
import com.norleria.imamma.chat.repository.mappers.ChatMapper
import com.norleria.imamma.chat.repository.workers.GetAllChats
import com.norleria.imamma.chat.repository.workers.impls.GetAllChatsImpl
import com.norleria.imamma.community.models.Chat

/**
 * debug only reaches the network client's Logger, and baseUrl only reaches the API.
 */
internal fun createChatRepository(baseUrl: String, debug: Boolean = false): ChatRepository {
    val api = createChatApi(baseUrl, debug)
    val mapper = createChatMapper()
    return ChatRepositoryImpl(
        getAllChats = createGetChats(api, mapper)
    )
}

private fun createGetChats(
    api: ChatApi,
    mapper: Mapper<NetworkChat, Chat>
): GetAllChats = GetAllChatsImpl(api, mapper)

private fun createChatApi(
    baseUrl: String,
    debug: Boolean
): ChatApi = ChatApiImpl(
    baseUrl = baseUrl,
    client = createNetworkClient(debug),
    listResponseParser = createListResponseParser()
)

/**
 * Every request from this client carries the LANG_HEADER entry as a default header.
 */
private fun createNetworkClient(debug: Boolean): NetworkClientInterface = NetworkClient(
    logger = Logger(debug),
    globalHeaders = mapOf(LANG_HEADER)
)

/**
 * Returns a new parser on each call, so no parser instance is shared between APIs.
 */
private fun createListResponseParser(): ResponseParser<List<NetworkChat>> =
    ChatListParser()

private fun createChatMapper(): Mapper<NetworkChat, Chat> =
    ChatMapper()
