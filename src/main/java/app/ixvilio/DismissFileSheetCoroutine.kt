/*
 * Runs sheetState.b(); only after it returns, loading becomes false.
 */
package app.ixvilio

import R.H0_2

suspend fun dismissFileSheet(sheetState: H0_2, loading: U.X_2<Boolean>) {
    sheetState.b()
    setLoading(loading, false)
}
