package com.norleria.imamma.policy_updates.repository.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.policy_updates.api.PolicyUpdatesApi
import com.norleria.imamma.policy_updates.api.impls.PolicyUpdatesApiImpl
import com.norleria.imamma.policy_updates.models.business.PolicyUpdates
import com.norleria.imamma.policy_updates.models.network.NetworkPolicyUpdates
import com.norleria.imamma.policy_updates.parsing.PolicyUpdatesParser
import com.norleria.imamma.policy_updates.repository.PolicyUpdatesRepository
import com.norleria.imamma.policy_updates.repository.impls.PolicyUpdatesRepositoryImpl
import com.norleria.imamma.policy_updates.repository.mappers.PolicyUpdatesMapper
import com.norleria.imamma.policy_updates.repository.workers.GetPolicyUpdates
import com.norleria.imamma.policy_updates.repository.workers.impls.GetPolicyUpdatesImpl

/**
 * Module dependency injection file to store all dependencies related to the policy updates module
 */

internal fun createPolicyUpdatesRepository(baseUrl: String, debug: Boolean): PolicyUpdatesRepository = PolicyUpdatesRepositoryImpl(
    createPolicyUpdates(baseUrl, debug)
)

// Workers
private fun createPolicyUpdates(baseUrl: String, debug: Boolean): GetPolicyUpdates = GetPolicyUpdatesImpl(
    createPolicyUpdatesApi(baseUrl, debug),
    createPolicyUpdatesMapper()
)

// Api
private fun createPolicyUpdatesApi(baseUrl: String, debug: Boolean): PolicyUpdatesApi = PolicyUpdatesApiImpl(
    baseUrl,
    createNetworkClient(debug),
    createPolicyUpdatesParser()
)

// Network client
private fun createNetworkClient(debug: Boolean): NetworkClientInterface = NetworkClient(
    logger = Logger(debug),
    globalHeaders = mapOf(LANG_HEADER)
)

// Mappers
private fun createPolicyUpdatesMapper(): Mapper<NetworkPolicyUpdates, PolicyUpdates> = PolicyUpdatesMapper()

// Parsers
private fun createPolicyUpdatesParser(): ResponseParser<NetworkPolicyUpdates> = PolicyUpdatesParser()
