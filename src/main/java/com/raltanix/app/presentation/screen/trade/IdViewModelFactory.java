package com.raltanix.app.presentation.screen.trade;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.T_2;

public final class IdViewModelFactory implements T_2.b_2 {
    public final int key;

    public IdViewModelFactory(int key) {
        this.key = key;
    }

    @Override // androidx.lifecycle.T_2.b_2
    public final <T extends Q_2> T a(Class<T> modelClass) {
        // modelClass is ignored. Asking for any class other than MyItemsViewModel fails with
        // ClassCastException at the caller.
        return (T) new MyItemsViewModel(this.key);
    }

    @Override // androidx.lifecycle.T_2.b_2
    public final Q_2 b(Class modelClass, t0.b_2 extras) {
        return a(modelClass);
    }
}
