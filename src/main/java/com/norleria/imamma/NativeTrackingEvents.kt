/*
 * Names the tracking events for native cards, and each entry maps to a string key built from a
 * shared prefix, with a suffix added for the tool variants.
 */
package com.norleria.imamma

public enum class NativeTrackingEvents {
    CardSecondHand,
    CardContest,
    CardFitness,
    CardPharmap,
    CardBirthingClass,
    CardSecondHandTool,
    CardContestTool,
    CardFitnessTool,
    CardPharmapTool,
    CardBirthingClassTool,
    ;
    /**
     * Each tool key reuses its base card's value, so CardFitnessTool gives card_fitness plus
     * _tool, which is card_fitness_tool.
     */
    val value: String
        get() = when(this) {
            CardSecondHand -> cardPrefix + "secondhand"
            CardContest -> cardPrefix + "contest"
            CardFitness -> cardPrefix + "fitness"
            CardPharmap -> cardPrefix + "pharmap"
            CardBirthingClass -> cardPrefix + "birthingclass"
            CardSecondHandTool -> "${CardSecondHand.value}$toolSuffix"
            CardContestTool -> "${CardContest.value}$toolSuffix"
            CardFitnessTool -> "${CardFitness.value}$toolSuffix"
            CardPharmapTool -> "${CardPharmap.value}$toolSuffix"
            CardBirthingClassTool -> "${CardBirthingClass.value}$toolSuffix"
        }

    /**
     * These are instance properties of every entry and are set at construction, before any value
     * getter can read them.
     */
    private val cardPrefix = "card_"
    private val toolSuffix = "_tool"
}
