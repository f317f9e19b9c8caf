/*
 * Sends android. and com.android. lookups to the current thread's context class loader when that
 * is a different loader. All other names go to the parent as usual.
 */
package com.fenraria.huho;

/**
 * The test JVM's system class loader (-Djava.system.class.loader). On a device the system class
 * loader holds the Android framework; here android-all sits uninstrumented on the plain class
 * path, and only Robolectric's sandbox (the context class loader of its threads) holds the
 * working copy. Framework code that asks the system class loader (Resources inflating a
 * framework drawable class, RxJava looking for android.os.Build) is handed the sandbox's classes.
 */
public class SystemClassLoader extends ClassLoader {
    public SystemClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("android.") || name.startsWith("com.android.")) {
            ClassLoader sandbox = Thread.currentThread().getContextClassLoader();
            // Leaving out this loader and its parent keeps the lookup from coming back here and
            // recursing.
            if (sandbox != null && sandbox != this && sandbox != getParent()) {
                return sandbox.loadClass(name);
            }
            // Off a sandbox thread, android.os.Build is reported missing, so code that probes for
            // it acts as it would off a device.
            if (name.startsWith("android.os.Build")) {
                throw new ClassNotFoundException(name);
            }
        }
        return super.loadClass(name, resolve);
    }
}
