/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.animations.providers;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.animations.AnimationData;
import me.aartikov.alligator.animations.TransitionAnimation;

public interface ScreenSwitchingAnimationProvider {
    TransitionAnimation getAnimation(Class<? extends Screen> screenClassFrom, Class<? extends Screen> screenClassTo,
                                     AnimationData animationData);
}
