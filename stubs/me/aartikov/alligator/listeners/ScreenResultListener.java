/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.listeners;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResult;

public interface ScreenResultListener {
    /** Called with the class of the screen that closed and the result it gave (never null). */
    void onScreenResult(Class<? extends Screen> screenClass, ScreenResult result);
}
