/*
 * Sealed base for contest data that subclasses can override: extractions, prizes, optional
 * guidelines and images, and a string map.
 */
package com.norleria.imamma.contest.models.business

sealed class ContestInfo(
    open val extractions: List<ContestExtraction>,
    open val prizes: List<ContestPrize>,
    open val guidelines: String?,
    open val headerImage: String?,
    open val partnerImages: List<String>?,
    open val strings: Map<String, String>,
)
