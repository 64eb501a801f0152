/*
 * Declares Koin modules that each register one shared singleton, binding the commons cloud,
 * preferences and tasks interfaces to their implementations, plus one error adapter.
 */
package com.norleria.commons

import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.commons.cloud.CloudImpl
import com.norleria.commons.parsing.ErrorAdapter
import com.norleria.commons.persistence.preferences.PreferencesImpl
import com.norleria.commons.tasking.TasksImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The module to inject the [ErrorAdapter].
 */
val errorsModule = module {
    single { ErrorAdapter() }
}

/**
 * The module to inject the [Cloud] implementation.
 */
val cloudModule = module {
    single<Cloud> { CloudImpl(androidContext()) }
}

/**
 * The module to inject the [Preferences] implementation.
 */
val preferencesModule = module {
    // The top-level preferencesName is read when this singleton is first created, so any change to
    // that var must happen before Koin resolves Preferences.
    single<Preferences> { PreferencesImpl(androidContext(), preferencesName) }
}

/**
 * The module to inject the [Tasks] implementation.
 */
val tasksModule = module {
    single<Tasks> { TasksImpl() }
}
