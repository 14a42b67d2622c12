// Stand-in for the animation spring types under their shrunk names.
package z

interface Force

class SpringForce(val value: Float, val threshold: Float) : Force

interface ValueProvider {
    fun get(index: Int): Force
}
