/*
 * Koin definitions for error handling: a fresh ErrorProcessor for each injection, and one shared
 * ErrorAdapter preloaded with the known error subclasses.
 */
package com.norleria.imamma

import com.norleria.commons.EndpointNotFound
import com.norleria.commons.Generic
import com.norleria.commons.NoConnection
import com.norleria.commons.NullBody
import com.norleria.commons.RecordNotFound
import com.norleria.commons.core.interfaces.errors.ErrorProcessor
import com.norleria.commons.parsing.ErrorAdapter
import com.norleria.network.errors.ImErrorProcessor
import org.koin.dsl.ModuleDeclaration

val errorsModuleDeclaration: ModuleDeclaration = {
    // factory builds a new ImErrorProcessor on every request rather than sharing one.
    factory<ErrorProcessor> { ImErrorProcessor() }

    single {
        // apply hands back the adapter itself, so whatever the addSubclass chain returns is
        // discarded.
        ErrorAdapter().apply {
            addSubclass(NoConnection::class)
                .addSubclass(RecordNotFound::class)
                .addSubclass(NullBody::class)
                .addSubclass(Generic::class)
                .addSubclass(EndpointNotFound::class)
        }
    }
}
