/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.converters;

import android.content.Context;
import android.content.Intent;

import me.aartikov.alligator.Screen;

/** Builds the intent that opens an activity screen, and reads the screen back from it. */
public interface IntentConverter<S extends Screen> {
    Intent createIntent(Context context, S screen);

    /** The screen the intent carries, or null if it cannot be read back. */
    S getScreen(Intent intent);
}
