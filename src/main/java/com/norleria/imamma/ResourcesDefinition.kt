/*
 * Koin definition that returns the Resources of the Android context registered with Koin;
 * androidContext() throws if none was supplied at startup.
 */
package com.norleria.imamma

import android.content.res.Resources
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResourcesDefinition : (Scope, ParametersHolder) -> Resources {

  override fun invoke(scope: Scope, params: ParametersHolder): Resources {

    return scope.androidContext().resources

  }
}
