// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.entity.scene.background

import org.andengine.util.color.Color

class Background(val color: Color)
