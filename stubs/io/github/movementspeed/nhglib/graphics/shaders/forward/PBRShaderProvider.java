/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.shaders.forward;

import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.utils.BaseShaderProvider;

public class PBRShaderProvider extends BaseShaderProvider {
    @Override
    protected Shader createShader(Renderable renderable) {
        return createShader(renderable, new PBRShader.Params());
    }

    protected Shader createShader(Renderable renderable, PBRShader.Params config) {
        return new PBRShader(renderable, renderable.environment, config);
    }
}
