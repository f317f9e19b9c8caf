/*
 * The single enum constant acts as the factory: create always returns it, while each get builds a
 * fresh ChatInfoPresenter.
 */
package com.fenraria.huho.presentation.presenter;

import dagger.internal.Factory;

public enum ChatInfoPresenter_Factory implements Factory {
    INSTANCE;

    @Override
    public final Object get() {
    	return new ChatInfoPresenter();
    }

    public static Factory<ChatInfoPresenter> create() {
        return INSTANCE;
    }
}
