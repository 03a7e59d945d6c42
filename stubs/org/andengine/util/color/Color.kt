// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.util.color

class Color(val red: Float, val green: Float, val blue: Float, val alpha: Float)
