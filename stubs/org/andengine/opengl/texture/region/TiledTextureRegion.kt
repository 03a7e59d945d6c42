// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.opengl.texture.region

class TiledTextureRegion(tileCount: Int)
