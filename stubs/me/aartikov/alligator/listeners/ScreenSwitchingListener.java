/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.listeners;

import me.aartikov.alligator.Screen;

public interface ScreenSwitchingListener {
    void onScreenSwitched(Screen screenFrom, Screen screenTo);
}
