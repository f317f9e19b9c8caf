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

    public ApplicationComponent build() {
        if (applicationModule == null) {
            throw new IllegalStateException("applicationModule must be set");
        }
        return new DaggerApplicationComponent(this, (byte) 0);
    }

    public DaggerApplicationComponent$Builder applicationModule(ApplicationModule applicationModule) {
        if (applicationModule == null) {
            throw new NullPointerException("applicationModule");
        }
        this.applicationModule = applicationModule;
        return this;
    }
}
