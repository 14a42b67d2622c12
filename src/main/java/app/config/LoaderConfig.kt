/*
 * Serializable loader appearance settings, each nullable with a default. loadPercentOffset is a
 * fraction, so 80.0 / 100 gives 0.8 rather than 80.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class LoaderConfig(
    val animationSize: String? = "MEDIUM",
    val animationShape: String? = "RECTANGLE",
    val animationBgColor: String? = "",
    val type: String? = "",
    val loadPercentOffset: Double? = 80.0 / 100,
    val loaderColor: String? = "#FFFFFF",
    val bgColor: String? = "#00ffffff", // default transparent
    val enableShadow: Boolean? = false
) {
    companion object
}
