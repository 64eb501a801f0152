/*
 * Provides the shared base for ad repositories. It connects the commons repository to an
 * ad-specific error processor and fixes its session hooks. Each concrete subclass inherits one
 * AdErrorProcessor, built when the repository is constructed. The authentication, registration and
 * token overrides return constants, so nothing in an ad repository varies with user state.
 */
package com.norleria.ads.repositories

import com.norleria.ads.network.errors.AdErrorProcessor
import com.norleria.commons.repository.AbsRepository

/**
 * Abstract repository class for handling Ads related operations.
 * Extends the Abstract Repository from the commons library.
 * @property errorProcessor An instance of AdErrorProcessor to handle any errors.
 */
abstract class AbsAdsRepository : AbsRepository() {

    /**
     * An instance of AdErrorProcessor used for processing any errors during operations.
     */
    private val adErrorProcessor = AdErrorProcessor()

    /**
     * Overrides the errorProcessor property of the Abstract Repository class.
     *
     * @return AdErrorProcessor An instance of AdErrorProcessor to handle any errors.
     */
    override val errorProcessor: AdErrorProcessor get() {
        // Each repository object holds one processor, so every call returns that same instance
        // rather than a new one.
        return adErrorProcessor
    }

    /**
     * Overrides the authenticated function from the Abstract Repository class.
     * The ads repository never has an authenticated user.
     *
     * @return Boolean Always false.
     */
    override fun authenticated(): Boolean {
        return false
    }

    /**
     * Overrides the registered function from the Abstract Repository class.
     * The ads repository never has a registered user.
     *
     * @return Boolean Always false.
     */
    override fun registered(): Boolean {
        return false
    }

    /**
     * Overrides the token function from the Abstract Repository class.
     * The ads repository uses no user token.
     *
     * @return String Always an empty string.
     */
    override fun token(): String {
        return ""
    }
}
