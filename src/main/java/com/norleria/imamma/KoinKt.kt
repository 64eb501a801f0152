/*
 * Builds the app's Koin dependency graph: logging, app state, networking, key-value storage, the
 * database with its DAOs, and the feature repository modules. Several definitions need the base
 * URL and debug flag, which only come from settingsModule. So a caller has to load settingsModule
 * through initKoin's appDeclaration before anything asks for those values. invalidateModule swaps
 * a module's definitions at runtime so that later lookups build fresh instances.
 */
package com.norleria.imamma

import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.ktor.KtorResponseValidator
import com.norleria.core.storage.KVStorage
import com.norleria.core.storage.KeyValueStorage
import com.norleria.core.utils.logging.Logger
import com.norleria.imamma.app_mode_switch.AppModeSwitchWrapper
import com.norleria.imamma.baby_texts.repository.factory.babyTextsRepositoryModule
import com.norleria.imamma.database.ImammaDatabase
import com.norleria.imamma.development_checkpoints.repository.factory.developmentCheckpointsRepositoryModule
import com.norleria.imamma.global_state.AppInteractor
import com.norleria.imamma.global_state.AppInteractorImpl
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.info_texts.repository.factory.infoTextsRepositoryModule
import com.norleria.imamma.tools.Tools
import com.norleria.imamma.tools.dao.ChildDao
import com.norleria.imamma.tools.dao.HeightDao
import com.norleria.imamma.tools.dao.WeightDao
import com.norleria.imamma.tools.dao.impls.ChildDaoImpl
import com.norleria.imamma.tools.dao.impls.HeightDaoImpl
import com.norleria.imamma.tools.dao.impls.WeightDaoImpl
import com.norleria.imamma.tools.repositories.HeightsRepository
import com.norleria.imamma.tools.repositories.WeightsRepository
import com.norleria.imamma.tools.heightsRepositoryModule
import com.norleria.imamma.tools.weightsRepositoryModule
import com.norleria.imamma.tools.childrenRepositoryModule
import com.norleria.imamma.tools.toolsRepositoryModule
import com.norleria.imamma.videos.repository.factory.videosRepositoryModule
import org.koin.core.KoinApplication
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

val baseUrlQualifier = StringQualifier("base_url")
val debugQualifier = StringQualifier("debug")

val debugModule: Module = module {
    // The logger's debug flag is resolved from settingsModule, so asking for Logger fails unless
    // that module is loaded.
    single<Logger> {
        Logger(
            get<Boolean>(debugQualifier)
        )
    }
}

val appModule: Module = module {
    single<AppInteractor> {
        // The results of these three lookups are discarded; they only make Koin resolve those
        // definitions before AppInteractorImpl is constructed.
        get<HeightsRepository>()
        get<WeightsRepository>()
        get<Tools>()
        // Uses its own "appInteractor" store, separate from the shared "imc" KeyValueStorage.
        AppInteractorImpl(get(), KVStorage("appInteractor"))
    }

    single<AppInteractorManager> { AppInteractorManager(get(), get(), get(), get()) }

    // Needs both qualified settings values, so it is tied to settingsModule as well.
    single<IMC> { IMC(get(), get(baseUrlQualifier), get(debugQualifier)) }

    factory<AppModeSwitchWrapper> { AppModeSwitchWrapper(get()) }
}

val networkingModule: Module = module {
    single<NetworkClientInterface> {
        // Response validation logs through the Logger single, so its output follows the same debug
        // flag.
        NetworkClient(null, KtorResponseValidator(logger = get<Logger>()), emptyMap())
    }
}

val storageModule: Module = module {
    single<KeyValueStorage> { KVStorage("imc") }
}

val databaseModule: Module = module {
    // A single database instance, so all three DAOs below share it and its generated query
    // objects.
    single<IMDatabase> { ImammaDatabase.createDatabase() }

    single<ChildDao> { ChildDaoImpl(get<IMDatabase>().childQueries) }
    single<HeightDao> { HeightDaoImpl(get<IMDatabase>().heightQueries) }
    single<WeightDao> { WeightDaoImpl(get<IMDatabase>().weightQueries) }
}

fun initKoin(appDeclaration: KoinApplication.() -> Unit = {}) = startKoin {
    // Runs before the module list is registered, so settingsModule can be passed in here together
    // with the platform setup.
    appDeclaration()
    modules(
        debugModule,
        appModule,
        networkingModule,
        databaseModule,
        storageModule,
        heightsRepositoryModule,
        weightsRepositoryModule,
        childrenRepositoryModule,
        toolsRepositoryModule,
        videosRepositoryModule,
        developmentCheckpointsRepositoryModule,
        babyTextsRepositoryModule,
        infoTextsRepositoryModule,
    )
}

fun settingsModule(baseUrl: String, debug: Boolean = false): Module = module {
    single<String>(baseUrlQualifier) { baseUrl }
    single<Boolean>(debugQualifier) { debug }
}

fun invalidateModule(module: Module) {
    // Unloading drops instances already created from this module's definitions; instances in other
    // modules that captured them keep the old values.
    unloadKoinModules(module)
    loadKoinModules(module)
}
