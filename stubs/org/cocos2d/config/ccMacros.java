/*
 * Stand-in for cocos2d's ccMacros: only the angle conversions that the project calls.
 */
package org.cocos2d.config;

public class ccMacros {

    public static float CC_DEGREES_TO_RADIANS(float angle) {
        return angle * (float) Math.PI / 180.0f;
    }

    public static float CC_RADIANS_TO_DEGREES(float angle) {
        return angle * 180.0f / (float) Math.PI;
    }
}
