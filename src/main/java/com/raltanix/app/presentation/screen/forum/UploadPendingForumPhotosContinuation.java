/*
 * Suspended state for the pending forum photo upload: six saved slots, the label and the latest
 * result are kept between suspensions, and resuming re-enters SuspendFilterKt.partitionSuspend
 * with this object.
 */
package com.raltanix.app.presentation.screen.forum;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.raltanix.app.presentation.screen.forum.ForumPhotoUploadBatchKt", f = "ForumPhotoUploadBatch.kt", l = {13}, m = "uploadPendingForumPhotos")
public final class UploadPendingForumPhotosContinuation<T> extends ContinuationImpl {
    Object saved0;
    Object saved1;
    Object saved2;
    Object saved3;
    Object saved4;
    Object saved5;
    int label;
    Object result;

    public UploadPendingForumPhotosContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging the label's sign bit lets the callee recognise the resume and restore the saved
        // slots.
        this.label |= Integer.MIN_VALUE;
        return SuspendFilterKt.partitionSuspend(null, null, null, this);
    }
}
