package com.norleria.imamma

import org.koin.dsl.module

/**
 * Registers ResourcesDefinition as a Koin single, so every lookup shares one Resources.
 */
val resourcesModule = module {

  single(definition = ResourcesDefinition)

}
