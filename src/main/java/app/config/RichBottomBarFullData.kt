/*
 * Serializable bottom-bar config: an enable flag defaulting to false and a nullable list whose
 * items may also be null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class RichBottomBarFullData(val enable: Boolean? = false, val richBottomBarData: List<RichBottomBarItems?>? = null) {
    companion object
}
