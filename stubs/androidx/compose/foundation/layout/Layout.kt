// Stand-in for Compose's foundation layout modifiers (a UI toolkit, not rebuilt here): sizes and
// paddings are inert and give back the modifier they are given.
package androidx.compose.foundation.layout

import h0.m

class FillElement : m

object c_2 {
    val a = FillElement()
    val b = Any()
    fun a(modifier: m, height: Float): m = modifier
    fun c(modifier: m, size: Float): m = modifier
}

object b_2 {
    fun a(modifier: m, padding: Float): m = modifier
    fun d(modifier: m, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): m = modifier
}
