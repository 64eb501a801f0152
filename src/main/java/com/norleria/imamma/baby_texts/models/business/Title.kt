/*
 * Categories of baby text, matching the four text fields of BabyTexts.
 */
package com.norleria.imamma.baby_texts.models.business

enum class Title {
    Advice,
    Parents,
    Activities,
    Baby,
    ;
}
