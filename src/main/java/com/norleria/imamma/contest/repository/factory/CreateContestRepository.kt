/*
 * Builds a ContestRepository by wiring one ContestApi, with its network client and parsers, and a
 * graph of mappers into four workers that ContestRepositoryImpl receives. The public function
 * creates the shared pieces first: the API, the image mapper, the styling provider and the
 * extraction mapper. It then passes them down to private builders, so every worker and mapper that
 * needs them holds the same instance. Each private builder makes a new object on every call, so
 * objects created inside the builders, such as prize mappers and parsers, are never shared.
 */
package com.norleria.imamma.contest.repository.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.auth.TokenProvider
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.contest.api.ContestApi
import com.norleria.imamma.contest.api.impls.ContestApiImpl
import com.norleria.imamma.contest.models.business.ContestExtraction
import com.norleria.imamma.contest.models.business.ContestExtractionStyling
import com.norleria.imamma.contest.models.business.ContestInfo
import com.norleria.imamma.contest.models.business.ContestOtp
import com.norleria.imamma.contest.models.business.ContestPrize
import com.norleria.imamma.contest.models.business.ContestRegister
import com.norleria.imamma.contest.models.network.NetworkContestExtraction
import com.norleria.imamma.contest.models.network.NetworkContestExtractionType
import com.norleria.imamma.contest.models.network.NetworkContestImage
import com.norleria.imamma.contest.models.network.NetworkContestInfo
import com.norleria.imamma.contest.models.network.NetworkContestOtp
import com.norleria.imamma.contest.models.network.NetworkContestPrize
import com.norleria.imamma.contest.models.network.NetworkContestRegister
import com.norleria.imamma.contest.parsing.ContestInfoParser
import com.norleria.imamma.contest.parsing.ContestOtpParser
import com.norleria.imamma.contest.parsing.ContestRegisterParser
import com.norleria.imamma.contest.providers.ExtractionStylingProvider
import com.norleria.imamma.contest.providers.impls.ExtractionStylingProviderImpl
import com.norleria.imamma.contest.repository.ContestRepository
import com.norleria.imamma.contest.repository.impls.ContestRepositoryImpl
import com.norleria.imamma.contest.repository.mappers.ContestExtractionMapper
import com.norleria.imamma.contest.repository.mappers.ContestExtractionStylingMapper
import com.norleria.imamma.contest.repository.mappers.ContestImageMapper
import com.norleria.imamma.contest.repository.mappers.ContestInfoMapper
import com.norleria.imamma.contest.repository.mappers.ContestOtpMapper
import com.norleria.imamma.contest.repository.mappers.ContestPrizeMapper
import com.norleria.imamma.contest.repository.mappers.ContestRegisterMapper
import com.norleria.imamma.contest.repository.workers.Info
import com.norleria.imamma.contest.repository.workers.Register
import com.norleria.imamma.contest.repository.workers.SendOtp
import com.norleria.imamma.contest.repository.workers.Update
import com.norleria.imamma.contest.repository.workers.impls.InfoImpl
import com.norleria.imamma.contest.repository.workers.impls.RegisterImpl
import com.norleria.imamma.contest.repository.workers.impls.SendOtpImpl
import com.norleria.imamma.contest.repository.workers.impls.UpdateImpl

/**
 * debug defaults to false and only reaches the network client's Logger; baseUrl and tokenProvider
 * go only to the ContestApi.
 */
fun createContestRepository(
    baseUrl: String,
    tokenProvider: TokenProvider,
    debug: Boolean = false
): ContestRepository {
    val contestApi = createContestApi(baseUrl, tokenProvider, debug)

    // This one image mapper serves both prize mappers and the info mapper.
    val contestImageMapper = createImageMapper()

    // The provider holds mutable state. Handing this one instance to both the extraction mapper
    // and the info mapper makes styling stored through either visible to the other, which separate
    // instances would not allow.
    val contestStylingProvider = createExtractionStylingProvider()

    // Created before the workers because Info and Register both receive this same extraction
    // mapper.
    val contestExtractionMapper =
        createExtractionMapper(contestImageMapper, contestStylingProvider)

    // Workers are passed by position in the order send OTP, info, update, register, which must
    // match the ContestRepositoryImpl constructor.
    return ContestRepositoryImpl(
        createSendOtp(contestApi),
        createInfo(
            contestApi,
            contestExtractionMapper,
            contestImageMapper,
            contestStylingProvider
        ),
        createUpdate(contestApi),
        createRegister(
            contestApi,
            contestExtractionMapper
        )
    )
}

/**
 * The OTP mapper is created here and shares nothing with the other mappers.
 */
private fun createSendOtp(contestApi: ContestApi): SendOtp =
    SendOtpImpl(contestApi, createOtpMapper())

/**
 * createPrizeMapper here makes a second ContestPrizeMapper, separate from the one inside the
 * extraction mapper but built on the same image mapper.
 */
private fun createInfo(
    contestApi: ContestApi,
    contestExtractionMapper: Mapper<NetworkContestExtraction, ContestExtraction>,
    contestImageMapper: Mapper<NetworkContestImage, String>,
    extractionStylingProvider: ExtractionStylingProvider
): Info =
    InfoImpl(
        contestApi,
        createInfoMapper(
            contestExtractionMapper,
            createPrizeMapper(contestImageMapper),
            contestImageMapper,
            extractionStylingProvider
        )
    )

/**
 * Update gets no mapper; only the API is passed.
 */
private fun createUpdate(contestApi: ContestApi): Update =
    UpdateImpl(contestApi)

/**
 * Register reuses the shared extraction mapper instead of building its own.
 */
private fun createRegister(
    contestApi: ContestApi,
    contestExtractionMapper: Mapper<NetworkContestExtraction, ContestExtraction>
): Register =
    RegisterImpl(
        contestApi,
        createRegisterMapper(contestExtractionMapper)
    )

/**
 * All three parsers use the one client created here, and they follow it in the order OTP,
 * register, info.
 */
private fun createContestApi(
    baseUrl: String,
    tokenProvider: TokenProvider,
    debug: Boolean
): ContestApi =
    ContestApiImpl(
        baseUrl,
        tokenProvider,
        createNetworkClient(debug),
        createOtpParser(),
        createRegisterParser(),
        createInfoParser()
    )

/**
 * LANG_HEADER must be a Pair for mapOf, so it is the only entry in the default header map.
 */
private fun createNetworkClient(
    debug: Boolean
): NetworkClientInterface =
    NetworkClient(
        logger = Logger(debug),
        globalHeaders = mapOf(LANG_HEADER)
    )

private fun createOtpParser(): ResponseParser<NetworkContestOtp> =
    ContestOtpParser()

private fun createRegisterParser(): ResponseParser<NetworkContestRegister> =
    ContestRegisterParser()

private fun createInfoParser(): ResponseParser<NetworkContestInfo> =
    ContestInfoParser()

private fun createOtpMapper(): Mapper<NetworkContestOtp, ContestOtp> =
    ContestOtpMapper()

/**
 * The prize mapper passed in is used twice: ContestInfoMapper gets it directly, and the new
 * extraction styling mapper is built on it.
 */
private fun createInfoMapper(
    contestExtractionMapper: Mapper<NetworkContestExtraction, ContestExtraction>,
    contestPrizeMapper: Mapper<NetworkContestPrize, ContestPrize>,
    contestImageMapper: Mapper<NetworkContestImage, String>,
    extractionStylingProvider: ExtractionStylingProvider
): Mapper<NetworkContestInfo, ContestInfo> =
    ContestInfoMapper(
        extractionStylingProvider,
        contestExtractionMapper,
        contestPrizeMapper,
        createExtractionStylingMapper(contestPrizeMapper),
        contestImageMapper
    )

private fun createRegisterMapper(
    contestExtractionMapper: Mapper<NetworkContestExtraction, ContestExtraction>
): Mapper<NetworkContestRegister, ContestRegister> =
    ContestRegisterMapper(contestExtractionMapper)

private fun createExtractionStylingProvider(): ExtractionStylingProvider =
    ExtractionStylingProviderImpl()

private fun createPrizeMapper(
    contestImageMapper: Mapper<NetworkContestImage, String>
): Mapper<NetworkContestPrize, ContestPrize> =
    ContestPrizeMapper(contestImageMapper)

private fun createExtractionStylingMapper(
    contestPrizeMapper: Mapper<NetworkContestPrize, ContestPrize>
): Mapper<NetworkContestExtractionType, ContestExtractionStyling> =
    ContestExtractionStylingMapper(contestPrizeMapper)

/**
 * Builds its own prize mapper, but takes the shared styling provider from createContestRepository.
 */
private fun createExtractionMapper(
    contestImageMapper: Mapper<NetworkContestImage, String>,
    extractionStylingProvider: ExtractionStylingProvider
): Mapper<NetworkContestExtraction, ContestExtraction> =
    ContestExtractionMapper(
        createPrizeMapper(contestImageMapper),
        extractionStylingProvider
    )

/**
 * The image mapper takes no dependencies, so it sits at the bottom of the mapper graph.
 */
private fun createImageMapper(): Mapper<NetworkContestImage, String> =
    ContestImageMapper()
