/*
 * Carries the paused state of notification deletion, one saved int and four saved objects plus
 * label and result, and resumes by calling NotificationBatchDeleter.deleteBatches with itself.
 */
package com.raltanix.app.presentation.screen.notification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.raltanix.app.presentation.screen.notification.NotificationActionsKt", f = "NotificationActions.kt", l = {16}, m = "deleteNotificationTargets")
public final class DeleteNotificationTargetsContinuation extends ContinuationImpl {
    int savedInt0;
    Object saved0;
    Object saved1;
    Object saved2;
    Object saved3;
    int label;
    Object result;

    public DeleteNotificationTargetsContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit signals a resume, so deleteBatches restores its saved slots rather than
        // treating the call as new.
        this.label |= Integer.MIN_VALUE;
        return NotificationBatchDeleter.deleteBatches(null, null, this);
    }
}
