/*
 * Gives SetupRepositoriesTask a lazily resolved EventBus from Koin.
 */
package com.norleria.business.tasks

import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

@PublishedApi
internal val SetupRepositoriesTask.eventBus: Lazy<EventBus>
    get() = lazy(KoinPlatformTools.defaultLazyMode()) {
        // A task that is a KoinScopeComponent uses its own scope; any other task gets the EventBus
        // from the root scope.
        if (this is KoinScopeComponent) scope.get<EventBus>() else getKoin().scopeRegistry.rootScope.get<EventBus>()
    }
