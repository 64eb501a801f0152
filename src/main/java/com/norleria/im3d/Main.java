/*
 * Drives a 3D viewer whose setup is a chain of loading messages: onInitialized queues the base
 * scene and sounds and sets up input, lights and the render pass; the loaded scene triggers
 * sceneLoaded, which queues two textures; that package triggers loadObScene, and the ObScene it
 * reads drives obSceneLoaded, which sets the zoom range, look-at point and camera, then queues and
 * assembles the model, materials, image-based lighting and background sphere. onInput turns drag
 * and pinch gestures into dragVector and zoom, which onUpdate applies each frame together with
 * one-time node hiding and pending screenshots. In benchmark mode a running frame-rate figure is
 * reported as pass or fail ten seconds after start.
 */
package com.norleria.im3d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;

import io.github.movementspeed.nhglib.Nhg;
import io.github.movementspeed.nhglib.assets.Asset;
import io.github.movementspeed.nhglib.assets.AssetPackage;
import io.github.movementspeed.nhglib.assets.Assets;
import io.github.movementspeed.nhglib.core.ecs.components.graphics.CameraComponent;
import io.github.movementspeed.nhglib.core.ecs.components.graphics.ModelComponent;
import io.github.movementspeed.nhglib.core.ecs.components.scenes.NodeComponent;
import io.github.movementspeed.nhglib.core.ecs.systems.impl.InputSystem;
import io.github.movementspeed.nhglib.core.ecs.systems.impl.RenderingSystem;
import io.github.movementspeed.nhglib.core.entry.NhgEntry;
import io.github.movementspeed.nhglib.core.messaging.Message;
import io.github.movementspeed.nhglib.enums.OpenGLVersion;
import io.github.movementspeed.nhglib.graphics.lights.LightProbe;
import io.github.movementspeed.nhglib.graphics.lights.NhgLight;
import io.github.movementspeed.nhglib.graphics.lights.NhgLightsAttribute;
import io.github.movementspeed.nhglib.graphics.scenes.Scene;
import io.github.movementspeed.nhglib.graphics.shaders.attributes.AmbientLightingAttribute;
import io.github.movementspeed.nhglib.graphics.shaders.attributes.GammaCorrectionAttribute;
import io.github.movementspeed.nhglib.graphics.shaders.attributes.IBLAttribute;
import io.github.movementspeed.nhglib.graphics.shaders.attributes.PBRTextureAttribute;
import io.github.movementspeed.nhglib.graphics.shaders.particles.ParticleShader;
import io.github.movementspeed.nhglib.graphics.utils.PBRMaterial;
import io.github.movementspeed.nhglib.graphics.worlds.NhgWorld;
import io.github.movementspeed.nhglib.graphics.worlds.strategies.impl.DefaultWorldStrategy;
import io.github.movementspeed.nhglib.input.interfaces.InputListener;
import io.github.movementspeed.nhglib.input.models.base.NhgInput;
import io.github.movementspeed.nhglib.utils.data.Bounds;
import io.github.movementspeed.nhglib.utils.data.Bundle;
import io.github.movementspeed.nhglib.utils.data.FloatInterval;
import io.github.movementspeed.nhglib.utils.math.NhgMath;
import io.reactivex.functions.Consumer;

/**
 * Registers itself as an input listener in onInitialized, so gestures arrive through onInput.
 */
public class Main extends NhgEntry implements InputListener {
    //region Fields
    public static boolean test = false;

    private boolean renderMultipleLights;
    private boolean playHeartbeat;
    private boolean embedded;
    private boolean benchmarkMode;

    private Environment environment;

    private NhgWorld world;
    private Scene scene;
    private ObScene obScene;
    private CameraComponent cameraComponent;
    private ModelComponent fetusModelComponent;
    private NodeComponent cameraNode;
    private NodeComponent lookAtNode;

    /**
     * Accumulates all drag deltas since start; onUpdate adds it to the ObScene camera rotation
     * every frame, using rotationVector as scratch.
     */
    private Vector3 dragVector;
    private Vector3 rotationVector;
    /**
     * Zoom value captured at the start of a pinch; each later pinch event scales it by the gesture
     * ratio.
     */
    private float initialZ;
    private float minZoom;
    private float maxZoom;
    /**
     * zoom is the target set by gestures, actualZoom the smoothed value onUpdate eases toward it
     * and clamps to the minZoom..maxZoom range.
     */
    private float zoom;
    private float actualZoom;
    private Vector3 zoomVector;

    /**
     * zooming stays true while pinch events keep arriving; every event cancels zoomTask and
     * reschedules it, so it only fires 0.2 s after the last one and ends the gesture.
     */
    private Timer zoomTimer;
    private Task zoomTask;
    private boolean zooming;

    /**
     * minZoom and maxZoom are still 0 when this initializer runs, so both ends are only filled in
     * by obSceneLoaded; until then onUpdate skips the field-of-view mapping because cameraNode is
     * null.
     */
    private FloatInterval fromZoom = new FloatInterval(minZoom, maxZoom);
    private FloatInterval toFov = new FloatInterval(27, 107);
    /**
     * Runs from 1 down to 0, the reverse direction of fromZoom, for mapping camera distance onto
     * heartbeat volume.
     */
    private FloatInterval toVolume = new FloatInterval(1, 0);

    private boolean screenshotMode;
    private String screenshotFilename;

    private String jsonPath;
    private ObCallback obCallback;

    private Music heartbeat;
    private Music backgroundSound;

    private Benchmark benchmark;
    private Task benchmarkTask;
    private Timer benchmarkTimer;
    /**
     * Not a true mean: each frame it becomes (previous + current fps) / 2 in integer arithmetic,
     * so recent frames dominate, e.g. 20 then 40 gives 30.
     */
    private int averageFps;
    //endregion

    public Main(String jsonPath,
                boolean playHeartbeat,
                boolean renderMultipleLights,
                boolean embedded,
                ObCallback obCallback,
                Benchmark benchmark) {
        this.jsonPath = jsonPath;
        this.obCallback = obCallback;
        this.playHeartbeat = playHeartbeat;
        this.renderMultipleLights = renderMultipleLights;
        this.embedded = embedded;

        // A non-null benchmark is what switches benchmark mode on; with null, benchmark and its
        // timer are never created.
        if (benchmark != null) {
            this.benchmarkMode = true;
            this.benchmark = benchmark;
        } else {
            this.benchmarkMode = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Nhg.debugLogs = true;
        Nhg.debugFpsLogs = false;

        dragVector = new Vector3();
        rotationVector = new Vector3();
        zoomVector = new Vector3();

        // zoomTask only clears the gesture flag; the timer exists so the flag can be cleared after
        // a quiet period.
        zoomTimer = new Timer();
        zoomTask = new Task() {
            @Override
            public void run() {
                zooming = false;
            }
        };

        // The result is judged once, 10 seconds after start: it passes when the running fps figure
        // is at least 27.
        if (benchmarkMode) {
            benchmarkTimer = new Timer();
            benchmarkTask = new Task() {
                @Override
                public void run() {
                    benchmark.onBenchmarkCompleted(averageFps >= 27);
                }
            };

            benchmarkTimer.scheduleTask(benchmarkTask, 10);
        }
    }

    @Override
    public void onInitialized() {
        super.onInitialized();

        world = new NhgWorld(
                nhg.messaging,
                nhg.entities,
                nhg.assets,
                new DefaultWorldStrategy(),
                new Bounds(2, 2, 2));

        // ObScene files can be read by both the default asset manager and the "local" one, which
        // resolves paths against local storage; loadObScene picks between them by the test flag.
        nhg.assets.assetManager.setLoader(
                ObScene.class,
                new ObSceneLoader(
                        nhg.assets.assetManager
                                .getFileHandleResolver()));

        AssetManager localManager = nhg.assets.addAssetManager("local", new LocalFileHandleResolver());
        localManager.setLoader(
                        ObScene.class,
                        new ObSceneLoader(
                                localManager
                                        .getFileHandleResolver()));

        // Embedded mode uses its own base scene file and never queues the background sound, and
        // every later use of backgroundSound is likewise guarded by !embedded.
        if(embedded)
            nhg.assets.queueAsset(new Asset("baseScene", "scenes/fetus_embedded.json", Scene.class));
        else
            nhg.assets.queueAsset(new Asset("baseScene", "scenes/fetus.json", Scene.class));

        if(playHeartbeat)
            nhg.assets.queueAsset(new Asset("heartbeat", "sfx/Fetus_Hearbeat-VORBIS-Codec.ogg", Music.class));

        if(!embedded)
            nhg.assets.queueAsset(new Asset("backgroundSound", "sfx/UnderwaterMvs.ogg", Music.class));

        ParticleShader.particleMode = ParticleShader.ParticleMode.ADDITIVE;

        InputSystem inputSystem = nhg.entities.getEntitySystem(InputSystem.class);
        inputSystem.loadMapping("input/input.json");
        // Only the "fetus" input context is active, so inputs from "overlayMenu" are not
        // delivered.
        inputSystem.setEnableContext("fetus", true);
        inputSystem.setEnableContext("overlayMenu", false);
        inputSystem.addInputListener(this);

        RenderingSystem renderingSystem = nhg.entities.getEntitySystem(RenderingSystem.class);
        // Clears to fully transparent black, which is why screenshots force alpha to opaque before
        // saving.
        renderingSystem.setClearColor(Color.valueOf("#00000000"));
        environment = renderingSystem.getEnvironment();

        GammaCorrectionAttribute gammaAttribute = new GammaCorrectionAttribute(true);
        environment.set(gammaAttribute);

        NhgLightsAttribute lightsAttribute = new NhgLightsAttribute();

        // The optional warm light is added before the always-present cool one; each direction is
        // negated after being set, so the light points opposite the written vector.
        if(renderMultipleLights) {
            NhgLight light = NhgLight.directional(8, Color.valueOf("#f2f0d0"));
            light.direction.set(-0.9f, 0.75f, 0.646091f);
            light.direction.scl(-1);
            lightsAttribute.lights.add(light);
        }

        NhgLight light = NhgLight.directional(10, Color.valueOf("#c5e4f9"));
        light.direction.set(-0.400000f, 0.669131f, -0.710673f);
        light.direction.scl(-1);
        lightsAttribute.lights.add(light);

        environment.set(lightsAttribute);

        AmbientLightingAttribute ambientAttribute = new AmbientLightingAttribute(1);
        environment.set(ambientAttribute);

        // Pass 0 is replaced by ObRenderPass.
        renderingSystem.setRenderPass(0, new ObRenderPass());

        // One subscription covers both the scene-loaded event and each loaded asset; the asset
        // alias decides what to store.
        nhg.messaging
                .get("nhg_event_asset_loaded", "nhg_event_scene_loaded")
                .subscribe(new Consumer<Message>() {
            @Override
            public void accept(Message message) {
                if (message.is("nhg_event_scene_loaded"))
                    sceneLoaded();
                else if (message.is("nhg_event_asset_loaded")) {
                    Asset asset = (Asset) message.data.get("nhg_asset");

                    // Loading the base scene into the world fires nhg_event_scene_loaded, which
                    // continues setup in sceneLoaded.
                    if (asset.is("baseScene")) {
                        scene = nhg.assets.get(asset);
                        world.loadScene(scene);
                    } else if (asset.is("heartbeat")) {
                        if (playHeartbeat)
                            heartbeat = nhg.assets.get(asset);
                    } else if (asset.is("backgroundSound")) {
                        backgroundSound = nhg.assets.get(asset);
                    }
                }
            }
        });
    }

    @Override
    public void onUpdate(float delta) {
        // Without OpenGL ES 3 the benchmark fails at once and the app pauses and disposes itself.
        if(!Gdx.graphics.isGL30Available() && benchmarkMode) {
            if (benchmarkTask != null) {
                benchmarkTimer.clear();
                benchmarkTask = null;
                pause();
                benchmark.onBenchmarkCompleted(false);
                dispose();
            }
            return;
        }

        super.onUpdate(delta);

        if(benchmarkMode) {
            // Frames per second are folded in every frame until the benchmark task reads the
            // value.
            averageFps += Gdx.graphics.getFramesPerSecond();
            averageFps /= 2;
        }

        // lookAtNode is set only by obSceneLoaded, so rotation starts after the ObScene is loaded;
        // the rotation is always the ObScene base rotation plus the total drag.
        if (lookAtNode != null) {
            rotationVector.set(dragVector)
                    .add(obScene.getCameraRotation());
            lookAtNode.setRotation(rotationVector, true);
        }

        if (cameraNode != null) {
            // Eases 20% of the remaining distance per frame, e.g. actualZoom 10 toward zoom 20
            // gives 12, then 13.6; clamping keeps it within the range set by obSceneLoaded.
            actualZoom = MathUtils.lerp(actualZoom, zoom, 0.2f);
            actualZoom = MathUtils.clamp(actualZoom, minZoom, maxZoom);
            ((PerspectiveCamera) cameraComponent.camera).fieldOfView = NhgMath.normalize(
                    actualZoom,
                    fromZoom,
                    toFov);
        }

        // Runs until the model exists and has a node named Bone011, then scales it to zero to hide
        // it; nulling the field makes this happen only once.
        if (fetusModelComponent != null && fetusModelComponent.model != null) {
            Node node = fetusModelComponent.model.getNode("Bone011");
            if (node != null) {
                node.scale.set(0, 0, 0);
                fetusModelComponent = null;
            }
        }

        world.update();

        // Screenshots are taken inside the update loop rather than by the caller of
        // takeScreenshot, and the flag is cleared first so one request saves exactly one file.
        if (screenshotMode) {
            screenshotMode = false;
            saveScreenshotInternal(
                    getScreenPixmapInternal(
                            Gdx.graphics.getBackBufferWidth(),
                            Gdx.graphics.getBackBufferHeight()));
        }
    }

    @Override
    public void onInput(NhgInput input) {
        switch (input.getAction()) {
            case DOWN: {
                // exit shuts the engine down through a message; screenshot names the file with the
                // current time in milliseconds.
                if (input.is("exit"))
                    nhg.messaging.send(new Message("nhg_event_engine_destroy"));
                else if (input.is("screenshot"))
                    takeScreenshot("screenshot" + System.currentTimeMillis());

                break;
            }
            case DRAG: {
                if (input.is("touchNavigation")) {
                    Vector2 value = input.getValue();
                    // Drag deltas are scaled to a quarter; embedded mode rotates only around the
                    // vertical axis, otherwise vertical drag also tilts around x.
                    value.scl(0.25f);

                    if(embedded)
                        dragVector.add(0, -value.x, 0);
                    else
                        dragVector.add(-value.y, -value.x, 0);
                }

                break;
            }
            case ZOOM: {
                if (input.is("touchNavigation")) {
                    // Holds the camera's current zoom as a point on the z axis, used below to
                    // measure distance to the look-at point.
                    Vector3 vector = zoomVector.set(0, 0, actualZoom);

                    // Embedded mode ignores pinch zoom entirely.
                    if(embedded)
                        break;

                    // The first event of a pinch only records the starting zoom; zoom changes from
                    // the second event on.
                    if (!zooming) {
                        initialZ = actualZoom;
                        zooming = true;
                    } else {
                        zoomTimer.clear();

                        Vector2 value = input.getValue();
                        // value.x / value.y is the gesture's distance ratio, e.g. initialZ 10 and
                        // ratio 1.5 give a target zoom of 15.
                        float factor = value.x / value.y;
                        zoom = initialZ * factor;

                        if(playHeartbeat) {
                            if(lookAtNode != null) {
                                // Volume uses the distance from the look-at point to the zoom
                                // before this event, mapped so the volume falls as the distance
                                // grows.
                                float volume = NhgMath.normalize(
                                        vector.dst(lookAtNode.getTranslation()),
                                        fromZoom,
                                        toVolume);

                                heartbeat.setVolume(volume);
                            }
                        }

                        // Rescheduled on each event after clearing, so zooming only resets once
                        // events stop for 0.2 s.
                        zoomTimer.scheduleTask(zoomTask, 0.2f);
                    }
                }

                break;
            }
        }
    }

    /**
     * Only records the request; onUpdate saves local file filename + ".png" on its next run.
     */
    public void takeScreenshot(String filename) {
        screenshotFilename = filename;
        screenshotMode = true;
    }

    /**
     * Each sound plays only if its mode needs it and its asset has already loaded, so calling this
     * early does nothing for missing sounds.
     */
    public void playSounds() {
        if(playHeartbeat)
            if(heartbeat != null)
                heartbeat.play();

        if(!embedded)
            if(backgroundSound != null)
                backgroundSound.play();
    }

    public void pauseSounds() {
        if(playHeartbeat)
            if(heartbeat != null)
                heartbeat.pause();

        if(!embedded)
            if(backgroundSound != null)
                backgroundSound.pause();
    }

    //region Private methods
    private Pixmap getScreenPixmapInternal(int w, int h) {
        byte[] pixels;
        // The last argument flips rows so the image is top-down for PNG output.
        pixels = ScreenUtils.getFrameBufferPixels(0, 0, w, h, true);

        // Force every pixel's alpha to fully opaque
        for (int i = 4; i <= pixels.length; i += 4) {
            // With RGBA bytes, i steps 4, 8, 12... and i - 1 hits each alpha byte, e.g. a
            // two-pixel buffer of length 8 sets bytes 3 and 7; the transparent clear colour would
            // otherwise leave the background see-through.
            pixels[i - 1] = (byte) 255;
        }

        // The byte count equals w * h * 4, which fills the RGBA8888 pixmap exactly.
        Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
        BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
        return pixmap;
    }

    private void saveScreenshotInternal(Pixmap pixmap) {
        // Notifies the callback after the file is written.
        PixmapIO.writePNG(Gdx.files.local(screenshotFilename + ".png"), pixmap);
        pixmap.dispose();

        if (obCallback != null)
            obCallback.onScreenshotTaken();
    }

    /**
     * Builds a light probe from the environment texture and adds its irradiance, prefilter and
     * BRDF results to the environment as image-based lighting.
     */
    private void setupEnv(Asset asset) {
        Texture texture = nhg.assets.get(asset.alias);

        try {
            LightProbe lp = new LightProbe();
            lp.build(texture, 128f, 128f, 32f, 32f, 128f, 128f, 128f, 128f);

            IBLAttribute irradiance = IBLAttribute.createIrradiance(lp.getIrradiance());
            IBLAttribute prefilter = IBLAttribute.createPrefilter(lp.getPrefilter());
            IBLAttribute brdf = IBLAttribute.createBrdf(lp.getBrdf());

            environment.set(irradiance);
            environment.set(prefilter);
            environment.set(brdf);
        } catch (Exception e) {
            // On failure the stack trace is printed and the environment simply lacks these IBL
            // attributes.
            e.printStackTrace();
        }
    }

    /**
     * Relies on the heartbeat and background sound assets having already been assigned by the
     * asset-loaded handler when their modes are enabled.
     */
    private void sceneLoaded() {
        if(playHeartbeat) {
            heartbeat.setLooping(true);
            heartbeat.setVolume(0.2f);
        }

        if(!embedded) {
            backgroundSound.setLooping(true);
            backgroundSound.setVolume(0.1f);
        }

        // Embedded mode uses a different environment image; both textures are queued as package
        // "localRes".
        String envName = embedded ? "env_2.jpg" : "env.jpg";

        AssetPackage ap = new AssetPackage("localRes");
        ap.addAssets(
                new Asset("environment", envName, Texture.class),
                new Asset("background", "bg.jpg", Texture.class));

        nhg.assets.queueAssetPackage(ap);
        // Every loaded package reaches this handler; only "localRes" continues the chain.
        nhg.messaging.get("nhg_event_asset_package_loaded").subscribe(new Consumer<Message>() {
            @Override
            public void accept(Message message) throws Exception {
                AssetPackage ap = (AssetPackage) message.data.get("nhg_asset_package");

                if (ap.is("localRes")) {
                    loadObScene();
                }
            }
        });
    }

    private void loadObScene() {
        if(test) {
            nhg.assets.loadAsset(new Asset(
                    "obScene",
                    jsonPath,
                    ObScene.class), new Assets.AssetListener() {
                @Override
                public void onAssetLoaded(Asset asset) {
                    obScene = nhg.assets.get(asset);
                    obSceneLoaded();
                }
            });
        } else {
            // Outside test mode a null or empty jsonPath loads nothing, so obScene stays null and
            // the camera and rotation code in onUpdate never runs.
            if (jsonPath != null && jsonPath.isEmpty() == false) {
                nhg.assets.loadAsset("local", new Asset(
                        "obScene",
                        jsonPath,
                        ObScene.class), new Assets.AssetListener() {
                    @Override
                    public void onAssetLoaded(Asset asset) {
                        obScene = nhg.assets.get(asset);
                        obSceneLoaded();
                    }
                });
            }
        }
    }

    private void obSceneLoaded() {
        // Zoom range is a multiple of the ObScene zoom factor, e.g. factor 10 gives 5..15, or
        // 1..15 in embedded mode.
        if(embedded)
            minZoom = obScene.getZoomFactor() * 0.1f;
        else
            minZoom = obScene.getZoomFactor() * 0.5f;

        maxZoom = obScene.getZoomFactor() * 1.5f;
        fromZoom.setA(minZoom);
        fromZoom.setB(maxZoom);

        // Replaces any earlier intensity attribute, since the environment holds one attribute per
        // type.
        EnvironmentIntensityAttribute intensityAttribute = new EnvironmentIntensityAttribute(
                obScene.getLightingEnvironmentIntensity());
        environment.set(intensityAttribute);

        // The base scene must contain entities named lookAt and camera; their components drive
        // rotation and field of view in onUpdate.
        int lookAtEntity = scene.sceneGraph.getSceneEntity("lookAt");
        lookAtNode = nhg.entities.getComponent(lookAtEntity, NodeComponent.class);
        lookAtNode.setTranslation(obScene.getLookAt(), true);

        int cameraEntity = scene.sceneGraph.getSceneEntity("camera");
        cameraComponent = nhg.entities.getComponent(cameraEntity, CameraComponent.class);
        cameraNode = nhg.entities.getComponent(cameraEntity, NodeComponent.class);

        // Albedo, model and normal load together, so all three are available when the package
        // event arrives.
        AssetPackage ap = new AssetPackage("fetusPackage");
        ap.addAssets(
                obScene.getAlbedo(),
                obScene.getModel(),
                obScene.getNormal());

        if (test) {
            nhg.assets.queueAssetPackage(ap);
        } else {
            nhg.assets.queueAssetPackage("local", ap);
        }

        // Another subscriber to package events; it reacts only to "fetusPackage", so it does not
        // clash with the "localRes" handler.
        nhg.messaging.get("nhg_event_asset_package_loaded").subscribe(new Consumer<Message>() {
            @Override
            public void accept(Message message) {
                AssetPackage ap = (AssetPackage) message.data.get("nhg_asset_package");

                if (ap.is("fetusPackage")) {
                    // The fetus entity gets the ObScene model rotation and a new ModelComponent,
                    // which onUpdate later uses to hide Bone011.
                    int fetusEntity = scene.sceneGraph.getSceneEntity("fetus");
                    nhg.entities.getComponent(fetusEntity, NodeComponent.class)
                            .setRotation(obScene.getModelRotation(), true);
                    fetusModelComponent = nhg.entities.createComponent(fetusEntity, ModelComponent.class);

                    PBRMaterial material = new PBRMaterial();
                    material.albedo = obScene.getAlbedo().alias;
                    material.normal = obScene.getNormal().alias;
                    material.metalnessValue = obScene.getMetalness();
                    material.roughnessValue = obScene.getRoughness();
                    fetusModelComponent.pbrMaterials.add(material);

                    // Both textures are read by the aliases just stored in the material and given
                    // linear filtering before being set as PBR attributes.
                    Texture texture = nhg.assets.get(material.albedo);
                    texture.setFilter(
                            Texture.TextureFilter.Linear,
                            Texture.TextureFilter.Linear);
                    material.set(PBRTextureAttribute.createAlbedo(texture));

                    texture = nhg.assets.get(material.normal);
                    texture.setFilter(
                            Texture.TextureFilter.Linear,
                            Texture.TextureFilter.Linear);
                    material.set(PBRTextureAttribute.createNormal(texture));

                    // Arguments are roughness, metalness and 1.0, in that order.
                    material.set(PBRTextureAttribute.createRMA(
                            obScene.getRoughness(),
                            obScene.getMetalness(),
                            1.0f));

                    // The model is built first so material slot 0 exists before it is replaced.
                    Model model = nhg.assets.get(obScene.getModel().alias);
                    fetusModelComponent.buildWithModel(model);
                    fetusModelComponent.setPBRMaterial(0, material);

                    // Speed 1 starts forward; startAnimation reverses it on each loop.
                    startAnimation(fetusModelComponent, 1);

                    // Image-based lighting is only built when the engine runs on OpenGL 3.
                    if (Nhg.glVersion == OpenGLVersion.VERSION_3) {
                        setupEnv(obScene.getEnvironment());
                    }

                    // Outside embedded mode a background sphere is added with 10 times maxZoom,
                    // e.g. 150 for zoom factor 10, far beyond the camera at z = 10.
                    if(!embedded) {
                        int uterusEntity = scene.sceneGraph.getSceneEntity("uterus");
                        ModelComponent uterusModelComponent = nhg.entities.createComponent(uterusEntity, ModelComponent.class);
                        NodeComponent uterusNodeComponent = nhg.entities.getComponent(uterusEntity, NodeComponent.class);
                        uterusNodeComponent.setScale(maxZoom * 10, maxZoom * 10, maxZoom * 10, true);

                        PBRMaterial backgroundMaterial = new PBRMaterial();
                        backgroundMaterial.albedo = obScene.getBackground().alias;
                        uterusModelComponent.pbrMaterials.add(backgroundMaterial);

                        texture = nhg.assets.get(obScene.getBackground().alias);
                        texture.setFilter(
                                Texture.TextureFilter.Linear,
                                Texture.TextureFilter.Linear);
                        backgroundMaterial.set(PBRTextureAttribute.createAlbedo(texture));

                        model = nhg.assets.get("sphere");
                        // The node scale is passed when the shared "sphere" model is built, and
                        // the nhg_force_unlit flag is attached to the model through its userData.
                        uterusModelComponent.buildWithModel(uterusNodeComponent.node.scale, model);
                        uterusModelComponent.setPBRMaterial(0, backgroundMaterial);

                        Bundle bundle = new Bundle();
                        bundle.put("nhg_force_unlit", true);
                        uterusModelComponent.model.userData = bundle;
                    }

                    // Zoom starts at the ObScene factor, and the camera sits that far along z for
                    // the rest of the session.
                    zoom = obScene.getZoomFactor();
                    cameraNode.setTranslation(0, 0, obScene.getZoomFactor(), true);

                    // The render callback fires 2 seconds after assembly, once setup is done.
                    Timer timer = new Timer();
                    timer.scheduleTask(new Task() {
                        @Override
                        public void run() {
                            if (obCallback != null)
                                obCallback.onRender();
                        }
                    }, 2);
                }
            }
        });
    }

    private void startAnimation(final ModelComponent modelComponent, final float animSpeed) {
        // Models without an animation controller are left still.
        if(modelComponent.animationController != null) {
            // With no current animation, animate starts the clip at once instead of blending from
            // the running one.
            modelComponent.animationController.current = null;

            // Always plays the model's first animation; loop count -1 repeats it without end.
            String id = modelComponent.model.animations.get(0).id;
            modelComponent.animationController.animate(
                    id, -1, animSpeed, new AnimationController.AnimationListener() {
                        @Override
                        public void onEnd(AnimationController.AnimationDesc animation) {

                        }

                        @Override
                        public void onLoop(AnimationController.AnimationDesc animation) {
                            // On each loop the same clip restarts with the speed negated, so it
                            // plays forward and backward in turn.
                            startAnimation(modelComponent, -animSpeed);
                        }
                    }, 1);
        }
    }
    //endregion
}
