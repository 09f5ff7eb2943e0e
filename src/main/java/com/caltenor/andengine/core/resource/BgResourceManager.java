/*
 * Creates AndEngine texture regions from image assets under gfx/. A region goes either into a new
 * atlas of width by height or into an atlas the caller supplies, and the atlas is loaded before
 * the region is returned. Its playback hooks are empty, and mResource is never assigned here.
 */
package com.caltenor.andengine.core.resource;

import android.content.Context;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class BgResourceManager extends BaseResourceManager<TextureRegion, TextureManager> {

    @Override
    public void setResourcePath() {
        // The base path is static on the factory, so it applies to every texture loaded
        // afterwards.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    }

    @Override
    public void play() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void release() {
    }

    @Override
    public TextureRegion creatResource(TextureManager manager, Context context, String resourceName) {
        // The three-argument form returns null; the overloads below take size and position.
        return null;
    }

    public TextureRegion creatResource(TextureManager manager, Context context, String resourceName, int width, int height, int x, int y) {
        BitmapTextureAtlas atlas = new BitmapTextureAtlas(manager, width, height);
        // x and y give the image's pixel offset inside the atlas.
        TextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, resourceName, x, y);
        // Loading comes after the region is created, so the upload includes the image.
        atlas.load();
        return textureRegion;
    }

    public TextureRegion creatResource(TextureManager manager, BitmapTextureAtlas bitmapTextureAtlas, Context context, String resourceName, int width, int height, int x, int y) {
        TextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, context, resourceName, x, y);
        bitmapTextureAtlas.load();
        return textureRegion;
    }
}
