/*
 * Replacement for libgdx's Box2D Body in the old form that HoloCompassScene calls: only the
 * members it calls, handing the physics on to a jbox2d body.
 */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Body {

    private final org.jbox2d.dynamics.Body body;
    private final Vector2 position = new Vector2();
    private Object userData;

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
        // The jbox2d body points back at this one, so World.getBodies can hand it out.
        body.setUserData(this);
    }

    public void createFixture(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef jboxDef = new org.jbox2d.dynamics.FixtureDef();
        jboxDef.shape = def.shape.shape;
        jboxDef.density = def.density;
        body.createFixture(jboxDef);
    }

    public void setSleepingAllowed(boolean flag) {
        body.setSleepingAllowed(flag);
    }

    public void applyTorque(float torque) {
        body.applyTorque(torque);
    }

    public float getAngle() {
        return body.getAngle();
    }

    public float getAngularVelocity() {
        return body.getAngularVelocity();
    }

    public Vector2 getPosition() {
        Vec2 p = body.getPosition();
        return position.set(p.x, p.y);
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }
}
