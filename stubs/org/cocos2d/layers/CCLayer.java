/*
 * Stand-in for cocos2d's CCLayer. With no device behind it, the accelerometer is never read.
 */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {

    public void setIsAccelerometerEnabled(boolean enabled) {
    }
}
