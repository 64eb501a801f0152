/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.converters;

import android.content.Intent;

import me.aartikov.alligator.Screen;

/** A converter that only builds intents: the screen cannot be read back from them. */
public abstract class OneWayIntentConverter<S extends Screen> implements IntentConverter<S> {
    @Override
    public S getScreen(Intent intent) {
        return null;
    }
}
