/*
 * Carries the same contest fields as its registered counterpart, but without a policy-acceptance
 * flag.
 */
package com.norleria.imamma.contest.models.business

/**
 * Each override is also passed on to the ContestInfo constructor.
 */
data class UnregisteredContestInfo(
    override val extractions: List<ContestExtraction>,
    override val prizes: List<ContestPrize>,
    override val guidelines: String,
    override val headerImage: String,
    override val partnerImages: List<String>,
    override val strings: Map<String, String>,
) : ContestInfo(extractions, prizes, guidelines, headerImage, partnerImages, strings)
