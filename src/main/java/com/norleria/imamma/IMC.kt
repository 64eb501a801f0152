/*
 * Gives the library's consumers one entry point to its repositories and helpers. Repositories
 * built from baseUrl, debug and, for most of them, tokenProvider are created on first request and
 * kept in nullable fields, so later calls reuse the same instance. Other components are resolved
 * from Koin through get() on every call. Koin must therefore be started through the companion's
 * startKoin overloads before any Koin-backed method, including syncRepository(), runs. The sync
 * helpers at the end reach inside the sync repository for its tool and child data stores and APIs.
 */
package com.norleria.imamma

import com.norleria.core.auth.TokenProvider
import com.norleria.core.cloud.api.SyncApi
import com.norleria.core.storage.KeyValueStorage
import com.norleria.imamma.app_updates.repository.AppUpdatesRepository
import com.norleria.imamma.app_updates.repository.factory.createAppUpdatesRepository
import com.norleria.imamma.baby_texts.getBabyTexts
import com.norleria.imamma.baby_texts.models.business.BabyTexts
import com.norleria.imamma.baby_texts.repository.BabyTextsRepository
import com.norleria.imamma.business.repositories.sync.SyncRepository
import com.norleria.imamma.business.repositories.sync.factory.createSyncRepository
import com.norleria.imamma.business.repositories.sync.impls.SyncRepositoryImpl
import com.norleria.imamma.business.repositories.sync.workers.impls.SyncImpl
import com.norleria.imamma.chat.repository.ChatRepository
import com.norleria.imamma.chat.repository.factory.createChatRepository
import com.norleria.imamma.community.CommunityComponentFactory
import com.norleria.imamma.community.CommunityComponentFactoryImpl
import com.norleria.imamma.contest.repository.ContestRepository
import com.norleria.imamma.contest.repository.factory.createContestRepository
import com.norleria.imamma.database.ImammaDatabase
import com.norleria.imamma.development_checkpoints.repository.DevelopmentStagesRepository
import com.norleria.imamma.development_checkpoints.repository.factory.createDevelopmentCheckpointsRepository
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.notifications.repository.NotificationsRepository
import com.norleria.imamma.notifications.repository.factory.createNotificationsRepository
import com.norleria.imamma.percentiles.repository.PercentilesRepository
import com.norleria.imamma.percentiles.repository.factory.createPercentilesRepository
import com.norleria.imamma.policy_updates.repository.PolicyUpdatesRepository
import com.norleria.imamma.policy_updates.repository.factory.createPolicyUpdatesRepository
import com.norleria.imamma.qna.repository.QnaRepository
import com.norleria.imamma.qna.repository.factory.createQnaRepository
import com.norleria.imamma.sync.database.SyncDatabaseDataStore
import com.norleria.imamma.tools.Tools
import com.norleria.imamma.tools.dao.ChildDao
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.repository.VideosRepository
import com.norleria.imamma.videos.weeklyVideoOf
import com.norleria.imamma.videos.weeklyVideoOfPregnancy

import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.module.Module

/**
 * This class provides access to all components (repositories, interactors, etc) IMammaCore's api depends on.
 *
 * Some methods and properties are currently private or internal in order not to over expose the api to consumers
 */
class IMC internal constructor(
    private val tokenProvider: TokenProvider,
    val baseUrl: String,
    val debug: Boolean = false
) : KoinComponent {

    /**
     * Each nullable repository field below caches what its accessor builds; null means it has not
     * been created yet.
     */
    private var syncRepository: SyncRepository? = null
    private var contestRepository: ContestRepository? = null
    private var appUpdatesRepository: AppUpdatesRepository? = null
    private var policyUpdatesRepository: PolicyUpdatesRepository? = null
    private var qnaRepository: QnaRepository? = null
    private var chatRepository: ChatRepository? = null
    private var notificationsRepository: NotificationsRepository? = null
    private var developmentStagesRepository: DevelopmentStagesRepository? = null
    private var percentilesRepository: PercentilesRepository? = null
    private var database: IMDatabase? = null
    private var tools: Tools? = null
    private var communityComponentFactory: CommunityComponentFactory? = null

    companion object {
        /**
         * Passes the declaration unchanged to initKoin; the default empty lambda starts Koin with
         * nothing extra declared.
         */
        fun startKoin(appDeclaration: KoinApplication.() -> Unit = {}) {
            initKoin(appDeclaration)
        }

        /**
         * The modules lambda is evaluated inside the Koin declaration, and its list is registered
         * through KoinApplication.modules.
         */
        fun startKoinWithModules(modules: () -> List<Module>) {
            startKoin { modules(modules()) }
        }

        /**
         * A bare startKoin() call picks this overload over startKoin(appDeclaration), since Kotlin
         * prefers the candidate that needs no default arguments; it starts Koin with an empty
         * module list.
         */
        fun startKoin() {
            startKoinWithModules { emptyList() }
        }
    }

    /**
     * The named arguments make this call resolve to the imported top-level weeklyVideoOf, not back
     * to this member; the VideosRepository comes from Koin on each call.
     */
    suspend fun weeklyVideoOf(child: Child): BusinessVideo? =
        weeklyVideoOf(child = child, videosRepository = videosRepository())

    /**
     * The babyTextsRepository argument selects the imported top-level getBabyTexts rather than
     * this member; the repository is resolved from Koin each time, and both ages pass through
     * unchanged.
     */
    fun getBabyTexts(babyAgeInWeeks: Int, babyAgeInMonths: Int): BabyTexts? {
        return getBabyTexts(
            babyTextsRepository = babyTextsRepository(),
            babyAgeInWeeks = babyAgeInWeeks,
            babyAgeInMonths = babyAgeInMonths
        )
    }

    /**
     * Same lookup as the Child overload, but keyed by pregnancy week through
     * weeklyVideoOfPregnancy.
     */
    suspend fun weeklyVideoOf(pregnancyWeek: Int): BusinessVideo? =
        weeklyVideoOfPregnancy(
            week = pregnancyWeek,
            videosRepository = videosRepository()
        )


    /**
     * Provides access to sync repository of:
     *
     * 1- Health tools
     * 2- Children data
     */
    fun syncRepository(): SyncRepository {
        // Built on the first call and stored by also, so later calls return the same instance.
        // Construction needs Koin for database(), ChildrenRepository and ChildDao, and syncs only
        // the eight tool slugs in slugs, so weight and height are not among them.
        return syncRepository ?: createSyncRepository(
            baseUrl = baseUrl,
            tokenProvider = tokenProvider,
            database = database(),
            slugs = slugs,
            childrenRepository = get<ChildrenRepository>(),
            childDao = get<ChildDao>(),
            debug = debug
        ).also { syncRepository = it }
    }

    /**
     * Provides access contest repository of [SLUG_CONTEST_REGISTER] and [SLUG_CONTEST_OTP]
     */
    fun contestRepository(): ContestRepository {
        // Created once with the shared baseUrl, tokenProvider and debug flag; the !! below holds
        // because the field is filled here whenever it was null.
        if (contestRepository == null) {
            contestRepository = createContestRepository(
                baseUrl = baseUrl,
                tokenProvider = tokenProvider,
                debug = debug
            )
        }
        return contestRepository!!
    }

    /**
     * Provides access to app updates repository of [baseUrl]
     */
    fun appUpdatesRepository(): AppUpdatesRepository {
        if (appUpdatesRepository == null) {
            // Unlike most repositories here, this one gets no tokenProvider, only baseUrl and
            // debug.
            appUpdatesRepository = createAppUpdatesRepository(baseUrl, debug)
        }
        return appUpdatesRepository!!
    }

    /**
     * Provides access to consent updates repository of [baseUrl]
     */
    fun policyUpdatesRepository(): PolicyUpdatesRepository {
        if (policyUpdatesRepository == null) {
            policyUpdatesRepository =
                createPolicyUpdatesRepository(baseUrl = baseUrl, debug = debug)
        }
        return policyUpdatesRepository!!
    }

    /**
     * Provides access to qna repository of [SLUG_QNA], [SLUG_QNA_COMMENT], [SLUG_QNA_USER] and etc
     */
    fun qnaRepository(): QnaRepository {
        if (qnaRepository == null) {
            // Positional arguments, so their order baseUrl, tokenProvider, debug must match
            // createQnaRepository's parameters.
            qnaRepository = createQnaRepository(baseUrl, tokenProvider, debug)
        }
        return qnaRepository!!
    }

    /**
     * Provides access to chat repository
     */
    fun chatRepository(): ChatRepository {
        if (chatRepository == null) {
            // Built without tokenProvider; createCommunityComponentFactory hands this same cached
            // instance to the community factory.
            chatRepository = createChatRepository(baseUrl, debug)
        }
        return chatRepository!!
    }

    /**
     * Provides access to notification repository of user
     */
    fun notificationsRepository(): NotificationsRepository {
        if (notificationsRepository == null) {
            // The positional order here starts with tokenProvider, then baseUrl, unlike
            // createQnaRepository.
            notificationsRepository = createNotificationsRepository(
                tokenProvider,
                baseUrl,
                debug
            )
        }
        return notificationsRepository!!
    }

    /**
     * Provides access to baby development steps
     */
    fun developmentCheckpointsRepository(): DevelopmentStagesRepository {
        if (developmentStagesRepository == null) {
            developmentStagesRepository = createDevelopmentCheckpointsRepository(
                baseUrl = baseUrl,
                tokenProvider = tokenProvider,
                debug = debug
            )
        }
        return developmentStagesRepository!!
    }

    /**
     * Created lazily and cached in the same way as the development checkpoints repository.
     */
    fun percentilesRepository(): PercentilesRepository {
        if (percentilesRepository == null) {
            percentilesRepository = createPercentilesRepository(
                baseUrl = baseUrl,
                tokenProvider = tokenProvider,
                debug = debug
            )
        }
        return percentilesRepository!!
    }

    /**
     * Unlike the cached repositories above, these four accessors return whatever Koin resolves on
     * each call, so the Koin module definitions decide how long each instance lives.
     */
    fun babyTextsRepository(): BabyTextsRepository = get()

    fun videosRepository(): VideosRepository = get()

    fun appInteractorManager(): AppInteractorManager = get()

    fun tools(): Tools = get()

    /**
     * Resolved from Koin rather than read from the database field, so the sync repository receives
     * the IMDatabase registered in Koin.
     */
    private fun database(): IMDatabase {
        return get()
    }

    /**
     * Only clears the database field; the IMDatabase held by Koin is not touched here.
     */
    private fun closeDatabase() {
        database = null
    }

    /**
     * Deletes the local database file. This will destroy the local storage containing all health tools records
     * @return boolean whether the database was deleted or not
     */
    fun deleteDatabase(): Boolean {
        // Clears the field first, then deletes the file through ImammaDatabase and returns its
        // result.
        closeDatabase()
        return ImammaDatabase.deleteDatabase()
    }

    fun communityComponentFactory(): CommunityComponentFactory {
        // Returns the stored factory when the field is set; otherwise builds a new
        // CommunityComponentFactoryImpl through createCommunityComponentFactory and stores it.
        return communityComponentFactory ?: createCommunityComponentFactory()
            .also { communityComponentFactory = it }
    }

    /**
     * Gets the [SyncDatabaseDataStore] for health tools that should be used when communicating with the sync api
     */
    internal fun syncDatabaseDataStore(): SyncDatabaseDataStore {
        // Calls syncRepository(), which may create it, then casts down to SyncRepositoryImpl and
        // its toolsSync to SyncImpl; if either is another implementation, the cast throws
        // ClassCastException.
        return ((syncRepository() as SyncRepositoryImpl).toolsSync as SyncImpl).syncDatabaseDataStore
    }

    /**
     * Gets the [SyncDatabaseDataStore] for Children that should be used when communicating with the sync api
     */
    internal fun childSyncDatabaseDataStore(): SyncDatabaseDataStore {
        // Same casts as syncDatabaseDataStore, but reads childrenSync instead of toolsSync.
        return ((syncRepository() as SyncRepositoryImpl).childrenSync as SyncImpl).syncDatabaseDataStore
    }

    /**
     * Gets the [SyncApi] for health tools that should be used when communicating with the sync api
     */
    internal fun syncApi(): SyncApi {
        // Reads the API from the same tools SyncImpl that syncDatabaseDataStore uses, with the
        // same cast requirements.
        return ((syncRepository() as SyncRepositoryImpl).toolsSync as SyncImpl).syncApi
    }

    /**
     * Gets the [SyncApi] for Children that should be used when communicating with the sync api
     */
    internal fun childSyncApi(): SyncApi {
        return ((syncRepository() as SyncRepositoryImpl).childrenSync as SyncImpl).syncApi
    }

    /**
     * Using Koin, get and inject all necessary repositories and dependencies to initialise
     * [CommunityComponentFactory]
     */
    internal fun createCommunityComponentFactory(): CommunityComponentFactoryImpl {
        // Reuses the cached chat and qna repositories, while the interactor manager and
        // KeyValueStorage come from Koin, so Koin must already be started.
        return CommunityComponentFactoryImpl(
            appInteractorManager = appInteractorManager(),
            chatRepository = chatRepository(),
            qnaRepository = qnaRepository(),
            keyValueStorage = get<KeyValueStorage>()
        )
    }
}
