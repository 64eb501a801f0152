/*
 * Builds the whole sync stack by hand: createSyncRepository makes two Sync workers, one for
 * children records and one for the tool records named by the caller's slugs, and hands both to
 * SyncRepositoryImpl. Each worker pairs a SyncApi with a SyncDatabaseDataStore. The SyncApi runs
 * get, add, edit and delete over one network client. The data store reaches tables through a
 * slug-keyed DaoProvider. Its OperationsExecutor hands each operation to the executor registered
 * under that operation's class. Every call builds fresh objects, except the passed-in
 * TokenProvider, IMDatabase, ChildDao and logger, which are shared by everything built here.
 */
package com.norleria.imamma.business.repositories.sync.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.auth.TokenProvider
import com.norleria.core.cloud.api.SyncApi
import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.cloud.providers.SyncMapperProvider
import com.norleria.core.cloud.providers.impls.SyncMapperProviderImpl
import com.norleria.core.cloud.utils.LocalAdd
import com.norleria.core.cloud.utils.LocalDelete
import com.norleria.core.cloud.utils.LocalEdit
import com.norleria.core.cloud.utils.RemoteAdd
import com.norleria.core.cloud.utils.RemoteEdit
import com.norleria.core.cloud.utils.RemoteLocalDelete
import com.norleria.core.cloud.utils.RemoteLocalNoop
import com.norleria.core.cloud.utils.byteArrayOutcome
import com.norleria.core.cloud.utils.FilteredRequest
import com.norleria.core.errors.error
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.utils.filter.Filter
import com.norleria.core.utils.parsing.jsonElement
import com.norleria.core.utils.logging.Logger
import com.norleria.imamma.BathQueries
import com.norleria.imamma.BiberonQueries
import com.norleria.imamma.BreastfeedingQueries
import com.norleria.imamma.BreastpumpQueries
import com.norleria.imamma.DiaperQueries
import com.norleria.imamma.IMDatabase
import com.norleria.imamma.MealQueries
import com.norleria.imamma.SleepQueries
import com.norleria.imamma.ToothQueries
import com.norleria.imamma.business.repositories.sync.SyncRepository
import com.norleria.imamma.business.repositories.sync.impls.SyncRepositoryImpl
import com.norleria.imamma.business.repositories.sync.workers.Sync
import com.norleria.imamma.business.repositories.sync.workers.impls.SyncImpl
import com.norleria.imamma.network.parsing.sync.SyncDeleteResponseParser
import com.norleria.imamma.network.parsing.sync.SyncGetResponseParser
import com.norleria.imamma.network.requests.sync.SyncDeleteRequest
import com.norleria.imamma.network.requests.sync.SyncSendRequest
import com.norleria.imamma.sync.builders.DatabaseEntityStateBuilder
import com.norleria.imamma.sync.builders.NetworkEntityStateBuilder
import com.norleria.imamma.sync.builders.impls.DatabaseEntityStateBuilderImpl
import com.norleria.imamma.sync.builders.impls.NetworkEntityStateBuilderImpl
import com.norleria.imamma.sync.database.SyncDatabaseDataStore
import com.norleria.imamma.sync.database.impls.SyncDatabaseDataStoreImpl
import com.norleria.imamma.sync.impls.EntityStateBinderImpl
import com.norleria.imamma.sync.impls.ExecutorProviderImpl
import com.norleria.imamma.sync.impls.OperationsBuilderImpl
import com.norleria.imamma.sync.impls.OperationsExecutorImpl
import com.norleria.imamma.sync.impls.executors.LocalAddExecutor
import com.norleria.imamma.sync.impls.executors.LocalDeleteExecutor
import com.norleria.imamma.sync.impls.executors.LocalEditExecutor
import com.norleria.imamma.sync.impls.executors.RemoteAddExecutor
import com.norleria.imamma.sync.impls.executors.RemoteEditExecutor
import com.norleria.imamma.sync.impls.executors.RemoteLocalDeleteExecutor
import com.norleria.imamma.sync.impls.executors.RemoteLocalNoopExecutor
import com.norleria.imamma.sync.interfaces.EntityStateBinder
import com.norleria.imamma.sync.interfaces.ExecutorProvider
import com.norleria.imamma.sync.interfaces.OperationsBuilder
import com.norleria.imamma.sync.interfaces.OperationsExecutor
import com.norleria.imamma.sync.mappers.BathSyncMapper
import com.norleria.imamma.sync.mappers.BiberonSyncMapper
import com.norleria.imamma.sync.mappers.BreastfeedingSyncMapper
import com.norleria.imamma.sync.mappers.BreastpumpSyncMapper
import com.norleria.imamma.sync.mappers.ChildSyncMapper
import com.norleria.imamma.sync.mappers.DiaperSyncMapper
import com.norleria.imamma.sync.mappers.HeightSyncMapper
import com.norleria.imamma.sync.mappers.MealSyncMapper
import com.norleria.imamma.sync.mappers.SleepSyncMapper
import com.norleria.imamma.sync.mappers.ToothSyncMapper
import com.norleria.imamma.sync.mappers.WeightSyncMapper
import com.norleria.imamma.tools.api.impls.SyncApiImpl
import com.norleria.imamma.tools.api.models.SendMethod
import com.norleria.imamma.tools.api.workers.SyncApiDelete
import com.norleria.imamma.tools.api.workers.SyncApiSend
import com.norleria.imamma.tools.api.workers.SyncApiWork
import com.norleria.imamma.tools.api.workers.impls.BatchDelete
import com.norleria.imamma.tools.api.workers.impls.BatchSend
import com.norleria.imamma.tools.api.workers.impls.OneShotDelete
import com.norleria.imamma.tools.api.workers.impls.OneShotSend
import com.norleria.imamma.tools.api.workers.impls.SyncApiGetImpl
import com.norleria.imamma.tools.api.workers.impls.SyncApiWorkImpl
import com.norleria.imamma.tools.dao.BathDao
import com.norleria.imamma.tools.dao.BiberonDao
import com.norleria.imamma.tools.dao.BreastfeedingDao
import com.norleria.imamma.tools.dao.BreastpumpDao
import com.norleria.imamma.tools.dao.ChildDao
import com.norleria.imamma.tools.dao.DiaperDao
import com.norleria.imamma.tools.dao.MealDao
import com.norleria.imamma.tools.dao.SleepDao
import com.norleria.imamma.tools.dao.ToothDao
import com.norleria.imamma.tools.dao.impls.BathDaoImpl
import com.norleria.imamma.tools.dao.impls.BiberonDaoImpl
import com.norleria.imamma.tools.dao.impls.BreastfeedingDaoImpl
import com.norleria.imamma.tools.dao.impls.BreastpumpDaoImpl
import com.norleria.imamma.tools.dao.impls.DiaperDaoImpl
import com.norleria.imamma.tools.dao.impls.MealDaoImpl
import com.norleria.imamma.tools.dao.impls.SleepDaoImpl
import com.norleria.imamma.tools.dao.impls.ToothDaoImpl
import com.norleria.imamma.tools.providers.DaoProvider
import com.norleria.imamma.tools.providers.impls.DaoProviderImpl
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.imamma.tools.sync.databaseSyncablePostProcess

/**
 * The logger default is built from debug, so debug alone controls logging unless a logger is
 * passed. For slugs = ["bath", "meal"], the children worker syncs only "children" and the tools
 * worker syncs exactly those two; the caller's slugs never reach the children worker.
 */
fun createSyncRepository(
    baseUrl: String,
    tokenProvider: TokenProvider,
    database: IMDatabase,
    slugs: List<String>,
    childrenRepository: ChildrenRepository,
    childDao: ChildDao,
    debug: Boolean = false,
    logger: Logger = Logger(debug),
): SyncRepository {
    // Neither worker depends on the other. Each call builds its own SyncApi, network client and
    // data store, so the two share only the token provider, database, childDao and logger.
    val childrenSync = childrenSync(
        baseUrl = baseUrl,
        tokenProvider = tokenProvider,
        database = database,
        childDao = childDao,
        logger = logger,
    )
    val toolsSync = toolsSync(
        baseUrl = baseUrl,
        tokenProvider = tokenProvider,
        database = database,
        childDao = childDao,
        slugs = slugs,
        logger = logger,
    )
    // childrenRepository goes only to the repository, not to either worker, while the same
    // tokenProvider also sits inside every request work built below.
    return SyncRepositoryImpl(
        childrenSync = childrenSync,
        toolsSync = toolsSync,
        childrenRepository = childrenRepository,
        tokenProvider = tokenProvider,
        logger = logger
    )
}

/**
 * Uses the fixed slug list ["children"] with batched = true. Adds and edits therefore send a
 * single entity's JSON per request, and deletes send no body, as chosen in syncApiSend and
 * syncApiDelete.
 */
fun childrenSync(
    baseUrl: String,
    tokenProvider: TokenProvider,
    database: IMDatabase,
    childDao: ChildDao,
    logger: Logger
): Sync = createSync(
    baseUrl = baseUrl,
    endPoint = "/v2/children",
    tokenProvider = tokenProvider,
    database = database,
    childDao = childDao,
    slugs = listOf("children"),
    logger = logger,
    batched = true,
)

/**
 * Uses the caller's slugs with batched = false. A send carries every syncable in one
 * SyncSendRequest, and a delete carries them all in one SyncDeleteRequest.
 */
fun toolsSync(
    baseUrl: String,
    tokenProvider: TokenProvider,
    database: IMDatabase,
    childDao: ChildDao,
    slugs: List<String>,
    logger: Logger
): Sync = createSync(
    baseUrl = baseUrl,
    endPoint = "/v2/children/instruments",
    tokenProvider = tokenProvider,
    database = database,
    childDao = childDao,
    slugs = slugs,
    logger = logger,
    batched = false,
)

/**
 * syncApi is built once and goes both to SyncImpl and to the remote executors.
 * syncDatabaseDataStore goes to SyncImpl as dataStore and to every executor that touches the
 * database, so one sync works through a single store and API instance.
 */
fun createSync(
    baseUrl: String,
    endPoint: String,
    tokenProvider: TokenProvider,
    database: IMDatabase,
    childDao: ChildDao,
    slugs: List<String>,
    logger: Logger,
    batched: Boolean,
): Sync {
    // endPoint and batched shape only the API side; the database side depends on slugs alone.
    val syncApi = createSyncApi(
        baseUrl = baseUrl,
        endPoint = endPoint,
        tokenProvider = tokenProvider,
        logger = logger,
        batched = batched,
    )
    val syncDatabaseDataStore = createSyncDatabaseDataStore(
        database = database,
        childDao = childDao,
        slugs = slugs,
        logger = logger
    )
    return SyncImpl(
        slugs = slugs,
        syncApi = syncApi,
        operationsBuilder = createOperationsBuilder(),
        operationsExecutor = createOperationsExecutor(
            syncDatabaseDataStore = syncDatabaseDataStore,
            syncApi = syncApi,
            logger = logger,
        ),
        syncDatabaseDataStore = syncDatabaseDataStore,
    )
}

/**
 * byteArrayOutcomeTransform wraps responseParser in byteArrayOutcome with jsonElement, so the parser
 * sees decoded JSON; T is EntityState for get and send and List<Long> for delete. Failures go
 * through error(). Both lambdas run with the list as receiver: requestJson serializes the
 * syncables, with null meaning no body, and queryParameters turns filters into query parameters.
 */
fun <T> syncApiWork(
    client: NetworkClientInterface,
    tokenProvider: TokenProvider,
    responseParser: ResponseParser<T>,
    requestJson: List<Syncable>.() -> String?,
    queryParameters: List<Filter>.() -> Map<String, String>,
): SyncApiWork<T> = SyncApiWorkImpl(
    client = client,
    tokenProvider = tokenProvider,
    byteArrayOutcomeTransform = { it.byteArrayOutcome(responseParser) { jsonElement() } },
    throwableTransform = { it.error() },
    requestJson = requestJson,
    queryParameters = queryParameters,
)

/**
 * Add and edit both come from here and differ only in sendMethod. Take three syncables: batched
 * yields the first one's JSON only, and an empty list yields null. Unbatched yields one
 * SyncSendRequest holding all three. Replies are parsed by the get parser, so a send returns
 * EntityState just like a get.
 */
fun syncApiSend(
    slug: String,
    sendMethod: SendMethod,
    batched: Boolean,
    client: NetworkClientInterface,
    tokenProvider: TokenProvider,
): SyncApiSend {
    // Batched sends carry a single entity per request
    val requestJson: List<Syncable>.() -> String? = {
        if (batched) firstOrNull()?.json()
        else SyncSendRequest(syncables = this).json()
    }
    // This one work instance serves both branches below; only BatchSend also receives the slug.
    val batchSend = syncApiWork(
        client = client,
        responseParser = createSyncGetResponseParser(),
        requestJson = requestJson,
        tokenProvider = tokenProvider
    ) { FilteredRequest(this).queryParams() }
    // BatchSend is chosen for the children worker and OneShotSend for tools, following the flags
    // set in childrenSync and toolsSync.
    return if (batched) BatchSend(
        slug = slug,
        method = sendMethod,
        syncApiWork = batchSend,
    ) else OneShotSend(
        method = sendMethod,
        syncApiWork = batchSend,
    )
}

/**
 * Batched deletes send no body, leaving the FilteredRequest query parameters as the only
 * per-request input built here. Unbatched deletes put the whole list in one SyncDeleteRequest.
 * Both parse the reply as a list of Long.
 */
fun syncApiDelete(
    slug: String,
    batched: Boolean,
    client: NetworkClientInterface,
    tokenProvider: TokenProvider,
): SyncApiDelete {
    val rawWork = syncApiWork(
        client = client,
        responseParser = createSyncDeleteResponseParser(),
        requestJson = { if (!batched) SyncDeleteRequest(this).json() else null },
        tokenProvider = tokenProvider
    ) { FilteredRequest(this).queryParams() }
    // As with sends, BatchDelete also takes the slug, while OneShotDelete takes only the work.
    return if (batched) BatchDelete(slug, rawWork)
    else OneShotDelete(rawWork)
}

/**
 * Both lambdas return constants, so at this level reads carry neither a body nor query parameters,
 * and any syncables or filters passed in are ignored.
 */
fun syncApiGet(
    client: NetworkClientInterface,
    tokenProvider: TokenProvider,
): SyncApiGetImpl {
    return SyncApiGetImpl(
        syncApiWork(
            client = client,
            responseParser = createSyncGetResponseParser(),
            requestJson = { null },
            tokenProvider = tokenProvider
        ) { emptyMap() }
    )
}

/**
 * One network client is made per SyncApi and shared by its get, add, edit and delete works. The
 * slug is "children" for both workers, and only the batched wrappers receive it.
 */
fun createSyncApi(
    baseUrl: String,
    endPoint: String,
    tokenProvider: TokenProvider,
    logger: Logger,
    batched: Boolean,
): SyncApi {

    val networkClient = createNetworkClient(logger)
    // baseUrl and endPoint go to SyncApiImpl unchanged; the four works below are given no URL.
    return SyncApiImpl(
        baseUrl = baseUrl,
        endPoint = endPoint,
        syncApiGet = syncApiGet(client = networkClient, tokenProvider = tokenProvider),
        syncApiAdd = syncApiSend(
            client = networkClient,
            tokenProvider = tokenProvider,
            slug = "children",
            sendMethod = SendMethod.Add,
            batched = batched,
        ),
        syncApiEdit = syncApiSend(
            client = networkClient,
            tokenProvider = tokenProvider,
            slug = "children",
            sendMethod = SendMethod.Edit,
            batched = batched,
        ),
        syncApiDelete = syncApiDelete(
            client = networkClient,
            slug = "children",
            batched = batched,
            tokenProvider = tokenProvider
        ),
    )
}

/**
 * Every request through this client carries LANG_HEADER as a default header.
 */
private fun createNetworkClient(
    logger: Logger,
): NetworkClientInterface = NetworkClient(
    logger = logger,
    globalHeaders = mapOf(LANG_HEADER),
)

/**
 * Used by both get and send; each call builds a new parser with its own
 * NetworkEntityStateBuilderImpl.
 */
private fun createSyncGetResponseParser(): ResponseParser<EntityState> = SyncGetResponseParser(
    networkEntityStateBuilder = createNetworkEntityStateBuilder()
)

private fun createNetworkEntityStateBuilder(): NetworkEntityStateBuilder = NetworkEntityStateBuilderImpl()

/**
 * Delete replies are reduced to a list of Long values.
 */
private fun createSyncDeleteResponseParser(): ResponseParser<List<Long>> = SyncDeleteResponseParser()

/**
 * The builder receives only a fresh EntityStateBinderImpl.
 */
private fun createOperationsBuilder(): OperationsBuilder = OperationsBuilderImpl(
    createEntityStateBinder()
)

private fun createEntityStateBinder(): EntityStateBinder = EntityStateBinderImpl()

/**
 * The provider and the executor share this worker's logger, data store and SyncApi.
 */
private fun createOperationsExecutor(
    syncDatabaseDataStore: SyncDatabaseDataStore,
    syncApi: SyncApi,
    logger: Logger,
): OperationsExecutor = OperationsExecutorImpl(
    executorProvider = createExecutorProvider(
        syncDatabaseDataStore = syncDatabaseDataStore,
        syncApi = syncApi,
        logger = logger,
    ),
    logger = logger,
)

/**
 * Maps each operation class to its executor, so an operation class with no entry here has no
 * executor. Only the Remote* executors get syncApi. LocalAdd, LocalEdit and LocalDelete receive no
 * SyncApi, and RemoteLocalNoop receives only the logger.
 */
private fun createExecutorProvider(
    syncDatabaseDataStore: SyncDatabaseDataStore,
    syncApi: SyncApi,
    logger: Logger,
): ExecutorProvider {
    // One mapper provider per worker, shared by all the add and edit executors below.
    val syncMapperProvider = createSyncMapperProvider()
    // databaseSyncablePostProcess is given to LocalEdit, RemoteAdd and RemoteEdit;
    // LocalAddExecutor is not given it.
    return ExecutorProviderImpl()
        .setExecutor(
            operationClass = LocalDelete::class,
            executor = LocalDeleteExecutor(syncDatabaseDataStore)
        )
        .setExecutor(
            operationClass = RemoteLocalNoop::class,
            executor = RemoteLocalNoopExecutor(logger)
        )
        .setExecutor(
            operationClass = LocalAdd::class,
            executor = LocalAddExecutor(syncDatabaseDataStore, syncMapperProvider)
        )
        .setExecutor(
            operationClass = LocalEdit::class,
            executor = LocalEditExecutor(
                syncDatabaseDataStore,
                syncMapperProvider,
                ::databaseSyncablePostProcess
            )
        )
        .setExecutor(
            operationClass = RemoteLocalDelete::class,
            executor = RemoteLocalDeleteExecutor(syncApi, syncDatabaseDataStore)
        )
        .setExecutor(
            operationClass = RemoteAdd::class,
            executor = RemoteAddExecutor(
                syncApi,
                syncDatabaseDataStore,
                syncMapperProvider,
                ::databaseSyncablePostProcess
            )
        )
        .setExecutor(
            operationClass = RemoteEdit::class,
            executor = RemoteEditExecutor(
                syncApi,
                syncDatabaseDataStore,
                syncMapperProvider,
                ::databaseSyncablePostProcess
            )
        )
}

/**
 * Mappers are keyed by slug, and every worker registers this same full set whatever slugs it
 * syncs.
 */
private fun createSyncMapperProvider(): SyncMapperProvider = SyncMapperProviderImpl()
    .setSyncMapper(key = "children", syncMapper = ChildSyncMapper())
    .setSyncMapper(key = "bath", syncMapper = BathSyncMapper())
    .setSyncMapper(key = "meal", syncMapper = MealSyncMapper())
    .setSyncMapper(key = "sleep", syncMapper = SleepSyncMapper())
    .setSyncMapper(key = "tooth", syncMapper = ToothSyncMapper())
    .setSyncMapper(key = "diaper", syncMapper = DiaperSyncMapper())
    .setSyncMapper(key = "height", syncMapper = HeightSyncMapper())
    .setSyncMapper(key = "weight", syncMapper = WeightSyncMapper())
    .setSyncMapper(key = "biberon", syncMapper = BiberonSyncMapper())
    .setSyncMapper(key = "breastpump", syncMapper = BreastpumpSyncMapper())
    .setSyncMapper(key = "breastfeeding", syncMapper = BreastfeedingSyncMapper())

/**
 * Each worker gets its own data store and its own DaoProvider, built with that worker's slugs.
 */
private fun createSyncDatabaseDataStore(
    database: IMDatabase,
    childDao: ChildDao,
    slugs: List<String>,
    logger: Logger
): SyncDatabaseDataStore = SyncDatabaseDataStoreImpl(
    allSlugs = slugs,
    daoProvider = createDaoProvider(
        database = database,
        childDao = childDao
    ),
    databaseEntityStateBuilder = createDatabaseEntityStateBuilder(),
    logger = logger,
)

/**
 * Each call wraps the database's per-table query objects in new DAOs. The "children" key instead
 * takes the caller's childDao as is, so both workers use that one instance.
 */
fun createDaoProvider(
    database: IMDatabase,
    childDao: ChildDao
): DaoProvider = DaoProviderImpl()
    .setDao(slug = "bath", dao = createBathDao(queries = database.bathQueries))
    .setDao(slug = "meal", dao = createMealDao(queries = database.mealQueries))
    .setDao(slug = "sleep", dao = createSleepDao(queries = database.sleepQueries))
    .setDao(slug = "tooth", dao = createToothDao(queries = database.toothQueries))
    .setDao(slug = "diaper", dao = createDiaperDao(queries = database.diaperQueries))
    .setDao(slug = "biberon", dao = createBiberonDao(queries = database.biberonQueries))
    .setDao(slug = "breastpump", dao = createBreastpumpDao(queries = database.breastpumpQueries))
    .setDao(slug = "breastfeeding", dao = createBreastfeedingDao(queries = database.breastfeedingQueries))
    .setDao(slug = "children", dao = childDao)

private fun createDatabaseEntityStateBuilder(): DatabaseEntityStateBuilder = DatabaseEntityStateBuilderImpl()

/**
 * Each factory below wraps one table's query object from IMDatabase in its DAO implementation with
 * no further setup.
 */
private fun createBathDao(queries: BathQueries): BathDao = BathDaoImpl(
    queries = queries
)

private fun createBiberonDao(queries: BiberonQueries): BiberonDao = BiberonDaoImpl(
    queries = queries
)

private fun createBreastfeedingDao(queries: BreastfeedingQueries): BreastfeedingDao = BreastfeedingDaoImpl(
    queries = queries
)

private fun createBreastpumpDao(queries: BreastpumpQueries): BreastpumpDao = BreastpumpDaoImpl(
    queries = queries
)

private fun createDiaperDao(queries: DiaperQueries): DiaperDao = DiaperDaoImpl(
    queries = queries
)

private fun createMealDao(queries: MealQueries): MealDao = MealDaoImpl(
    queries = queries
)

private fun createSleepDao(queries: SleepQueries): SleepDao = SleepDaoImpl(
    queries = queries
)

/**
 * Like the other DAO factories, this one is called only from createDaoProvider in this file.
 */
private fun createToothDao(queries: ToothQueries): ToothDao = ToothDaoImpl(
    queries = queries
)
