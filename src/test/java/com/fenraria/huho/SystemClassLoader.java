package com.fenraria.huho;

/**
 * The test JVM's system class loader (-Djava.system.class.loader). RxJava asks the system class
 * loader for android.os.Build to tell whether it runs on Android; on the test class path that
 * finds android-all's uninstrumented Build, whose static init fails outside Robolectric's sandbox.
 * Hiding it here makes RxJava see a plain JVM; the app's own code gets Build from the sandbox.
 */
public class SystemClassLoader extends ClassLoader {
    public SystemClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("android.os.Build")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}
