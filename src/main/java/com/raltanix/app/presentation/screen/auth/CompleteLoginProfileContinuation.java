/*
 * Holds the suspended state of the login-profile completion and resumes it by calling
 * LoginUserResolver.resolveUserAfterLogin with itself as the continuation.
 */
package com.raltanix.app.presentation.screen.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.raltanix.app.presentation.screen.auth.LoginProfileKt", f = "LoginProfile.kt", l = {16}, m = "completeLoginProfile")
public final class CompleteLoginProfileContinuation extends ContinuationImpl {
    Object saved0;
    Object saved1;
    int label;
    Object result;

    public CompleteLoginProfileContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the resolver this is a resume of its own frame, so it restores saved
        // state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return LoginUserResolver.INSTANCE.resolveUserAfterLogin(null, null, null, this);
    }
}
