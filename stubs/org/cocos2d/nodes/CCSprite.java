/*
 * Stand-in for cocos2d's CCSprite: it loads its image from the app's assets and draws nothing.
 */
package org.cocos2d.nodes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class CCSprite extends CCNode {

    private final Bitmap texture;

    private CCSprite(Bitmap texture) {
        this.texture = texture;
    }

    /** Fails when the image is not among the assets, as on a phone. */
    public static CCSprite sprite(String filepath) {
        try (InputStream in = CCDirector.sharedDirector().getOpenGLView().getContext()
                .getAssets().open(filepath)) {
            return new CCSprite(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new IllegalArgumentException("No image " + filepath, e);
        }
    }

    public Bitmap getTexture() {
        return texture;
    }
}
