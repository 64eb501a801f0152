/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.animations.providers;

import me.aartikov.alligator.DestinationType;
import me.aartikov.alligator.Screen;
import me.aartikov.alligator.TransitionType;
import me.aartikov.alligator.animations.AnimationData;
import me.aartikov.alligator.animations.TransitionAnimation;

public interface TransitionAnimationProvider {
    TransitionAnimation getAnimation(TransitionType transitionType, DestinationType destinationType,
                                     Class<? extends Screen> screenClassFrom, Class<? extends Screen> screenClassTo,
                                     AnimationData animationData);
}
