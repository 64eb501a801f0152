package com.norleria.imamma

import org.koin.dsl.ModuleDeclaration

/**
 * Registers ResourcesDefinition as a Koin single, so every lookup shares one Resources.
 */
val resourcesModuleDeclaration: ModuleDeclaration = {

  single(definition = ResourcesDefinition)

}
