/*
 * Replacement for libgdx's Box2D FixtureDef: only the members that HoloCompassScene sets, read by
 * Body.createFixture into a jbox2d fixture definition.
 */
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {

    public PolygonShape shape;

    public float density;
}
