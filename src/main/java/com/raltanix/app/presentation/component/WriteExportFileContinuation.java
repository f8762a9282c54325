/*
 * Holds the resume state for ExportFileWriterKt.writeExportFile: one int, one long and six object
 * slots, plus a label and the last result. invokeSuspend records the result, marks the label and
 * calls writeExportFile with null for the first five parameters and this object last.
 */
package com.raltanix.app.presentation.component;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.raltanix.app.presentation.component.ExportFileWriterKt", f = "ExportFileWriter.kt", l = {32, 33, 34, 78, 86, 86}, m = "writeExportFile")
public final class WriteExportFileContinuation extends ContinuationImpl {

    int I$0;

    long J$0;

    Object L$0;

    Object L$1;

    Object L$2;

    Object L$3;

    Object L$4;

    Object L$5;

    int label;

    Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label and the resume point stays in its low bits.
        this.label |= 0x80000000;
        return ExportFileWriterKt.writeExportFile(null, null, null, null, null, this);
    }

    // Not meant to be called
    public WriteExportFileContinuation()
    {
        super(null);
        // throw null raises NullPointerException, so an instance can only come from the
        // constructor that takes a completion.
        throw null;
    }

    public WriteExportFileContinuation(Continuation completion)
    {
        // completion is the continuation that resumes once writeExportFile finishes.
        super(completion);
    }
}
