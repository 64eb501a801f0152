/*
 * Checks that every definition declared across the app's Koin modules resolves from the global
 * Koin context. Koin must already be running when the test starts, since GlobalContext.get() reads
 * the global instance. The modules are flattened to definitions through reflection, and each is
 * requested by primary type and qualifier. Failures are collected as readable strings, so one
 * assertion reports them all. Koin is stopped after each test.
 */
package com.norleria.imamma.app

import com.norleria.AppHostRunner
import com.norleria.imamma.caroselloModule
import com.norleria.imamma.chatModule
import com.norleria.imamma.cloudModule
import com.norleria.imamma.dataModule
import com.norleria.imamma.errorsModule
import com.norleria.imamma.imEventsModule
import com.norleria.imamma.imcModule
import com.norleria.imamma.notificationsModule
import com.norleria.imamma.parsingModule
import com.norleria.imamma.repositoriesModule
import com.norleria.imamma.resourcesModule
import com.norleria.imamma.subitoModule
import com.norleria.imamma.unleashModule
import com.norleria.imamma.utilsModule
import com.norleria.imamma.workersModule
import com.norleria.imamma.appModule
import com.norleria.imamma.baby_texts.repository.factory.babyTextsRepositoryModule
import com.norleria.imamma.databaseModule
import com.norleria.imamma.debugModule
import com.norleria.imamma.development_checkpoints.repository.factory.developmentCheckpointsRepositoryModule
import com.norleria.imamma.info_texts.repository.factory.infoTextsRepositoryModule
import com.norleria.imamma.networkingModule
import com.norleria.imamma.storageModule
import com.norleria.imamma.tools.childrenRepositoryModule
import com.norleria.imamma.tools.heightsRepositoryModule
import com.norleria.imamma.tools.toolsRepositoryModule
import com.norleria.imamma.tools.weightsRepositoryModule
import com.norleria.imamma.videos.repository.factory.videosRepositoryModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** The imamma Koin modules as AppClass starts them (its own list and IMC's): every definition they declare resolves. */
@RunWith(AppHostRunner::class)
class ImammaModulesTest {
    @After
    fun stop() {
        // Stopping Koin clears the global context so a later test can start it again.
        stopKoin()
    }

    @Test
    fun everyImammaDefinitionResolves() {
        val koin = GlobalContext.get()
        val modules = listOf(resourcesModule, errorsModule, imEventsModule, parsingModule, cloudModule, workersModule,
            repositoriesModule, chatModule, notificationsModule, utilsModule, dataModule, unleashModule, caroselloModule,
            imcModule, subitoModule,
            // and those IMC.startKoin adds (imamma/KoinKt.kt)
            debugModule, appModule, networkingModule, databaseModule, storageModule, heightsRepositoryModule,
            weightsRepositoryModule, childrenRepositoryModule, toolsRepositoryModule, videosRepositoryModule,
            developmentCheckpointsRepositoryModule, babyTextsRepositoryModule, infoTextsRepositoryModule)
        // A definition bound under several keys appears once per mapping, so distinct leaves one
        // entry per definition.
        val definitions = modules.flatMap { mappings(it).values }.map { it.beanDefinition }.distinct()
        // runCatching turns each failed resolution into a message instead of aborting the loop at
        // the first failure.
        val failed = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName} ${definition.qualifier ?: ""}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
        // The size check keeps a nearly empty definition list from passing trivially.
        assertEquals(true, definitions.size > 40)
    }
}

/** The module's definitions (Koin keeps the map internal to Kotlin callers). */
@Suppress("UNCHECKED_CAST")
private fun mappings(module: Module) = Module::class.java.getMethod("getMappings").invoke(module) as Map<String, InstanceFactory<*>>
