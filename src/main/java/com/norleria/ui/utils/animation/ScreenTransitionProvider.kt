/*
 * Chooses the slide animations the navigation library plays between screens from the transition
 * type alone. Forward and replace transitions bring the new screen in from the right while the old
 * one leaves to the left. Back transitions mirror this, and any other type gets the library's
 * default. The destination type, screen classes and animation data are ignored.
 */
package com.norleria.ui.utils.animation

import com.norleria.ui.R
import me.aartikov.alligator.DestinationType
import me.aartikov.alligator.Screen
import me.aartikov.alligator.TransitionType
import me.aartikov.alligator.animations.AnimationData
import me.aartikov.alligator.animations.SimpleTransitionAnimation
import me.aartikov.alligator.animations.TransitionAnimation
import me.aartikov.alligator.animations.providers.TransitionAnimationProvider

class ScreenTransitionProvider : TransitionAnimationProvider {
    override fun getAnimation(
        transitionType: TransitionType,
        destinationType: DestinationType,
        screenClassFrom: Class<out Screen>,
        screenClassTo: Class<out Screen>,
        animationData: AnimationData?
    ): TransitionAnimation {
        return when (transitionType) {
            TransitionType.FORWARD, TransitionType.REPLACE -> {
                SimpleTransitionAnimation(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left
                )
            }
            TransitionType.BACK -> {
                SimpleTransitionAnimation(
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
            }
            else -> TransitionAnimation.DEFAULT
        }
    }
}
