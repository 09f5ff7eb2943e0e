// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Places an asset on an atlas without reading it. As no image size is known, a region reaches
 * from its (x, y) to the atlas's right and bottom edges, and is cut short where a later region
 * is placed further right on the same row: frames laid side by side each get one slot.
 */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
        for (TextureRegion earlier : pBitmapTextureAtlas.mTextureRegions) {
            if (earlier.getTextureY() == pTextureY && earlier.getTextureX() < pTextureX && earlier.getTextureX() + earlier.getWidth() > pTextureX) {
                earlier.setTextureWidth(pTextureX - earlier.getTextureX());
            }
        }
        final TextureRegion region = new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, pBitmapTextureAtlas.getWidth() - pTextureX, pBitmapTextureAtlas.getHeight() - pTextureY);
        pBitmapTextureAtlas.mTextureRegions.add(region);
        return region;
    }
}
