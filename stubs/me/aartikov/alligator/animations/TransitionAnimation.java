/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.animations;

import android.app.Activity;

/** Animation of one transition: resource ids for fragment transactions, and what to do after an activity starts or finishes. */
public interface TransitionAnimation {
    /** Leaves the platform's own transition untouched. */
    TransitionAnimation DEFAULT = new TransitionAnimation() {
    };

    default int getEnterAnimation() {
        return 0;
    }

    default int getExitAnimation() {
        return 0;
    }

    default void applyToActivity(Activity activity) {
    }
}
