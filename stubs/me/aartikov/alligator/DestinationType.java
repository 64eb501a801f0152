/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator;

public enum DestinationType {
    ACTIVITY, FRAGMENT
}
