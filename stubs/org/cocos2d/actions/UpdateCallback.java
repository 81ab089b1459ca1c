/*
 * Stand-in for cocos2d's UpdateCallback: what a node schedules, run once a frame by CCDirector.
 */
package org.cocos2d.actions;

public interface UpdateCallback {

    void update(float d);
}
