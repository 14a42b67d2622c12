// Stand-in for the screen density holder under its shrunk name.
package b1

class SensorReading(private val density: Float) {
    fun density(): Float = density
}
