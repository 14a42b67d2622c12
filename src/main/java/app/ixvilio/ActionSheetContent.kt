/*
 * Builds the content of a media action sheet as a function object whose invoke lays out an outer
 * layout holding a fixed caption and then a row of buttons. The row holds an image, a video and an
 * audio button, each emitted only while its flag (showImageSheet, showVideoSheet, showAudioSheet)
 * is true, followed by a last button that is always emitted. The first three buttons get a
 * MediaActionCallback with actionType 0, 1 or 2, and the last one gets a
 * SheetExpandCoroutineHolder that also receives the image and video flags. The constructor only
 * stores its arguments, and all the work happens in invoke.
 */
package app.ixvilio

import R.H0_2
import R.M0_2
import R.r0_2

import U.S0_2
import U.i0_2

import androidx.compose.foundation.layout.FillElement

import app.config.MainScreenController
import app.sheet.SheetController

import kotlinx.coroutines.CoroutineScope

/** Content of the media action bottom sheet: a title above a row of action buttons. */
class ActionSheetContent(
    showImageSheet: U.X_2<Boolean>,
    sheetController: SheetController,
    host: MainScreenController,
    scope: CoroutineScope,
    sheetState: H0_2,
    loading: U.X_2<Boolean>,
    showVideoSheet: U.X_2<Boolean>,
    showAudioSheet: U.X_2<Boolean>
) : (F.u_2, U.o_2, Int) -> Unit {

    /**
     * Read through .value on each invoke to decide whether the image button is emitted;
     * showVideoSheet and showAudioSheet gate their buttons the same way.
     */
    val showImageSheet: S0_2<Boolean> = showImageSheet
    val sheetController: SheetController = sheetController
    val host: MainScreenController = host
    val scope: CoroutineScope = scope
    val sheetState: H0_2 = sheetState
    /**
     * Passed unchanged to every MediaActionCallback and to the SheetExpandCoroutineHolder built in
     * invoke.
     */
    val loading: U.X_2<Boolean> = loading
    val showVideoSheet: S0_2<Boolean> = showVideoSheet
    val showAudioSheet: S0_2<Boolean> = showAudioSheet

    /**
     * Builds the whole tree in a fixed order: outer layout, caption, row, up to three optional
     * boxes, then the last box. Each composer.W() here is later matched by one composer.p(true),
     * and each composer.S(...) by one composer.p(false), so adding or removing a box means keeping
     * both pairings intact.
     */
    override fun invoke(sheet: F.u_2, composer: U.o_2, changed: Int) {
        // Computed once and shared by the measure policy of all four button boxes.
        val boxAlignment: h0.e_2 = h0.b_2.m
        // For changed = 16, changed and 1 is 0 and changed and 0x11 is 16, so composer.K gets 0
        // and false; for changed = 17 it gets 1 and true. The tree is built only when composer.K
        // returns true, and otherwise composer.N() runs.
        if (composer.K(changed and 1, (changed and 0x11) != 16)) {
            val modifier: FillElement = androidx.compose.foundation.layout.c_2.a
            // Wraps the shared modifier with 200f and then 16f, and becomes the outer layout's
            // modifier through h0.n_2.c below.
            val actionsMenuModifier: h0.m = androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.layout.c_2.a(modifier, 200f), 16f)

            val columnMeasureStrategy: F.t_2 = F.r_2.a(F.i.c, h0.b_2.t, composer, 0)
            // Captured before composer.W(). The check further down calls y.a_2.h only when
            // composer.O is true or composer.H() differs from this value, and the row and every
            // box repeat these capture-then-compare steps.
            val columnKeyHash: Int = composer.P
            val columnLocalMap: i0_2 = composer.m()
            val materializedColumnModifier: h0.m = h0.n_2.c(composer, actionsMenuModifier)
            // One node action, shared by the outer layout, the row and all four boxes.
            val composableNodeAction = G0.i.b

            composer.W()

            // Create the layout node while inserting, otherwise reuse the existing one.
            if (composer.O) {
                composer.l(composableNodeAction)
            } else {
                composer.g0()
            }

            // The policy, the local map and the materialized modifier go in under G0.i.e, G0.i.d
            // and G0.i.c, with the key check between the second and the third; the row and each
            // box keep this same order.
            U.b_2.u(composer, G0.i.e, columnMeasureStrategy)
            U.b_2.u(composer, G0.i.d, columnLocalMap)

            if (composer.O || composer.H() != columnKeyHash) {
                y.a_2.h(columnKeyHash, composer, columnKeyHash, G0.i.f)
            }

            U.b_2.u(composer, G0.i.c, materializedColumnModifier)

            // Title above the row of action buttons
            val actionMenuCaptionModifier = androidx.compose.foundation.layout.c_2.a(androidx.compose.foundation.layout.b_2.d(modifier, 10f, 0f, 0f, 0f, 14), 41f)
            val titleColor = o0.o_2.b
            val titleFontSize = p3.e_2.B(20)

            // The caption is a fixed literal and is emitted before the row inside the outer
            // layout; its other values come from titleColor and titleFontSize just above.
            M0_2.b("Choose an action", actionMenuCaptionModifier, titleColor, titleFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056)

            // Passes 70f to the same c_2.a call that gives the caption 41f and the outer layout
            // 200f.
            val drawerTopRowModifier = androidx.compose.foundation.layout.c_2.a(modifier, 70f)
            val rowMeasurePolicy: F.O_2 = F.M_2.a(F.i.a, h0.b_2.r, composer, 0)
            val rowKeyHash: Int = composer.P
            val rowLocalMap: i0_2 = composer.m()
            val materializedRowModifier: h0.m = h0.n_2.c(composer, drawerTopRowModifier)

            composer.W()

            if (composer.O) {
                composer.l(composableNodeAction)
            } else {
                composer.g0()
            }

            U.b_2.u(composer, G0.i.e, rowMeasurePolicy)
            U.b_2.u(composer, G0.i.d, rowLocalMap)

            if (composer.O || composer.H() != rowKeyHash) {
                y.a_2.h(rowKeyHash, composer, rowKeyHash, G0.i.f)
            }

            U.b_2.u(composer, G0.i.c, materializedRowModifier)

            // Image button
            if (showImageSheet.value) {

                // Each shown branch passes its own number to composer.S, while every hidden branch
                // passes the same -775480555. Both paths then reach the composer.p(false) after
                // the if.
                composer.S(-771289231)

                // Every button box starts from this same F.P_2.a().d(...) chain, so the four boxes
                // differ only in size, callback and content.
                val modifiedRowParentData: h0.m = F.P_2.a().d(androidx.compose.foundation.layout.c_2.b)
                val boxMeasurePolicy: E0.C_2 =
                    F.n_2.d(boxAlignment, false)
                val boxKeyHash: Int = composer.P
                val boxLocalMap: i0_2 = composer.m()
                val materializedBoxModifier: h0.m =
                    h0.n_2.c(composer, modifiedRowParentData)

                composer.W()

                if (composer.O) {
                    composer.l(composableNodeAction)
                } else {
                    composer.g0()
                }

                U.b_2.u(composer, G0.i.e, boxMeasurePolicy)
                U.b_2.u(composer, G0.i.d, boxLocalMap)

                if (composer.O || composer.H() != boxKeyHash) {
                    y.a_2.h(
                        boxKeyHash,
                        composer,
                        boxKeyHash,
                        G0.i.f
                    )
                }
                U.b_2.u(composer, G0.i.c, materializedBoxModifier)

                // The image button passes 50f, the video and audio buttons pass 63f, and the last
                // button passes 60f.
                val modifier1: h0.m = androidx.compose.foundation.layout.c_2.c(h0.j_2.i, 50f)

                // Joined with or rather than ||, so all four checks run on every pass, even after
                // an earlier one returns true.
                val inputsChanged = composer.i(sheetController) or
                        composer.i(host) or
                        composer.i(scope) or
                        composer.g(sheetState)

                // A new MediaActionCallback is built and handed to composer.d0 only when an input
                // changed or the value read here equals U.k_2.a. Otherwise this value is passed on
                // as it is, so clicks keep using the instance created earlier.
                var mediaActionCallbackImpl = composer.H()
                val isNull = mediaActionCallbackImpl == U.k_2.a

                if (inputsChanged || isNull) {
                    // actionType 0 selects the image branch, which checks the camera permission
                    // and then either starts capture with "image" or requests that permission.
                    mediaActionCallbackImpl =
                        MediaActionCallback(
                            sheetController,
                            host,
                            scope,
                            loading,
                            sheetState,
                            0
                        )
                    composer.d0(mediaActionCallbackImpl)
                }


                // Receives either the fresh callback or the reused value, cast to () -> Unit. The
                // trailing 196656 and 28 are the same for all four buttons.
                r0_2.c(
                    mediaActionCallbackImpl as () -> Unit,
                    modifier1, false, null, imageButtonContent, composer, 196656, 28
                )

                composer.p(true)

            } else {
                composer.S(-775480555)
            }

            composer.p(false)

            // Video button
            if (showVideoSheet.value) {

                composer.S(-769348786)

                val modifiedRowParentData: h0.m = F.P_2.a().d(androidx.compose.foundation.layout.c_2.b)
                val boxMeasurePolicy: E0.C_2 =
                    F.n_2.d(boxAlignment, false)
                val boxKeyHash: Int = composer.P
                val boxLocalMap: i0_2 = composer.m()
                val materializedBoxModifier: h0.m =
                    h0.n_2.c(composer, modifiedRowParentData)

                composer.W()

                if (composer.O) {
                    composer.l(composableNodeAction)
                } else {
                    composer.g0()
                }

                U.b_2.u(composer, G0.i.e, boxMeasurePolicy)
                U.b_2.u(composer, G0.i.d, boxLocalMap)

                if (composer.O || composer.H() != boxKeyHash) {
                    y.a_2.h(
                        boxKeyHash,
                        composer,
                        boxKeyHash,
                        G0.i.f
                    )
                }

                U.b_2.u(composer, G0.i.c, materializedBoxModifier)

                val modifier1: h0.m = androidx.compose.foundation.layout.c_2.c(h0.j_2.i, 63f)

                val inputsChanged = composer.i(sheetController) or
                        composer.i(host) or
                        composer.i(scope) or
                        composer.g(sheetState)

                var mediaActionCallbackImpl = composer.H()
                val isNull = mediaActionCallbackImpl == U.k_2.a

                if (inputsChanged || isNull) {
                    // actionType 1 uses the same camera permission as the image branch but starts
                    // capture with "video".
                    mediaActionCallbackImpl =
                        MediaActionCallback(
                            sheetController,
                            host,
                            scope,
                            loading,
                            sheetState,
                            1
                        )
                    composer.d0(mediaActionCallbackImpl)
                }

                r0_2.c(
                    mediaActionCallbackImpl as () -> Unit,
                    modifier1, false, null, videoButtonContent, composer, 196656, 28
                )

                composer.p(true)

            } else {
                composer.S(-775480555)
            }

            composer.p(false)

            // Audio button
            if (showAudioSheet.value) {

                composer.S(-767405582)

                val modifiedRowParentData: h0.m = F.P_2.a().d(androidx.compose.foundation.layout.c_2.b)
                val boxMeasurePolicy: E0.C_2 =
                    F.n_2.d(boxAlignment, false)
                val boxKeyHash: Int = composer.P
                val boxLocalMap: i0_2 = composer.m()
                val materializedBoxModifier: h0.m =
                    h0.n_2.c(composer, modifiedRowParentData)

                composer.W()

                if (composer.O) {
                    composer.l(composableNodeAction)
                } else {
                    composer.g0()
                }

                U.b_2.u(composer, G0.i.e, boxMeasurePolicy)
                U.b_2.u(composer, G0.i.d, boxLocalMap)

                if (composer.O || composer.H() != boxKeyHash) {
                    y.a_2.h(
                        boxKeyHash,
                        composer,
                        boxKeyHash,
                        G0.i.f
                    )
                }
                U.b_2.u(composer, G0.i.c, materializedBoxModifier)

                val modifier1: h0.m = androidx.compose.foundation.layout.c_2.c(h0.j_2.i, 63f)

                val inputsChanged = composer.i(sheetController) or
                        composer.i(host) or
                        composer.i(scope) or
                        composer.g(sheetState)

                var mediaActionCallbackImpl =
                    composer.H()
                val isNull = mediaActionCallbackImpl == U.k_2.a

                if (inputsChanged || isNull) {
                    // actionType 2 falls into the else branch of MediaActionCallback.invoke, which
                    // checks RECORD_AUDIO instead of CAMERA; any value other than 0 and 1 would
                    // take the same path.
                    mediaActionCallbackImpl =
                        MediaActionCallback(
                            sheetController,
                            host,
                            scope,
                            loading,
                            sheetState,
                            2
                        )
                    composer.d0(mediaActionCallbackImpl)
                }


                r0_2.c(
                    mediaActionCallbackImpl as () -> Unit,
                    modifier1, false, null, audioButtonContent, composer, 196656, 28
                )

                composer.p(true)

            } else {
                composer.S(-775480555)
            }


            composer.p(false)

            // Last button, always shown
            val modifiedRowParentData: h0.m = F.P_2.a().d(androidx.compose.foundation.layout.c_2.b)
            val boxMeasurePolicy: E0.C_2 =
                F.n_2.d(boxAlignment, false)
            val boxKeyHash: Int = composer.P
            val boxLocalMap: i0_2 = composer.m()
            val materializedBoxModifier: h0.m = h0.n_2.c(composer, modifiedRowParentData)

            composer.W()

            if (composer.O) {
                composer.l(composableNodeAction)
            } else {
                composer.g0()
            }

            U.b_2.u(composer, G0.i.e, boxMeasurePolicy)
            U.b_2.u(composer, G0.i.d, boxLocalMap)

            if (composer.O || composer.H() != boxKeyHash) {
                y.a_2.h(
                    boxKeyHash,
                    composer,
                    boxKeyHash,
                    G0.i.f
                )
            }

            U.b_2.u(composer, G0.i.c, materializedBoxModifier)

            val modifier1: h0.m = androidx.compose.foundation.layout.c_2.c(h0.j_2.i, 60f)

            // Checks six inputs: the four used by the other buttons plus showVideoSheet and
            // showImageSheet, which the holder also receives.
            val inputsChanged = composer.g(showVideoSheet) or
                    composer.g(showImageSheet) or
                    composer.i(host) or
                    composer.i(scope) or
                    composer.g(sheetState) or
                    composer.i(sheetController)

            var mediaActionCallbackImpl =
                composer.H()

            val isNull = mediaActionCallbackImpl == U.k_2.a
            if (inputsChanged || isNull) {
                // Takes its arguments in a different order from MediaActionCallback: host, scope,
                // sheetController, loading, the video and image flags, then sheetState.
                mediaActionCallbackImpl =
                    SheetExpandCoroutineHolder(
                        host,
                        scope,
                        sheetController,
                        loading,
                        showVideoSheet,
                        showImageSheet,
                        sheetState
                    )

                composer.d0(mediaActionCallbackImpl)
            }

            r0_2.c(
                mediaActionCallbackImpl as () -> Unit,
                modifier1, false, null, fileButtonContent, composer, 196656, 28
            )

            // These three calls match, in order, the composer.W() of the last box, of the row and
            // of the outer layout, and they run only when composer.K returned true.
            composer.p(true)

            composer.p(true)

            composer.p(true)

        } else {
            composer.N() // Skip recomposition.
        }
    }
}
