/*
 * Wraps an Unleash client behind FeatureFlags, answering each flag query from the client once
 * initialize has built it and from the flag's own default before then. initialize builds the
 * client on the IO dispatcher with a FeatureFlagsSubscriber, which copies every fetched toggle
 * list into fetchedFlags through buildFetchedFlags. The subscriber also fires the stored callback
 * when the client is ready or fails. Each evaluation uses the signed-in user's id, or else a
 * random id kept in preferences.
 */
package com.norleria.business.unleash

import com.norleria.abba.feature_flags.FeatureFlags
import com.norleria.abba.feature_flags.models.Constraint
import com.norleria.abba.feature_flags.models.Feature
import com.norleria.abba.feature_flags.models.FeatureFlag
import com.norleria.abba.feature_flags.models.Operator
import com.norleria.abba.feature_flags.models.Strategy
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.core.utils.logging.Logger
import com.norleria.data.UserRepository
import com.silvercar.unleash.DefaultUnleash
import com.silvercar.unleash.FeatureToggle
import com.silvercar.unleash.UnleashContext
import com.silvercar.unleash.unleashContext
import com.silvercar.unleash.util.unleashConfig
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * An Unleash-based implementation of the [FeatureFlags] interface.
 */
@Suppress("TooManyFunctions")
class FeatureFlagsImpl(
    var logger: Logger? = null
) : FeatureFlags, KoinComponent {

    /**
     * Stays null until the coroutine in initialize assigns it, and active falls back to defaults
     * while it is null.
     */
    private var instance: DefaultUnleash? = null
    private val userRepository: UserRepository by inject()
    private val preferences: Preferences by inject()
    @Volatile
    private var fetchedFlags: ArrayList<Feature> = arrayListOf()

    /**
     * Rebuilt on every access, so a user signing in or out changes the id used by the next
     * evaluation without re-creating the client.
     */
    private val unleashContext: UnleashContext
        get() = unleashContext {
            userId(userRepository.user?.id?.toString() ?: retrieveFakeUserId())
        }.build()

    override fun active(flag: FeatureFlag): Boolean = active(flag.flagName, flag.flagDefault)

    /**
     * Yields flagDefault both before the client exists and as the client's own fallback for the
     * name.
     */
    override fun active(flagName: String, flagDefault: Boolean): Boolean =
        instance?.isEnabled(flagName, unleashContext, flagDefault) ?: flagDefault

    override fun allFeatures(): List<Feature> {
        return fetchedFlags
    }

    @SuppressWarnings("MagicNumber")
    override fun initialize(callback: ((FeatureFlags) -> Unit)?) {
        // Stores the callback and assigns the client from Main, and moves only the client's
        // construction to IO.
        CoroutineScope(Dispatchers.Main).launch {
            // Set before the client exists, so the subscriber already holds the callback when
            // readiness or an error is reported.
            subscriber.completion = callback

            instance = withContext(Dispatchers.IO) {
                DefaultUnleash(
                    config = unleashConfig {
                        appName("imamma")
                        instanceId("YOUR_UNLEASH_INSTANCE_ID")
                        unleashAPI("https://gitlab.com/api/v4/feature_flags/unleash/YOUR_PROJECT_ID")
                        environment("store")
                        // FETCH_TOGGLES_INTERVAL is 3600, one hour in the library's seconds.
                        fetchTogglesInterval(FeatureFlags.FETCH_TOGGLES_INTERVAL)
                        subscriber(subscriber)
                    }.build()
                )
            }
        }
    }

    private val subscriber = FeatureFlagsSubscriber(this)

    /**
     * Builds a new list and replaces the old one rather than merging, so allFeatures shows only the latest
     * fetch.
     */
    internal fun buildFetchedFlags(toggles: List<FeatureToggle>) {
        val newFlags = arrayListOf<Feature>()
        toggles.forEach { toggle ->
            val flagStrategies = arrayListOf<Strategy>()
            toggle.strategies.forEach { strategy ->
                val flagConstraints = arrayListOf<Constraint>()
                // A strategy with null constraints still gets an empty constraint list.
                strategy.constraints?.forEach { constraint ->
                    flagConstraints.add(
                        Constraint(
                            constraint.contextName,
                            Operator.valueOf(constraint.operator.name),
                            constraint.values
                        )
                    )
                }
                flagStrategies.add(Strategy(strategy.name, flagConstraints))
            }
            newFlags.add(Feature(toggle.name, toggle.isEnabled, flagStrategies))
        }
        fetchedFlags = newFlags
    }

    /**
     * An empty stored value counts as missing, so the new random id is created once and stored,
     * and later calls read it back.
     */
    private fun retrieveFakeUserId(): String {
        val userId = preferences.get(PREFERENCES_FAKEID_KEY, "")
        return userId.ifEmpty {
            val newUserId = UUID.randomUUID().toString()
            preferences.put(PREFERENCES_FAKEID_KEY, newUserId)
            newUserId
        }
    }

    private companion object {
        @Deprecated("")
        const val PREFERENCES_FAKEID_KEY = "unleash_fake_userid"
    }
}
