/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.animations;

import android.app.Activity;

/** Plays the given enter and exit animation resources. */
public class SimpleTransitionAnimation implements TransitionAnimation {
    private final int enterAnimation;
    private final int exitAnimation;

    public SimpleTransitionAnimation(int enterAnimation, int exitAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
    }

    @Override
    public int getEnterAnimation() {
        return enterAnimation;
    }

    @Override
    public int getExitAnimation() {
        return exitAnimation;
    }

    @Override
    public void applyToActivity(Activity activity) {
        activity.overridePendingTransition(enterAnimation, exitAnimation);
    }
}
