// Stand-ins for androidx.activity's result launcher and callback (an AAR that Maven can't put on
// a class path).
package androidx.activity.result

fun interface ActivityResultLauncher<I> {
    // Launches the request for input.
    fun a(input: I)
}

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
