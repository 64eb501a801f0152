/*
 * Builds a notifications repository by hand. The repository wraps a GetNotifications worker, which
 * pairs an API with a mapper. The API gets a network client, the token provider, the base URL and
 * the paged-response parser. The mapper turns a NetworkPagedList of network notifications into a
 * business PagedList and uses a source-user mapper. Each call creates fresh instances, so two
 * repositories share no clients, parsers or mappers.
 */
@file:JvmName("CreateNotificationsRepositoryKt")

package com.norleria.imamma.notifications.repository.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.auth.TokenProvider
import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.cloud.models.PagedList
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.notifications.api.NotificationsApi
import com.norleria.imamma.notifications.api.impls.NotificationsApiImpl
import com.norleria.imamma.notifications.models.business.Notification
import com.norleria.imamma.notifications.models.network.NetworkNotification
import com.norleria.imamma.notifications.models.parsing.NotificationsParser
import com.norleria.imamma.notifications.repository.NotificationsRepository
import com.norleria.imamma.notifications.repository.impls.NotificationsRepositoryImpl
import com.norleria.imamma.notifications.repository.mappers.NotificationSourceUserMapper
import com.norleria.imamma.notifications.repository.mappers.NotificationsMapper
import com.norleria.imamma.notifications.repository.workers.GetNotifications
import com.norleria.imamma.notifications.repository.workers.impls.GetNotificationsImpl

/**
 * debug only reaches the Logger built in createNetworkClient; it has no other effect here.
 */
fun createNotificationsRepository(
    tokenProvider: TokenProvider,
    baseUrl: String,
    debug: Boolean
): NotificationsRepository {
    // Named arguments let the call order differ from the parameter order of createNotifications.
    return NotificationsRepositoryImpl(
        createNotifications(baseUrl = baseUrl, tokenProvider = tokenProvider, debug = debug)
    )
}

@Suppress("SameParameterValue")
private fun createNotifications(
    tokenProvider: TokenProvider,
    baseUrl: String,
    debug: Boolean
): GetNotifications {
    return GetNotificationsImpl(
        createNotificationsApi(baseUrl = baseUrl, tokenProvider = tokenProvider, debug = debug),
        createNotificationsMapper(createNotificationSourceUserMapper())
    )
}

@Suppress("SameParameterValue")
private fun createNotificationSourceUserMapper(): NotificationSourceUserMapper {
    return NotificationSourceUserMapper()
}

@Suppress("SameParameterValue")
private fun createNotificationsApi(
    tokenProvider: TokenProvider,
    baseUrl: String,
    debug: Boolean
): NotificationsApi {
    // These arguments are positional, so their order must follow the NotificationsApiImpl
    // constructor: base URL, client, token provider, parser.
    return NotificationsApiImpl(baseUrl, createNetworkClient(debug), tokenProvider, createNotificationsParser())
}

@Suppress("SameParameterValue")
private fun createNotificationsMapper(
    notificationSourceUserMapper: NotificationSourceUserMapper
): Mapper<NetworkPagedList<NetworkNotification>, PagedList<Notification>> {
    return NotificationsMapper(notificationSourceUserMapper)
}

@Suppress("SameParameterValue")
private fun createNetworkClient(debug: Boolean): NetworkClientInterface {
    // mapOf(LANG_HEADER) takes LANG_HEADER as a key-value pair, so the language header is the only
    // fixed header every request carries.
    return NetworkClient(Logger(debug), globalHeaders = mapOf(LANG_HEADER))
}

/**
 * This is the NotificationsParser from models.parsing, which yields a NetworkPagedList. The type
 * must match the mapper input, which rules out the list-returning parser in the parsing package.
 */
@Suppress("SameParameterValue")
private fun createNotificationsParser(): ResponseParser<NetworkPagedList<NetworkNotification>> {
    return NotificationsParser()
}
