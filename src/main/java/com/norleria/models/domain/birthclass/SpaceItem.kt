/*
 * Data-free singleton module-list entry; every occurrence is the same instance.
 */
package com.norleria.models.domain.birthclass

object SpaceItem : ModuleElement()
