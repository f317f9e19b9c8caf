// Stand-in for CrashlyticsCore (crash reporting service, not available here): holds the disabled flag.
package com.crashlytics.android.core;

public class CrashlyticsCore {
    /**
     * Only stored: no crashes are reported either way.
     */
    public final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
