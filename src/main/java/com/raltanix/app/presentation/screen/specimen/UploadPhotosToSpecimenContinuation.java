/*
 * Suspended state of the photo upload to a specimen, with an int and three object slots plus label
 * and result; resuming re-enters EditSpecimenHelpersKt.savePendingImages with this object.
 */
package com.raltanix.app.presentation.screen.specimen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.raltanix.app.presentation.screen.specimen.EditSpecimenScreenKt", f = "EditSpecimenScreen.kt", l = {1647, 1650}, m = "uploadPhotosToSpecimen")
public final class UploadPhotosToSpecimenContinuation extends ContinuationImpl {
    int savedInt0;
    Object saved0;
    Object saved1;
    Object saved2;
    int label;
    Object result;

    public UploadPhotosToSpecimenContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so savePendingImages continues from its stored label.
        this.label |= Integer.MIN_VALUE;
        return EditSpecimenHelpersKt.savePendingImages(null, 0, null, this);
    }
}
