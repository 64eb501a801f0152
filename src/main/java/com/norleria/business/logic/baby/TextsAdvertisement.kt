/*
 * A minimal BaseAdvertising implementation that carries only the spaceName property.
 */
package com.norleria.business.logic.baby

import com.norleria.imamma.community.models.BaseAdvertising

data class TextsAdvertisement(
    override val spaceName: String
) : BaseAdvertising
