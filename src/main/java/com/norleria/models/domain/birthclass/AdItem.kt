/*
 * Module-list entry that carries only a space name string and no module data.
 */
package com.norleria.models.domain.birthclass

class AdItem(val spaceName: String) : ModuleElement()
