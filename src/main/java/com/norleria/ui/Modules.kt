/*
 * Koin modules of the ui layer, started by AppClass. uiModule gives the app's id, which names the
 * file provider the image picker shares its camera files through; deepLinkingModule gives each
 * screen that handles links its own DeepLinkingManager, checking links against this build's
 * version code.
 */
package com.norleria.ui

import com.norleria.business.deeplinking.DeepLinkingManager
import com.norleria.business.deeplinking.impls.DeepLinkingManagerImpl
import com.norleria.imamma.BuildConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module

val uiModule = module(createdAtStart = false) {
    single(qualifier("application_id")) { androidContext().packageName }
}

val deepLinkingModule = module(createdAtStart = false) {
    // A factory, because every view model sets its own link handlers on the manager it gets.
    factory<DeepLinkingManager> { DeepLinkingManagerImpl(BuildConfig.VERSION_CODE) }
}
