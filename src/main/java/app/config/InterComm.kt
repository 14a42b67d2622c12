/*
 * Serializable config with a nullable enable flag, API key and app id, all null by default.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class InterComm(
    val enable: Boolean? = null,
    val apiKey: String? = null,
    val appId: String? = null
) {
    companion object
}
