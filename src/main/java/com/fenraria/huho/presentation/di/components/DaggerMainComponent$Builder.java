package com.fenraria.huho.presentation.di.components;

import com.fenraria.huho.presentation.di.modules.ActivityModule;

public final class DaggerMainComponent$Builder {
    /**
     * Read directly by initialize; both must be assigned before build.
     */
    public ActivityModule activityModule;
    public ApplicationComponent applicationComponent;

    DaggerMainComponent$Builder(byte b) {
        this();
    }

    private DaggerMainComponent$Builder() {
    }

    public MainComponent build() {
        if (activityModule == null) {
            throw new IllegalStateException("activityModule must be set");
        }
        if (applicationComponent == null) {
            throw new IllegalStateException("applicationComponent must be set");
        }
        return new DaggerMainComponent(this, (byte) 0);
    }

    public DaggerMainComponent$Builder activityModule(ActivityModule activityModule) {
        if (activityModule == null) {
            throw new NullPointerException("activityModule");
        }
        this.activityModule = activityModule;
        return this;
    }

    public DaggerMainComponent$Builder applicationComponent(ApplicationComponent applicationComponent) {
        if (applicationComponent == null) {
            throw new NullPointerException("applicationComponent");
        }
        this.applicationComponent = applicationComponent;
        return this;
    }
}
