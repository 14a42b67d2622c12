package app.config

import kotlinx.serialization.Serializable

/**
 * The root of assets/config.json. Every field defaults to null, so absent keys decode without
 * failing.
 */
@Serializable
data class AppConfig(
    val customStatusBar: Boolean? = null,
    val acceptCookies: Boolean? = null,
    val fullscreen: Boolean? = null,
    val loaderConfig: LoaderConfig? = null,
    val connectData: ConnectData? = null,
    val interComm: InterComm? = null,
    val richBottomBarFullData: RichBottomBarFullData? = null,
    val windowUrls: List<WindowUrl>? = null,
    val connectPageSettings: List<ConnectPageSetting>? = null
) {
    companion object
}
