/*
 * Holds one scene's settings read from a parsed JSON object. These are five assets (a model and
 * four textures) whose files sit beside the JSON, PBR material values, lighting intensity, camera
 * lens and zoom values, and camera and model orientations. ObSceneLoader builds it. The getters
 * hand out the stored objects themselves, so changing a returned Vector3 changes the scene.
 */
package com.norleria.im3d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.JsonValue;

import io.github.movementspeed.nhglib.assets.Asset;

public class ObScene {
    private Asset model;
    private Asset albedo;
    private Asset normal;
    private Asset environment;
    private Asset background;

    private float metalness;
    private float roughness;

    private float lightingEnvironmentIntensity;

    private float fStop;
    private float focalDistance;
    private float zoomFactor;

    private Vector3 lookAt;
    private Vector3 cameraRotation;
    private Vector3 modelRotation;

    /**
     * path is the folder holding the scene file, and each file name from the JSON is appended
     * after a slash, so path "scenes" and model "fetus.g3db" give "scenes/fetus.g3db". Every key
     * is read with getString or getFloat without a default, so a missing key makes libGDX throw.
     */
    public ObScene(String path, JsonValue json) {
        String model = path + "/" + json.getString("model");
        String diffuse = path + "/" + json.getString("diffuse");
        String normal = path + "/" + json.getString("normal");
        String lightingEnvironment = path + "/" + json.getString("lightingEnvironment");
        String background = path + "/" + json.getString("background");

        // The asset ids are fixed strings, so two ObScene objects produce Assets with the same
        // ids.
        this.model = new Asset("fetusModel", model, Model.class);
        this.albedo = new Asset("fetusAlbedo", diffuse, Texture.class);
        this.normal = new Asset("fetusNormal", normal, Texture.class);
        this.environment = new Asset("environment", lightingEnvironment, Texture.class);
        this.background = new Asset("background", background, Texture.class);

        metalness = json.getFloat("metalness");
        roughness = json.getFloat("roughness");
        lightingEnvironmentIntensity = json.getFloat("lightingEnvironmentIntensity");
        fStop = json.getFloat("fStop");
        focalDistance = json.getFloat("focalDistance");
        zoomFactor = json.getFloat("sceneZoomFactor");

        float lookAtX = json.getFloat("cameraLookAtX");
        float lookAtY = json.getFloat("cameraLookAtY");
        float lookAtZ = json.getFloat("cameraLookAtZ");

        // lookAt keeps the JSON values unchanged, unlike the two rotation vectors below.
        lookAt = new Vector3(lookAtX, lookAtY, lookAtZ);

        float cameraRotationX = json.getFloat("cameraEulerAnglesX");
        float cameraRotationY = json.getFloat("cameraEulerAnglesY");
        float cameraRotationZ = json.getFloat("cameraEulerAnglesZ");

        // The JSON Euler angles are treated as radians and stored in degrees, so 1.5708 becomes
        // about 90.
        cameraRotation = new Vector3(cameraRotationX * MathUtils.radiansToDegrees,
                cameraRotationY * MathUtils.radiansToDegrees,
                cameraRotationZ * MathUtils.radiansToDegrees);

        float modelXRotation = json.getFloat("modelXRotation");
        float modelYRotation = json.getFloat("modelYRotation");
        float modelZRotation = json.getFloat("modelZRotation");

        // Model rotation uses the same radian-to-degree conversion as the camera angles.
        modelRotation = new Vector3(modelXRotation * MathUtils.radiansToDegrees,
                modelYRotation * MathUtils.radiansToDegrees,
                modelZRotation * MathUtils.radiansToDegrees);
    }

    public float getMetalness() {
        return metalness;
    }

    public float getRoughness() {
        return roughness;
    }

    public float getLightingEnvironmentIntensity() {
        return lightingEnvironmentIntensity;
    }

    public float getfStop() {
        return fStop;
    }

    public float getFocalDistance() {
        return focalDistance;
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

    public Vector3 getLookAt() {
        return lookAt;
    }

    public Vector3 getCameraRotation() {
        return cameraRotation;
    }

    public Vector3 getModelRotation() {
        return modelRotation;
    }

    public Asset getModel() {
        return model;
    }

    public Asset getAlbedo() {
        return albedo;
    }

    public Asset getNormal() {
        return normal;
    }

    public Asset getEnvironment() {
        return environment;
    }

    public Asset getBackground() {
        return background;
    }
}
