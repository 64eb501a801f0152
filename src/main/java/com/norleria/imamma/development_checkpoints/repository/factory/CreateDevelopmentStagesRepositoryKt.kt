/*
 * Assembles the development stages repository by hand and exposes it through a Koin module.
 * Construction runs bottom-up: a network client with a logger and language header, plus two JSON
 * parsers, feed the API implementation; leaf mappers are built before the composite mappers that
 * take them; the API and mappers go into two workers, which go into the repository implementation.
 * Each call to createDevelopmentCheckpointsRepository builds a fresh, unshared graph, so sharing
 * comes only from the Koin single.
 */
package com.norleria.imamma.development_checkpoints.repository.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.auth.TokenProvider
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.baseUrlQualifier
import com.norleria.imamma.debugQualifier
import com.norleria.imamma.development_checkpoints.api.DevelopmentStagesApi
import com.norleria.imamma.development_checkpoints.api.impls.DevelopmentStagesApiImpl
import com.norleria.imamma.development_checkpoints.models.business.CheckResponse
import com.norleria.imamma.development_checkpoints.models.business.Checks
import com.norleria.imamma.development_checkpoints.models.business.CorporateArticle
import com.norleria.imamma.development_checkpoints.models.business.DevelopmentStages
import com.norleria.imamma.development_checkpoints.models.business.GenericDevelopmentArticle
import com.norleria.imamma.development_checkpoints.models.business.MonthArticles
import com.norleria.imamma.development_checkpoints.models.business.Months
import com.norleria.imamma.development_checkpoints.models.network.NetworkCheck
import com.norleria.imamma.development_checkpoints.models.network.NetworkCheckResponse
import com.norleria.imamma.development_checkpoints.models.network.NetworkChecks
import com.norleria.imamma.development_checkpoints.models.network.NetworkCorporateArticle
import com.norleria.imamma.development_checkpoints.models.network.NetworkDevelopmentArticle
import com.norleria.imamma.development_checkpoints.models.network.NetworkDevelopmentStages
import com.norleria.imamma.development_checkpoints.models.network.NetworkMonth
import com.norleria.imamma.development_checkpoints.models.network.NetworkMonths
import com.norleria.imamma.development_checkpoints.parsing.CheckResponseParser
import com.norleria.imamma.development_checkpoints.parsing.DevelopmentStagesParser
import com.norleria.imamma.development_checkpoints.repository.DevelopmentStagesRepository
import com.norleria.imamma.development_checkpoints.repository.impls.DevelopmentStagesRepositoryImpl
import com.norleria.imamma.development_checkpoints.repository.mappers.CheckMapper
import com.norleria.imamma.development_checkpoints.repository.mappers.CheckResponseMapper
import com.norleria.imamma.development_checkpoints.repository.mappers.ChecksMapper
import com.norleria.imamma.development_checkpoints.repository.mappers.CorporateArticleMapper
import com.norleria.imamma.development_checkpoints.repository.mappers.DevelopmentStagesMapper
import com.norleria.imamma.development_checkpoints.repository.mappers.GenericDevelopmentArticleMapper
import com.norleria.imamma.development_checkpoints.repository.mappers.MonthMapper
import com.norleria.imamma.development_checkpoints.repository.mappers.MonthsMapper
import com.norleria.imamma.development_checkpoints.repository.workers.Check
import com.norleria.imamma.development_checkpoints.repository.workers.GetDevelopmentStages
import com.norleria.imamma.development_checkpoints.repository.workers.impls.CheckImpl
import com.norleria.imamma.development_checkpoints.repository.workers.impls.GetDevelopmentStagesImpl
import org.koin.dsl.module

/**
 * Koin module providing the [DevelopmentStagesRepository] singleton.
 */
public val developmentCheckpointsRepositoryModule = module {
    // A Koin single keeps one repository per Koin container, so the whole graph below is built
    // once and handed to every injection site.
    single<DevelopmentStagesRepository> {
        // Each get resolves by type plus qualifier: a String under baseUrlQualifier, an
        // unqualified TokenProvider and a Boolean under debugQualifier; if any has no definition,
        // Koin throws when the repository is first resolved.
        createDevelopmentCheckpointsRepository(
            baseUrl = get(baseUrlQualifier),
            tokenProvider = get(),
            debug = get(debugQualifier)
        )
    }
}

/**
 * Create a [DevelopmentStagesRepositoryImpl] object.
 * @param baseUrl the base api url.
 * @param tokenProvider the [TokenProvider] needed for the properly-typed api construction.
 * @param debug whether the repository should have an associated logger for debugging.
 * @return the newly created object.
 */
public fun createDevelopmentCheckpointsRepository(
    baseUrl: String,
    tokenProvider: TokenProvider,
    debug: Boolean = false
): DevelopmentStagesRepository {
    // Builds the api strategy to be used by the overall repository.
    val api = createDevelopmentCheckpointsApi(baseUrl, tokenProvider, debug)

    // Builds each mapper needed by the repository workers to manipulate data.
    val corporateArticleMapper = corporateArticleMapper()
    // The generic article mapper is passed straight into MonthMapper, which maps NetworkMonth to
    // MonthArticles, so nothing else holds a reference to it.
    val monthArticlesMapper = monthArticlesMapper(developmentArticleMapper())
    // Must be created after monthArticlesMapper because it receives it as a constructor argument
    // to map NetworkMonths to Months.
    val monthlyDevelopmentInfoMapper = monthsMapper(monthArticlesMapper)
    val checkMapper = checkMapper()
    val checkResponseMapper = checkResponseMapper()
    // checkMapper is consumed only here, giving a two-level chain from NetworkChecks to Checks.
    val checksMapper = checksMapper(checkMapper)
    // Arguments are positional, so their order must match the DevelopmentStagesMapper constructor:
    // months, checks, then corporate article mapper.
    val developmentCheckpointsMapper = developmentCheckpointsMapper(
        monthlyDevelopmentInfoMapper,
        checksMapper,
        corporateArticleMapper
    )

    // Build each worker needed by the repository.
    val checkpointsWorker = createGetDevelopmentCheckpoints(api, developmentCheckpointsMapper)
    // Both workers receive the same api instance, so they share one network client, token provider
    // and parser pair; the check worker uses only the response mapper, outside the stages tree.
    val checkWorker = createCheck(api, checkResponseMapper)

    // Only the workers reach the repository; the api and mappers are reachable solely through
    // them.
    return DevelopmentStagesRepositoryImpl(
        getDevelopmentStages = checkpointsWorker,
        check = checkWorker
    )
}

/**
 * The private factories return interface types, so code here depends only on the Mapper, worker
 * and api contracts rather than the impl classes.
 */
private fun createGetDevelopmentCheckpoints(
    developmentStagesApi: DevelopmentStagesApi,
    developmentStagesMapper: Mapper<NetworkDevelopmentStages, DevelopmentStages>
): GetDevelopmentStages =
    GetDevelopmentStagesImpl(developmentStagesApi, developmentStagesMapper)

private fun createCheck(
    developmentStagesApi: DevelopmentStagesApi,
    checkResponseMapper: Mapper<NetworkCheckResponse, CheckResponse>
): Check =
    CheckImpl(developmentStagesApi, checkResponseMapper)


/**
 * The debug flag flows only into the client's Logger; both parsers are created fresh for this api
 * and not shared with anything else.
 */
private fun createDevelopmentCheckpointsApi(
    baseUrl: String,
    tokenProvider: TokenProvider,
    debug: Boolean
): DevelopmentStagesApi =
    DevelopmentStagesApiImpl(
        baseUrl = baseUrl,
        client = createNetworkClient(debug),
        tokenProvider = tokenProvider,
        responseParser = createDevelopmentCheckpointsParser(),
        checkResponseParser = createCheckResponseParser()
    )

/**
 * mapOf(LANG_HEADER) gives a one-entry header map, so LANG_HEADER must be a key to value Pair;
 * these headers are fixed when the client is created.
 */
private fun createNetworkClient(debug: Boolean): NetworkClientInterface =
    NetworkClient(Logger(debug), globalHeaders = mapOf(LANG_HEADER))

private fun createDevelopmentCheckpointsParser(): ResponseParser<NetworkDevelopmentStages> =
    DevelopmentStagesParser()

private fun createCheckResponseParser(): ResponseParser<NetworkCheckResponse> =
    CheckResponseParser()

private fun monthsMapper(
    monthArticlesMapper: Mapper<NetworkMonth, MonthArticles>
): Mapper<NetworkMonths, Months> =
    MonthsMapper(monthArticlesMapper)

/**
 * The business Check is written fully qualified because the imported name Check already refers to
 * the worker interface.
 */
private fun checkMapper(): Mapper<NetworkCheck, com.norleria.imamma.development_checkpoints.models.business.Check> =
    CheckMapper()

private fun checksMapper(
    checkMapper: Mapper<NetworkCheck, com.norleria.imamma.development_checkpoints.models.business.Check>
): Mapper<NetworkChecks, Checks> =
    ChecksMapper(checkMapper)

private fun corporateArticleMapper(): Mapper<NetworkCorporateArticle, CorporateArticle> =
    CorporateArticleMapper()

private fun developmentArticleMapper(): Mapper<NetworkDevelopmentArticle, GenericDevelopmentArticle> =
    GenericDevelopmentArticleMapper()

/**
 * The factory is named monthArticlesMapper while the class is MonthMapper; both describe the
 * NetworkMonth to MonthArticles conversion.
 */
private fun monthArticlesMapper(
    developmentArticleMapper: Mapper<NetworkDevelopmentArticle, GenericDevelopmentArticle>
): Mapper<NetworkMonth, MonthArticles> =
    MonthMapper(developmentArticleMapper)

/**
 * Composite mapper for the whole stages response; its three sub-mappers must already exist, which
 * is why it is built last among the mappers.
 */
private fun developmentCheckpointsMapper(
    monthlyDevelopmentInfoMapper: Mapper<NetworkMonths, Months>,
    checksMapper: Mapper<NetworkChecks, Checks>,
    corporateArticleMapper: Mapper<NetworkCorporateArticle, CorporateArticle>
): Mapper<NetworkDevelopmentStages, DevelopmentStages> =
    DevelopmentStagesMapper(
        monthlyDevelopmentInfoMapper,
        checksMapper,
        corporateArticleMapper
    )

/**
 * Has no dependencies, so its place in the build order is free.
 */
private fun checkResponseMapper(): Mapper<NetworkCheckResponse, CheckResponse> =
    CheckResponseMapper()
