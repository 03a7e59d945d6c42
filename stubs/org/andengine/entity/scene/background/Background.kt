// AndEngine stand-in: the engine renders with OpenGL, which cannot run here.
package org.andengine.entity.scene.background

import org.andengine.util.color.Color

class Background(val color: Color)
