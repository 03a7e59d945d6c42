// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.entity.sprite

import org.andengine.entity.Entity
import org.andengine.opengl.texture.region.TiledTextureRegion
import org.andengine.opengl.vbo.VertexBufferObjectManager

class AnimatedSprite(x: Float, y: Float, region: TiledTextureRegion, manager: VertexBufferObjectManager) : Entity() {
    var isAnimationRunning = false
        private set
    var currentTileIndex = 0
        private set

    /**
     * This stub only marks the sprite running at the first tile, while AndEngine steps through the
     * frames.
     */
    fun animate(frameDurations: LongArray, firstTileIndex: Int, lastTileIndex: Int, loop: Boolean) {
        currentTileIndex = firstTileIndex
        isAnimationRunning = true
    }

    fun stopAnimation(tileIndex: Int) {
        currentTileIndex = tileIndex
        isAnimationRunning = false
    }
}
