/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator;

import android.app.Activity;

public interface NavigationContextBinder {
    void bind(NavigationContext navigationContext);

    /** Unbinds the context only if it belongs to this activity. */
    void unbind(Activity activity);
}
