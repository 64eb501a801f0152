/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.shaders.attributes;

import com.badlogic.gdx.graphics.g3d.Attribute;

public class GammaCorrectionAttribute extends Attribute {
    public static final long Type = register("gammaCorrection");
    public final boolean gammaCorrection;

    public GammaCorrectionAttribute(boolean gammaCorrection) {
        super(Type);
        this.gammaCorrection = gammaCorrection;
    }

    @Override
    public Attribute copy() {
        return new GammaCorrectionAttribute(gammaCorrection);
    }

    @Override
    public int compareTo(Attribute o) {
        return type != o.type ? Long.compare(type, o.type)
                : Boolean.compare(gammaCorrection, ((GammaCorrectionAttribute) o).gammaCorrection);
    }
}
