/*
 * Serializable pair of a link string and a type string, both optional and null by default.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class RichBottomBarMapping(
    val link: String? = null,
    val type: String? = null
) {
    companion object
}
