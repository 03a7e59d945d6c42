// AndEngine stand-in: the engine renders with OpenGL, which cannot run here.
package org.andengine.engine.options.resolutionpolicy

class RatioResolutionPolicy(widthRatio: Float, heightRatio: Float)
