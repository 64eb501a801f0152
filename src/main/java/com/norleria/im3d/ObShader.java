/*
 * PBR shader that also feeds the u_environmentIntensity uniform from each renderable's
 * EnvironmentIntensityAttribute.
 */
package com.norleria.im3d;

import com.badlogic.gdx.graphics.g3d.Attributes;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.shaders.BaseShader;

import io.github.movementspeed.nhglib.graphics.shaders.forward.PBRShader;
import io.github.movementspeed.nhglib.graphics.shaders.interfaces.ShaderParams;

public class ObShader extends PBRShader {
    public ObShader(Renderable renderable, Environment environment, ShaderParams params) {
        super(renderable, environment, params);

        // A LocalSetter runs for each renderable, so the value can differ per object.
        register("u_environmentIntensity", new LocalSetter() {
            @Override
            public void set(BaseShader shader, int inputID, Renderable renderable, Attributes attributes) {
                EnvironmentIntensityAttribute attribute = (EnvironmentIntensityAttribute) attributes.get(EnvironmentIntensityAttribute.Type);
                // Without the attribute the uniform is set to 1, so every renderable gets a value
                // even when none was attached.
                float value = attribute != null ? attribute.environmentIntensity : 1;
                shader.set(inputID, value);
            }
        });
    }
}
