/*
 * Koin bindings for the token provider, the contest repository and the Pharmap client, each
 * created once and wired from other container bindings.
 */
package com.norleria.imamma

import com.norleria.business.imc.IMTokenProvider
import com.norleria.core.auth.TokenProvider
import com.norleria.imamma.contest.repository.ContestRepository
import com.norleria.pharmap.Pharmap
import org.koin.dsl.ModuleDeclaration

val imcModuleDeclaration: ModuleDeclaration = {
    single<TokenProvider>() { IMTokenProvider(get(), get()) }

    single<ContestRepository>() {
        // The repository comes from the IMC singleton, so resolving it requires IMC to be
        // registered in the container.
        get<IMC>().contestRepository()
    }

    // Trailing slash is stripped from the API base address
    single<Pharmap>() {
        Pharmap(
            get(),
            "https://api.service.example/api/".removeSuffix("/"),
            false
        )
    }
}
