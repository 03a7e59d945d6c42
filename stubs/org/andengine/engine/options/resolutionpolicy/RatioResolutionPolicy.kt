// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.engine.options.resolutionpolicy

class RatioResolutionPolicy(widthRatio: Float, heightRatio: Float)
