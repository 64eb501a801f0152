/*
 * Sealed choice between a wrapped business child and one add-child entry.
 */
package com.norleria.models.domain.profile

sealed class ProfileFamilyComponent {
    data class Child(val child: com.norleria.imamma.tools.models.business.Child): ProfileFamilyComponent()

    object AddChild: ProfileFamilyComponent()
}
