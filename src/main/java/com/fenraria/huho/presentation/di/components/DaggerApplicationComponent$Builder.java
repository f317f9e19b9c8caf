package com.fenraria.huho.presentation.di.components;

import com.fenraria.huho.presentation.di.modules.ApplicationModule;

public final class DaggerApplicationComponent$Builder {
    /**
     * Read directly by initialize; null unless assigned first.
     */
    public ApplicationModule applicationModule;

    DaggerApplicationComponent$Builder(byte b) {
        this();
    }

    private DaggerApplicationComponent$Builder() {
    }
}
