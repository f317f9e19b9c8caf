/*
 * Declares the account-session contract: saving and reading profile fields, editing one field by
 * key, clearing the token or all data, and getting a login token as an Observable. Callers pick
 * fields through ACCOUNT_DATA values, not raw preference keys.
 */
package com.fenraria.huho.data.datasource.auth;

import com.fenraria.huho.data.entity.AccountEntity;

import rx.Observable;

public interface Authenticator {
	/**
	 * Save account data into preference
	 * 
	 * @param accountEntity
	 *            Entity object
	 */
	void saveAccount(AccountEntity accountEntity);

	/**
	 * Update field value through key
	 * 
	 * @param key
	 *            Update key
	 * @param value
	 *            Update value
	 */
	void updateAccountField(String key, String value);

	/**
	 * Clear all account data
	 * 
	 * @return Result observable
	 */
	Observable<Boolean> logout();

	/**
	 * Request to login
	 * 
	 * @param devSetting
	 *            DEV setting
	 * @return Result: token
	 */
	Observable<String> login(final String devSetting);

	/**
	 * Get data from preference
	 * 
	 * @param constants
	 *            Constant key
	 * @return Data value
	 */
	String getAccountData(final AuthenticatorConstants.ACCOUNT_DATA constants);

	/**
	 * Clear token
	 */
	void clearToken();
}
