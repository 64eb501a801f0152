/*
 * Carries a contest's ContestInfo fields plus a policy-acceptance flag that the unregistered
 * variant lacks.
 */
package com.norleria.imamma.contest.models.business

/**
 * As a data class, its equality and copy also cover policyAccepted.
 */
data class RegisteredContestInfo(
    override val extractions: List<ContestExtraction>,
    override val prizes: List<ContestPrize>,
    override val guidelines: String,
    override val headerImage: String,
    override val partnerImages: List<String>,
    override val strings: Map<String, String>,

    /*
    Whether user has accepted policy
     */
    val policyAccepted: Boolean,
) : ContestInfo(extractions, prizes, guidelines, headerImage, partnerImages, strings)
