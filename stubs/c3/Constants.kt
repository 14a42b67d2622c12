// Stand-in for the analytics SDK's constants (an outside SDK, not served here).
package c3

object Constants {
    const val tag = "InstallReferrer"
}
