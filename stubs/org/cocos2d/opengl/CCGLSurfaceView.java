/*
 * Stand-in for cocos2d's GL view. It is never given a renderer, so no GL thread starts and
 * nothing is drawn; CCDirector runs the frames instead.
 */
package org.cocos2d.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class CCGLSurfaceView extends GLSurfaceView {

    public CCGLSurfaceView(Context context) {
        super(context);
    }
}
