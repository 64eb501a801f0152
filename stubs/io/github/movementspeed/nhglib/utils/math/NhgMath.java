/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.utils.math;

import io.github.movementspeed.nhglib.utils.data.FloatInterval;

public final class NhgMath {
    private NhgMath() {
    }

    /** Maps value linearly from the interval from onto the interval to (from.a gives to.a, from.b gives to.b). */
    public static float normalize(float value, FloatInterval from, FloatInterval to) {
        return to.getA() + (value - from.getA()) * (to.getB() - to.getA()) / (from.getB() - from.getA());
    }
}
