/*
 * Replacement for libgdx's Box2D PolygonShape: only the members that HoloCompassScene calls,
 * handed on to a jbox2d polygon.
 */
package com.badlogic.gdx.physics.box2d;

public class PolygonShape {

    final org.jbox2d.collision.shapes.PolygonShape shape =
            new org.jbox2d.collision.shapes.PolygonShape();

    public void setAsBox(float hx, float hy) {
        shape.setAsBox(hx, hy);
    }

    /** A jbox2d polygon lives on the Java heap and each fixture keeps a copy, so nothing is freed. */
    public void dispose() {
    }
}
