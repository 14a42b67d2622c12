package app.tasks

import app.config.MainScreenController

/**
 * taskId selects the work: 1 loads the controller's home URL into its WebView.
 */
class ControllerTask(controller: MainScreenController, taskId: Int) : () -> Unit {
    val controller: MainScreenController;
    val taskId: Int;

    init {
        this.controller = controller
        this.taskId = taskId;
    }

    override fun invoke() {
        when (taskId) {
            1 -> controller.webView?.loadUrl(controller.homeUrl)
        }
    }
}
