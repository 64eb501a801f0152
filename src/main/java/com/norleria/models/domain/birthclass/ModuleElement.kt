/*
 * Sealed root of module-list entries, so a when over its subclasses can be exhaustive.
 */
package com.norleria.models.domain.birthclass

sealed class ModuleElement
