/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.utils.data;

public class Bounds {
    public final float width;
    public final float height;
    public final float depth;

    public Bounds(float width, float height, float depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }
}
