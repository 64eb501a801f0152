/*
 * Registers one LocalNotificationsManager, created on first injection and reused afterwards.
 */
package com.norleria.imamma

import com.norleria.imamma.notifications.LocalNotificationsManager
import org.koin.dsl.ModuleDeclaration

val notificationsModuleDeclaration: ModuleDeclaration = {
    single {
        LocalNotificationsManager()
    }
}
