// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.opengl.texture;

/** Nothing is uploaded, so there are no textures to manage. */
public class TextureManager {
}
