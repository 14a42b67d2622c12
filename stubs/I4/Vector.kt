// Stand-in for a two-component vector under its shrunk name.
package I4

class Vector(initial: Int) {
    var x: Float = initial.toFloat()
    var y: Float = initial.toFloat()
}
