// AndEngine stand-in: the engine renders with OpenGL, which cannot run here.
package org.andengine.opengl.texture.region

class TiledTextureRegion(tileCount: Int)
