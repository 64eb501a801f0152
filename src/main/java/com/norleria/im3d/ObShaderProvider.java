/*
 * Shader provider that makes every PBR shader an ObShader, built from the renderable's own
 * environment and the given shader parameters.
 */
package com.norleria.im3d;

import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;

import io.github.movementspeed.nhglib.graphics.shaders.forward.PBRShader;
import io.github.movementspeed.nhglib.graphics.shaders.forward.PBRShaderProvider;

public class ObShaderProvider extends PBRShaderProvider {
    @Override
    protected Shader createShader(Renderable renderable, PBRShader.Params config) {
        return new ObShader(renderable, renderable.environment, config);
    }
}
