/*
 * Replacement for libgdx's Box2D BodyDef: only the members that HoloCompassScene calls, read by
 * World.createBody into a jbox2d body definition.
 */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {

    public enum BodyType {
        DynamicBody(org.jbox2d.dynamics.BodyType.DYNAMIC);

        final org.jbox2d.dynamics.BodyType jboxType;

        BodyType(org.jbox2d.dynamics.BodyType jboxType) {
            this.jboxType = jboxType;
        }
    }

    public BodyType type;

    public final Vector2 position = new Vector2();
}
