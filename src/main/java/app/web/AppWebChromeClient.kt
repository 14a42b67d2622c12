package app.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.config.MainScreenController
import app.config.PageLoadCallback
import app.config.UrlChangeHandler
import app.sheet.SheetController

/**
 * Reports completed page loads to its UrlChangeHandler and answers the page's file inputs through
 * the media action sheet.
 */
class AppWebChromeClient(val controller: MainScreenController, val state: WebViewState) : WebChromeClient() {
    val urlHandler = UrlChangeHandler(controller)
    val sheetController = SheetController(controller)

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        PageLoadCallback(urlHandler, 0).invoke(newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // The sheet's buttons answer this callback through the controller's apiClient.
        controller.apiClient.filePathCallback = filePathCallback
        sheetController.open(fileChooserParams.acceptTypes)
        return true
    }
}
