/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.core.ecs.components.scenes;

import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.math.Vector3;

/** The scene node of an entity; with apply true the node's transforms are recalculated at once. */
public class NodeComponent {
    public final Node node = new Node();

    public Vector3 getTranslation() {
        return node.translation;
    }

    public void setTranslation(Vector3 translation, boolean apply) {
        setTranslation(translation.x, translation.y, translation.z, apply);
    }

    public void setTranslation(float x, float y, float z, boolean apply) {
        node.translation.set(x, y, z);
        if (apply) node.calculateTransforms(true);
    }

    /** Euler angles in degrees, about x, y and z. */
    public void setRotation(Vector3 degrees, boolean apply) {
        node.rotation.setEulerAngles(degrees.y, degrees.x, degrees.z);
        if (apply) node.calculateTransforms(true);
    }

    public void setScale(float x, float y, float z, boolean apply) {
        node.scale.set(x, y, z);
        if (apply) node.calculateTransforms(true);
    }
}
