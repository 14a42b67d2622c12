package app.config

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; an item may hold expandable items and a mapping.
 */
@Serializable
data class RichBottomBarItems(
    val url: String? = null,
    val label: String? = null,
    val icon: String? = null,
    val expandableItems: List<RichBottomBarExpandableItems?>? = null,
    val mapping: RichBottomBarMapping? = null
) {
    companion object
}
