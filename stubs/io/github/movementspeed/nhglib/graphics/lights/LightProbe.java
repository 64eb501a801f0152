/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.lights;

import com.badlogic.gdx.graphics.Cubemap;
import com.badlogic.gdx.graphics.Texture;

/** Image-based lighting maps baked from an environment texture; baking needs the renderer, which this stand-in lacks. */
public class LightProbe {
    private Cubemap irradiance;
    private Cubemap prefilter;
    private Texture brdf;

    public void build(Texture environment, float environmentWidth, float environmentHeight,
                      float irradianceWidth, float irradianceHeight, float prefilterWidth, float prefilterHeight,
                      float brdfWidth, float brdfHeight) {
        throw new IllegalStateException("No renderer: light probes cannot be baked");
    }

    public Cubemap getIrradiance() {
        return irradiance;
    }

    public Cubemap getPrefilter() {
        return prefilter;
    }

    public Texture getBrdf() {
        return brdf;
    }
}
