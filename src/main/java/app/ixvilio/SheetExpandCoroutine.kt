package app.ixvilio

import R.H0_2
import R.I0

/** Shows the sheet partially expanded when that anchor exists, fully expanded otherwise. */
suspend fun expandSheet(sheetState: H0_2) {
    // Expanded is requested only when the anchor map has no PartiallyExpanded key.
    val anchors = sheetState.c.d().a
    H0_2.a(
        sheetState,
        if (!anchors.containsKey(I0.PartiallyExpanded)) I0.Expanded else I0.PartiallyExpanded
    )
}
