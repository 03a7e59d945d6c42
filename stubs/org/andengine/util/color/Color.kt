// AndEngine stand-in: the engine renders with OpenGL, which cannot run here.
package org.andengine.util.color

class Color(val red: Float, val green: Float, val blue: Float, val alpha: Float)
