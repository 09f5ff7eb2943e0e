// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {
    public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final TextureOptions pTextureOptions, final Typeface pTypeface, final float pSize, final int pColorABGRPackedInt) {
        return new Font(pTypeface, pSize, pColorABGRPackedInt);
    }
}
