/* Helper missing from the served Koin 3.1.2 (org.koin.android.ext.android): the default scope read as a property, as the app reads it. */
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.scope.Scope

val ComponentCallbacks.defaultScope: Scope
    get() = getDefaultScope()
