/*
 * ViewModel factory that ignores the requested class and builds a MyItemsViewModel from the int
 * key fixed at construction.
 */
package com.raltanix.app.presentation.screen.trade;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class IdViewModelFactory implements ViewModelProvider.Factory {
    public final int key;

    public IdViewModelFactory(int key) {
        this.key = key;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MyItemsViewModel(this.key);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Discards the extras and delegates, so both create paths yield the same kind of model for
        // the same key.
        return create(modelClass);
    }
}
