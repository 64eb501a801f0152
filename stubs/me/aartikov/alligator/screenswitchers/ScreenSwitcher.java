/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.screenswitchers;

import me.aartikov.alligator.Screen;
import me.aartikov.alligator.exceptions.NavigationException;

/** Switches between screens that each keep their own state, like the tabs of a bottom bar. */
public interface ScreenSwitcher {
    /** The screen shown now, or null. */
    Screen getCurrentScreen();

    void switchTo(Screen screen) throws NavigationException;
}
