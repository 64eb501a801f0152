/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator;

/** A value a screen hands back to the screen below it when it closes. */
public interface ScreenResult {
}
