// Plain AndEngine stand-in (its OpenGL can't run here).
package org.andengine.entity.modifier

interface IEntityModifier

class RotationByModifier(duration: Float, angle: Float) : IEntityModifier

class ScaleModifier(duration: Float, fromScale: Float, toScale: Float) : IEntityModifier

class SequenceEntityModifier(vararg modifiers: IEntityModifier) : IEntityModifier {
    var isAutoUnregisterWhenFinished = false
}
