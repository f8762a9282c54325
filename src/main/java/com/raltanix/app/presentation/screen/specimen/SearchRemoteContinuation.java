/*
 * Suspended state of SpecimenRepository.searchFungus, holding the repository, an int and three
 * object slots with label and result; resuming calls searchFungus on that repository with itself
 * as continuation.
 */
package com.raltanix.app.presentation.screen.specimen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.raltanix.app.presentation.screen.specimen.SpeciesSuggestionSupport", f = "SpeciesSuggestionSupport.kt", l = {162, 176}, m = "searchRemote")
public final class SearchRemoteContinuation extends ContinuationImpl {
    int savedInt0;
    Object saved0;
    Object saved1;
    Object saved2;
    int label;
    Object result;
    final SpecimenRepository repository;

    public SearchRemoteContinuation(SpecimenRepository specimenRepository, Continuation<? super SearchRemoteContinuation> completion) {
        super((Continuation) completion);
        this.repository = specimenRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, searchFungus recognises the resume and restores its saved slots.
        this.label |= Integer.MIN_VALUE;
        return this.repository.searchFungus(null, 0, this);
    }
}
