/*
 * Reads a saved user profile from the app-private "PROFILE" preferences file. The presence of the
 * "OBJECT_ID" key alone means the user is logged in. Only in that case are the other "OBJECT_*"
 * keys copied into a new Account, and nothing here ever writes those keys.
 */
package com.fenraria.huho.presentation.accountManager;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenraria.huho.presentation.models.Account;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountManagerImpl implements AccountManager {
    private SharedPreferences preferences;

    @Inject
    public AccountManagerImpl(Context context) {
        // MODE_PRIVATE makes the file readable only by this app, and every lookup of the same name
        // opens the same underlying preferences.
        preferences = context.getSharedPreferences("PROFILE", Context.MODE_PRIVATE);
    }

    @Override
    public final boolean isLoggedIn() {
        // Only the key's presence counts, not its value, so a stored id of -1 still reads as
        // logged in.
        return preferences.contains("OBJECT_ID");
    }

    @Override
    public final Account getAccount() {
        // Returns null when not logged in. Missing string keys come back empty and a missing
        // gender comes back as -1.
        Account account = null;
        if (isLoggedIn()) {
            account = new Account(preferences.getLong("OBJECT_ID", -1L));
            account.alias = preferences.getString("OBJECT_ALIAS", "");
            account.passwordHash = preferences.getString("OBJECT_PASSWORD", "");
            account.name = preferences.getString("OBJECT_NAME", "");
            account.avatarId = preferences.getString("OBJECT_AVATAR", "");
            account.gender = preferences.getInt("OBJECT_GENDER", -1);
            account.birthday = preferences.getString("OBJECT_BIRTH", "");
            account.phone = preferences.getString("OBJECT_PHONE", "");
        }
        return account;
    }
}
