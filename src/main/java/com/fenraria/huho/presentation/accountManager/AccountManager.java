/*
 * Read-only access to whether an account is stored, and to its details.
 */
package com.fenraria.huho.presentation.accountManager;

import com.fenraria.huho.presentation.models.Account;

public interface AccountManager {
    boolean isLoggedIn();
    Account getAccount();
}
