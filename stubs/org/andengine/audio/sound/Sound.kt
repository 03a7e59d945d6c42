// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.audio.sound

import android.content.Context

class Sound {
    var isPlaying = false
        private set

    fun play() {
        isPlaying = true
    }

    fun stop() {
        isPlaying = false
    }
}

class SoundManager

object SoundFactory {
    private var assetBasePath = ""

    fun setAssetBasePath(assetBasePath: String) {
        this.assetBasePath = assetBasePath
    }

    // Opens the asset as the engine's SoundPool would, so a missing one fails.
    fun createSoundFromAsset(soundManager: SoundManager, context: Context, assetPath: String): Sound {
        context.assets.openFd(assetBasePath + assetPath).close()
        return Sound()
    }
}
