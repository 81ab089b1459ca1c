/*
 * Stand-in for cocos2d's CGPoint: a point in pixels.
 */
package org.cocos2d.types;

public class CGPoint {

    public float x;
    public float y;

    public static CGPoint make(float x, float y) {
        CGPoint point = new CGPoint();
        point.x = x;
        point.y = y;
        return point;
    }
}
