/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.core.ecs.components.graphics;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import io.github.movementspeed.nhglib.graphics.utils.PBRMaterial;

/** A model instance of an entity, with its PBR materials and, for animated models, an animation controller. */
public class ModelComponent {
    public final Array<PBRMaterial> pbrMaterials = new Array<>();
    public ModelInstance model;
    public AnimationController animationController;

    public void buildWithModel(Model model) {
        this.model = new ModelInstance(model);
        animationController = model.animations.size > 0 ? new AnimationController(this.model) : null;
    }

    public void buildWithModel(Vector3 scale, Model model) {
        buildWithModel(model);
        this.model.transform.scale(scale.x, scale.y, scale.z);
    }

    /** Replaces the instance's material at this index. */
    public void setPBRMaterial(int index, PBRMaterial material) {
        model.materials.set(index, material);
    }
}
