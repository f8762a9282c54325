/*
 * Publishes the current upload state through a shared MutableStateFlow that starts as null.
 */
package com.raltanix.app.presentation.screen.specimen;

public final class UploadStateHolder {
    /**
     * Starts null, so collectors must handle the no-upload case before any state is set.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow uploadState;

    static {
        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), kotlinx.coroutines.Dispatchers.getIO()));
        uploadState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    }

    /**
     * Carries no fields, so every instance equals every other, all share one constant hash, and
     * toString always reports the same fixed text.
     */
    public static final class UploadState {

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UploadState)) {
                return false;
            }
            UploadState uploadState = (UploadState) obj;
            uploadState.getClass();
            return true;
        }

        @Override
        public final int hashCode() {
            return 1237;
        }

        @Override
        public final String toString() {
            return "UploadState(specimenId=0, total=0, done=0, successCount=0, failedCount=0, finished=false)";
        }
    }
}
