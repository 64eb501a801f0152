/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator;

/** A navigation key; the app's screens are Serializable or Parcelable so they travel in bundles and intents. */
public interface Screen {
}
