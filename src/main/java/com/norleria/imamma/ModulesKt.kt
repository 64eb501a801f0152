/*
 * Declares the app's Koin dependency-injection modules, most of them wrapping a named declaration
 * block. Every module passes createdAtStart = false, so its singletons are built lazily on first
 * request rather than at startup. The carousel module builds two event handlers, told apart by
 * qualifiers, and hands both to the single Carosello instance.
 */
package com.norleria.imamma

import com.norleria.business.chat.ChatRoomImpl
import com.norleria.business.chat.ChatRoomListImpl
import com.norleria.business.chat.interfaces.ChatRoom
import com.norleria.business.chat.interfaces.ChatRoomList
import com.norleria.business.kinesis.AdKinesisFirehoseHandler
import com.norleria.business.kinesis.AndroidKinesis
import com.norleria.business.kinesis.KinesisFirehoseHandler
import com.norleria.business.kinesis.NativeKinesisFirehoseHandler
import com.norleria.carosello.Carosello
import com.norleria.carosello.createCarosello
import com.norleria.carosello.ads.tracking.AdEventData
import com.norleria.carosello.native_tracking.tracking.NativeEventData
import com.norleria.commons.cloud.CloudImpl
import com.norleria.commons.core.interfaces.cloud.Cloud
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val resourcesModule = module(createdAtStart = false, resourcesModuleDeclaration)

val errorsModule = module(createdAtStart = false, errorsModuleDeclaration)

val imEventsModule = module(createdAtStart = false, imEventsModuleDeclaration)

val parsingModule = module(createdAtStart = false, parsingModuleDeclaration)

val cloudModule = module(createdAtStart = false) {
    // androidContext() only resolves if a context was registered when Koin started, so this module
    // depends on that setup.
    single<Cloud> { CloudImpl(androidContext()) }
}

val workersModule = module(createdAtStart = false, WorkersModuleDefinition)

val repositoriesModule = module(createdAtStart = false, repositoriesModuleDeclaration)

val chatModule = module(createdAtStart = false) {
    // Both chat bindings are singletons, so every consumer shares the same list and room instance.
    single<ChatRoomList> { ChatRoomListImpl() }
    single<ChatRoom> { ChatRoomImpl() }
}

val notificationsModule = module(createdAtStart = false, notificationsModuleDeclaration)

val utilsModule = module(createdAtStart = false, UtilsModuleDefinition)

val dataModule = module(createdAtStart = false, dataModuleDeclaration)

val unleashModule = module(createdAtStart = false, UnleashModuleDefinition)

val caroselloModule = module(createdAtStart = false) {
    // The qualifier is required because generics are erased and both handlers bind the same
    // KinesisFirehoseHandler class, so without names the two definitions would collide; each get()
    // fills a constructor argument by type from other modules.
    single<KinesisFirehoseHandler<AdEventData>>(named("AdEventData")) {
        AdKinesisFirehoseHandler(get(), get(), get(), get())
    }
    single<KinesisFirehoseHandler<NativeEventData>>(named("NativeEventData")) {
        NativeKinesisFirehoseHandler(get(), get(), get(), get())
    }

    single<Carosello> {
        createCarosello(
            AndroidKinesis(
                androidContext(),
                get(named("AdEventData")),
                get(named("NativeEventData")),
            ),
            false,
        ).apply {
            // removeSuffix drops the trailing slash, so a value ending in "api/" is stored ending
            // in "api".
            setBaseUrl("https://api.service.example/api/".removeSuffix("/"))
        }
    }
}

val imcModule = module(createdAtStart = false, imcModuleDeclaration)

val subitoModule = module(createdAtStart = false, SubitoModuleDefinition)
