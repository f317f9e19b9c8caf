/*
 * Gives every job test a fresh Backend and a clean process, plus the helpers the tests share.
 * Tests call signup to create users and get their account replies, then pass those replies to as
 * to act as a user on the Backend, or to loginApp to make the app run as that user. They end their
 * steps with settle so that results posted from use-case threads reach the main looper.
 * resetProcessState runs after each test so the next App.onCreate can register its process-wide
 * handlers again.
 */
package com.fenraria.huho;

import android.content.Context;

import com.fenraria.huho.data.datasource.auth.AuthenticatorImpl;
import com.fenraria.huho.data.entity.AccountEntity;
import com.fenraria.huho.data.mapper.json.AccountEntityJsonMapper;
import com.fenraria.huho.presentation.App;
import com.fenraria.huho.presentation.Utils;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaPlugins;
import standin.backend.Backend;

/**
 * Base of the job tests: the app as it starts (App and its components), the backend stand-in,
 * users on it, and a logged-in app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    /**
     * All users that signup creates share this password, and signup and loginApp both send its
     * SHA-256 hash.
     */
    public static final String PASSWORD = "secret12";

    @Before
    public void startBackend() {
        // reset clears what earlier tests stored, so each test begins with an empty Backend.
        Backend.start();
        Backend.reset();
    }

    /**
     * App.onCreate registers RxJava's error handler and Picasso's instance, once per process on a
     * device; the tests of one JVM share both (and ButterKnife's click switch), so they are
     * cleared for the next test.
     */
    @After
    public void resetProcessState() throws Exception {
        // reset is not public, so it is found and called by reflection on the plugins instance.
        Method reset = RxJavaPlugins.class.getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(RxJavaPlugins.getInstance());
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // The field is static, so no instance is needed, and setting it to null frees the slot for
        // the next test's App.onCreate.
        singleton.set(null, null);
        // ButterKnife turns clicks off for one main-looper turn after each click.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // Set back to true so the first click of the next test is not swallowed.
        clicks.set(null, true);
    }

    /** Sends one form (key, value, key, value …) to the stand-in, as the app's requests do. */
    public static JSONObject call(String... keyValues) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        // Keys and values alternate, so keyValues needs an even length; an odd count throws
        // ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url("https://api.service.example/").post(form.build()).build();
        try {
            // Each call makes its own client and blocks until the reply comes. Any failure, a
            // reply that is not a JSON object among them, is rethrown unchecked.
            return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs a user up on the stand-in with {@link #PASSWORD}; gender 1 man, 2 woman. */
    public static JSONObject signup(String alias, String name, int gender) {
        return call("p", "signup", "oa", alias, "op", Utils.sha256(PASSWORD), "on", name,
                "om", alias + "@mail.example", "og", String.valueOf(gender), "of", "19900101");
    }

    /** Sends an operation as the given user (an account reply of {@link #signup}). */
    public static JSONObject as(JSONObject account, String... keyValues) {
        // The array has four slots more than given: the account's oh and oi come first, then
        // keyValues as passed. For example, as(alice, "p", "logout") sends six strings: oh, oi, p
        // and logout with their values.
        String[] all = new String[keyValues.length + 4];
        all[0] = "oh";
        all[1] = account.optString("oh");
        all[2] = "oi";
        all[3] = account.optString("oi");
        System.arraycopy(keyValues, 0, all, 4, keyValues.length);
        return call(all);
    }

    /** Stores the account in the app as its login does, so the app runs as that user. */
    public static void loginApp(JSONObject account) {
        AccountEntity entity = new AccountEntityJsonMapper().parseAccount(account.toString());
        // The parsed entity gets the same password hash that signup sent.
        entity.password = Utils.sha256(PASSWORD);
        new AuthenticatorImpl(context()).saveAccount(entity);
    }

    /** The thread pool the app's use cases (network calls among them) run on. */
    public static ThreadPoolExecutor useCaseThreads() throws ReflectiveOperationException {
        // The pool is reached through appComponent's thread executor, whose threadPoolExecutor
        // field is read by reflection.
        Object executor = ((App) context()).appComponent.getThreadExecutor();
        Field pool = executor.getClass().getDeclaredField("threadPoolExecutor");
        pool.setAccessible(true);
        return (ThreadPoolExecutor) pool.get(executor);
    }

    /** Whether the app's use cases still run on its thread pool. */
    private static boolean useCasesRunning() {
        try {
            ThreadPoolExecutor threads = useCaseThreads();
            // The pool counts as busy while a task runs or waits in the queue.
            return threads.getActiveCount() > 0 || !threads.getQueue().isEmpty();
        } catch (ReflectiveOperationException | ClassCastException e) {
            // If the pool cannot be read, only the looper decides when settle stops.
            return false;
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Lets the app's work finish: runs the main looper, with the clock moving on, until nothing
     * new has arrived for a while (network and database results are posted to it from other
     * threads).
     */
    public static void settle() {
        // Any work found moves quietSince forward. settle returns after 500 ms with none, or after
        // 15 s in all. For example, a reply posted 300 ms in resets quietSince, so settle returns
        // about 800 ms in at the earliest.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper main = ShadowLooper.shadowMainLooper();
            if (!main.isIdle() || useCasesRunning()) {
                // idle runs everything now queued on the looper, including results that other
                // threads posted.
                main.idle();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 500) {
                return;
            }
            try {
                // Real time has to pass so background threads can make progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
