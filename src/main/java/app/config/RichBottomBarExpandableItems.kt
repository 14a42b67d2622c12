/*
 * Serializable expandable bottom-bar entry with optional url, label and icon strings, all null by
 * default.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class RichBottomBarExpandableItems(
    val url: String? = null,
    val label: String? = null,
    val icon: String? = null
) {
    companion object
}
