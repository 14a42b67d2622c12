/*
 * Serializable config holding one optional regex string, null when absent from the input JSON.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class WindowUrl(
    val regex: String? = null
) {
    companion object
}
