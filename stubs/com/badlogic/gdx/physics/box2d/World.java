/*
 * Replacement for libgdx's Box2D World in the old form that HoloCompassScene calls: only the
 * members it calls, handing the physics on to jbox2d.
 */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jbox2d.common.Vec2;

/**
 * Runs the physics in a jbox2d world on the Java heap, where libgdx's World calls native Box2D,
 * and getBodies finds each wrapper through its jbox2d body's user data.
 */
public class World {

    private final org.jbox2d.dynamics.World world;

    public World(Vector2 gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        world.setAllowSleep(doSleep);
    }

    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef jboxDef = new org.jbox2d.dynamics.BodyDef();
        if (def.type != null) {
            jboxDef.type = def.type.jboxType;
        }
        jboxDef.position.set(def.position.x, def.position.y);
        return new Body(world.createBody(jboxDef));
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }

    public Iterator<Body> getBodies() {
        List<Body> bodies = new ArrayList<Body>();
        for (org.jbox2d.dynamics.Body b = world.getBodyList(); b != null; b = b.getNext()) {
            bodies.add((Body) b.getUserData());
        }
        return bodies.iterator();
    }
}
