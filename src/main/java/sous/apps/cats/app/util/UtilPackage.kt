package sous.apps.cats.app.util

import org.andengine.util.color.Color

// Parses an "RRGGBB" or "RRGGBBAA" hex string; alpha defaults to opaque.
fun String.asColor(): Color {
    val r = substring(0, 2)
    val g = substring(2, 4)
    val b = substring(4, 6)
    // Any other length counts as opaque; "FF8000" gives 1.0, 0.502, 0.0, 1.0.
    val a = if (length == 8) substring(6, 8) else "FF"
    return Color(
            r.toInt(16).toFloat() / 255f,
            g.toInt(16).toFloat() / 255f,
            b.toInt(16).toFloat() / 255f,
            a.toInt(16).toFloat() / 255f
    )
}
