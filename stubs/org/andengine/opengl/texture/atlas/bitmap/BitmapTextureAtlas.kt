// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.opengl.texture.atlas.bitmap

import android.content.Context
import org.andengine.opengl.texture.TextureManager
import org.andengine.opengl.texture.region.TiledTextureRegion

class BitmapTextureAtlas(textureManager: TextureManager, width: Int, height: Int) {
    fun load() {
    }
}

object BitmapTextureAtlasTextureRegionFactory {
    private var assetBasePath = ""

    fun setAssetBasePath(assetBasePath: String) {
        this.assetBasePath = assetBasePath
    }

    // Opens the picture, so a missing one fails; tiles it tileColumns by tileRows.
    fun createTiledFromAsset(
            atlas: BitmapTextureAtlas, context: Context, assetPath: String,
            x: Int, y: Int, tileColumns: Int, tileRows: Int
    ): TiledTextureRegion {
        context.assets.open(assetBasePath + assetPath).close()
        return TiledTextureRegion(tileColumns * tileRows)
    }
}
