/*
 * Stand-in for cocos2d's CCNode (engine and renderer are not rebuilt): it draws nothing, but keeps
 * its children, position and rotation, and the callbacks that CCDirector runs once a frame.
 */
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.types.CGPoint;

public class CCNode {

    private final List<CCNode> children = new ArrayList<CCNode>();
    private final List<UpdateCallback> callbacks = new ArrayList<UpdateCallback>();
    private CGPoint position = CGPoint.make(0, 0);
    private float rotation;

    public void addChild(CCNode child) {
        children.add(child);
    }

    public void schedule(UpdateCallback callback) {
        callbacks.add(callback);
    }

    /** One frame of delta seconds: this node's callbacks, then its children's. */
    void step(float delta) {
        for (UpdateCallback callback : callbacks) {
            callback.update(delta);
        }
        for (CCNode child : children) {
            child.step(delta);
        }
    }

    public void setPosition(CGPoint position) {
        setPosition(position.x, position.y);
    }

    public void setPosition(float x, float y) {
        position = CGPoint.make(x, y);
    }

    public CGPoint getPosition() {
        return position;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation() {
        return rotation;
    }
}
