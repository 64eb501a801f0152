/*
 * Registers the tools feature's dependencies as Koin singletons, split into four modules. Every
 * get() call resolves from whatever other loaded modules provide, so those modules must be loaded
 * too. Each single block runs only on first lookup, so every API and repository here is one shared
 * instance.
 */
package com.norleria.imamma.tools

import com.norleria.core.cloud.utils.byteArrayOutcome
import com.norleria.core.utils.parsing.jsonElement
import com.norleria.imamma.IMDatabase
import com.norleria.imamma.baseUrlQualifier
import com.norleria.imamma.business.repositories.sync.factory.createDaoProvider
import com.norleria.imamma.network.parsing.sync.SyncGetResponseParser
import com.norleria.imamma.sync.builders.impls.NetworkEntityStateBuilderImpl
import com.norleria.imamma.tools.api.ChildApi
import com.norleria.imamma.tools.api.impls.ChildApiImpl
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.imamma.tools.repositories.HeightsRepository
import com.norleria.imamma.tools.repositories.WeightsRepository
import com.norleria.imamma.tools.repositories.impls.ChildrenRepositoryImpl
import com.norleria.imamma.tools.repositories.impls.HeightsRepositoryImpl
import com.norleria.imamma.tools.repositories.impls.WeightsRepositoryImpl
import com.norleria.imamma.tools.repositories.workers.UploadChildPicture
import com.norleria.imamma.tools.repositories.workers.impls.LastUsedHeightsImpl
import com.norleria.imamma.tools.repositories.workers.impls.LastUsedWeightsImpl
import com.norleria.imamma.tools.repositories.workers.impls.UploadChildPictureImpl
import org.koin.dsl.module

val childrenRepositoryModule = module {
    // The first constructor argument is resolved with baseUrlQualifier, so it takes the qualified
    // definition rather than an unqualified one of the same type. The trailing lambda becomes the
    // last constructor argument.
    single<ChildApi> {
        ChildApiImpl(
            get(baseUrlQualifier),
            get(),
            get()
        ) {
            // Parses the raw sync response into entity states
            it.byteArrayOutcome(
                SyncGetResponseParser(NetworkEntityStateBuilderImpl())
            ) {
                jsonElement()
            }
        }
    }
    single<UploadChildPicture> { UploadChildPictureImpl(get()) }
    single<ChildrenRepository> { ChildrenRepositoryImpl(get(), get()) }
}

val toolsRepositoryModule = module {
    // createDaoProvider is called through its function reference, so the first get() fills the
    // database and the second the child DAO.
    single<Tools> { ToolsImpl(::createDaoProvider.invoke(get(), get())) }
}

val heightsRepositoryModule = module {
    // LastUsedHeightsImpl is built inline instead of being registered, so it cannot be injected
    // elsewhere and lives only inside this repository singleton.
    single<HeightsRepository> {
        HeightsRepositoryImpl(
            get(),
            LastUsedHeightsImpl(get())
        )
    }
}

val weightsRepositoryModule = module {
    // The same pattern as heights: LastUsedWeightsImpl is private to this singleton.
    single<WeightsRepository> {
        WeightsRepositoryImpl(
            get(),
            LastUsedWeightsImpl(get())
        )
    }
}
