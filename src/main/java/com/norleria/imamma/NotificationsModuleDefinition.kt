/*
 * Registers one LocalNotificationsManager, created on first injection and reused afterwards.
 */
package com.norleria.imamma

import com.norleria.imamma.notifications.LocalNotificationsManager
import org.koin.core.module.Module
import org.koin.dsl.module

val notificationsModule: Module = module {
    single {
        LocalNotificationsManager()
    }
}
