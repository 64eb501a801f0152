/*
 * Module-list entry that wraps a single parsed Module.
 */
package com.norleria.models.domain.birthclass

class ModuleItem(val module: Module) : ModuleElement()
