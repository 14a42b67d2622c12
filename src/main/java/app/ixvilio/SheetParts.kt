package app.ixvilio

import R.M0_2

/** Sets the sheet's loading flag. */
fun setLoading(loading: U.X_2<Boolean>, value: Boolean) {
    loading.value = value
}

// Content of a sheet button: its word as text.
private fun buttonContent(label: String): (U.o_2, Int) -> Unit = { composer, _ ->
    M0_2.b(label, h0.j_2.i, o0.o_2.b, p3.e_2.B(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
}

val imageButtonContent = buttonContent("Image")
val videoButtonContent = buttonContent("Video")
val audioButtonContent = buttonContent("Audio")
val fileButtonContent = buttonContent("File")
