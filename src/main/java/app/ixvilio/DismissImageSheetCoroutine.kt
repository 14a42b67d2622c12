package app.ixvilio

import R.H0_2

/**
 * Hides the sheet, then clears the loading flag.
 */
suspend fun dismissImageSheet(sheetState: H0_2, loading: U.X_2<Boolean>) {
    // loading stays true until sheetState.b() has returned.
    sheetState.b()
    setLoading(loading, false)
}
