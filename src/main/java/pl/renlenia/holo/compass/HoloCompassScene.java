/*
 * Shows a compass pointer sprite that a Box2D body turns toward a heading in degrees, which is set
 * through setSensorValue. The layer builds a zero-gravity world, creates one dynamic box body with
 * the pointer sprite as its user data, and schedules tick on each frame. Each tick steps the
 * world, applies a fixed torque toward the target angle, then copies the position and rotation of
 * every body that carries a sprite onto that sprite. The pointer sprite, its body, the window size
 * and the target heading are static, so all layer instances share them and each new layer
 * overwrites them.
 */
package pl.renlenia.holo.compass;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Iterator;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class HoloCompassScene extends CCScene {

    /** The scene that the main screen runs. */
    public static CCScene node() {
        return new HoloCompassScene();
    }

    static class HoloCompassLayer extends CCLayer {

        /**
         * Pixels per Box2D metre. Sizes and positions are divided by it going into the world and
         * multiplied by it coming back to the screen.
         */
        protected static final float PTM_RATIO = 32.0f;

        protected static CCSprite _pointer;
        protected static Body pointerBody;
        protected static CGSize winSize;

        protected final World _world;

        /**
         * Target heading in degrees. setSensorValue writes it and tick reads it.
         */
        private static float sensorValue = 0.0f;

        /**
         * winSize and _world are set before setPointer because setPointer centres the body with
         * winSize and creates it in _world. tickCallback is already assigned by its field
         * initializer when schedule runs.
         */
        public HoloCompassLayer(int themeNumber) {
            super();

            setIsAccelerometerEnabled(false);
            winSize = CCDirector.sharedDirector().winSize();

            // With zero gravity the body stays centred, so only the torque applied in tick moves
            // it.
            Vector2 gravity = new Vector2(0.0f, 0.0f);
            boolean doSleep = true;
            _world = new World(gravity, doSleep);

            setPointer(themeNumber);

            schedule(tickCallback);

        }

        public void setPointer(int whichPointer) {

            int windowWidth = (int) winSize.width;

            // Define the pointer body.
            BodyDef pointerCompassBodyDef = new BodyDef();
            pointerCompassBodyDef.type = BodyDef.BodyType.DynamicBody;
            pointerCompassBodyDef.position.set(winSize.width / 2.0f / PTM_RATIO, winSize.height / 2.0f / PTM_RATIO);

            pointerBody = _world.createBody(pointerCompassBodyDef);

            // Picks the image set by exact window width. Any width not listed falls back to the
            // 320 images, and whichPointer 2 takes the dark variant.
            if (windowWidth == 720 || windowWidth == 768 || windowWidth == 800) {
                switch (whichPointer) {
                    case 1:
                        _pointer = CCSprite.sprite("holocompass_720.png");
                        break;

                    case 2:
                        _pointer = CCSprite.sprite("holocompassdark_720.png");
                        break;
                }
            } else if (windowWidth == 540) {
                switch (whichPointer) {
                    case 1:
                        _pointer = CCSprite.sprite("holocompass_540.png");
                        break;

                    case 2:
                        _pointer = CCSprite.sprite("holocompassdark_540.png");
                        break;
                }
            } else if (windowWidth == 480) {
                switch (whichPointer) {
                    case 1:
                        _pointer = CCSprite.sprite("holocompass_480.png");
                        break;

                    case 2:
                        _pointer = CCSprite.sprite("holocompassdark_480.png");
                        break;
                }
            } else {
                switch (whichPointer) {
                    case 1:
                        _pointer = CCSprite.sprite("holocompass_320.png");
                        break;

                    case 2:
                        _pointer = CCSprite.sprite("holocompassdark_320.png");
                        break;
                }
            }

            _pointer.setPosition(CGPoint.make(winSize.width / 2.0f, winSize.height / 2.0f));
            addChild(_pointer);
            pointerBody.setUserData(_pointer);

            PolygonShape pointer = new PolygonShape();
            // Half-extents of 100 by 25 pixels, so the box is 6.25 by 1.5625 metres at 32 pixels
            // per metre.
            pointer.setAsBox(100.0f / PTM_RATIO, 25.0f / PTM_RATIO);

            FixtureDef pointerShapeDef = new FixtureDef();
            pointerShapeDef.shape = pointer;
            pointerShapeDef.density = 0.5f;

            pointerBody.createFixture(pointerShapeDef);
            // Box2D copies the shape into the fixture, so the shape can be released once the
            // fixture exists.
            pointer.dispose();
            // Keeps the body awake so the world simulates it on every step, even when it is at
            // rest.
            pointerBody.setSleepingAllowed(false);
        }

        public void setSensorValue(float value) {
            sensorValue = value;
        }

        private UpdateCallback tickCallback = new UpdateCallback() {
            public void update(float d) {
                tick(d);
            }
        };

        public synchronized void tick(float delta) {

            synchronized (_world) {

                // Uses 8 velocity iterations and 1 position iteration, and holds the world's lock
                // during the step.
                _world.step(delta, 8, 1);
            }

            float bodyAngle = pointerBody.getAngle();
            float desiredAngle = ccMacros.CC_DEGREES_TO_RADIANS(sensorValue);
            // Predicts the angle one second ahead from the current angular velocity. This lets the
            // torque start braking before the pointer reaches the target.
            float nextAngle = bodyAngle + pointerBody.getAngularVelocity() / 1.0f;

            // Normalize the needed rotation into the range -180..180 degrees
            float totalRotation = desiredAngle - nextAngle;
            // Wraps the difference into -180..180 degrees so the pointer turns the short way. For
            // example, a target of 10° and a prediction of 350° gives -340°, which one pass raises
            // to 20°.
            while (totalRotation < ccMacros.CC_DEGREES_TO_RADIANS(-180)) {
                totalRotation += ccMacros.CC_DEGREES_TO_RADIANS(360);
            }
            while (totalRotation > ccMacros.CC_DEGREES_TO_RADIANS(180)) {
                totalRotation -= ccMacros.CC_DEGREES_TO_RADIANS(360);
            }

            // Only the sign of the wrapped difference is used. The torque is always 30 in size.
            pointerBody.applyTorque((totalRotation < 0 ? -30 : 30));

            // Syncs each body whose user data is a CCSprite. For example, a body at (7.5, 12.5) m
            // is drawn at (240, 400) px.
            Iterator<Body> it = _world.getBodies();

            while (it.hasNext()) {
                Body b = it.next();


                Object userData = b.getUserData();
                if (userData != null) {
                    if (userData instanceof CCSprite) {
                        CCSprite sprite = (CCSprite) userData;

                        sprite.setPosition(b.getPosition().x * PTM_RATIO, b.getPosition().y * PTM_RATIO);
                        // Negated because Box2D angles run counterclockwise in radians, while
                        // cocos2d sprite rotation runs clockwise in degrees.
                        sprite.setRotation(-1 * ccMacros.CC_RADIANS_TO_DEGREES(b.getAngle()));
                    }
                }
            }
        }
    }
}
