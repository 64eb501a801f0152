/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.shaders.forward;

import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.shaders.BaseShader;

import io.github.movementspeed.nhglib.graphics.shaders.interfaces.ShaderParams;

/** The PBR shader: subclasses register their uniforms; no program is compiled here. */
public class PBRShader extends BaseShader {
    public static class Params implements ShaderParams {
    }

    protected final Renderable renderable;
    protected final Environment environment;
    protected final ShaderParams params;

    public PBRShader(Renderable renderable, Environment environment, ShaderParams params) {
        this.renderable = renderable;
        this.environment = environment;
        this.params = params;
    }

    @Override
    public void init() {
    }

    @Override
    public int compareTo(Shader other) {
        return 0;
    }

    @Override
    public boolean canRender(Renderable renderable) {
        return true;
    }
}
