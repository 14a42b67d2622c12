/*
 * Serializable config holding a nullable active flag (default false) and optional ConnectDetails.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class ConnectData(
    val active: Boolean? = false,
    val data: ConnectDetails? = null
) {
    companion object
}
