/* Stand-in for the alligator navigation library (me.aartikov.alligator), written from the app's calls. */
package me.aartikov.alligator.animations;

/** Extra data a caller may pass to an animation provider. */
public interface AnimationData {
}
