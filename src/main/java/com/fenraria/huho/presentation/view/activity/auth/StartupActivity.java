/*
 * Splash screen that waits 1200 ms, then opens MainActivity if an account is logged in, or else
 * starts LoginActivity for a result. That result decides the next step: RESULT_CANCELED closes
 * this screen, and RESULT_OK opens MainActivity if the login now holds. A result of 1 starts
 * SignupActivity for a result with the same extras. Injection must come before the delayed task,
 * which reads accountManager.
 */
package com.fenraria.huho.presentation.view.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.Huho.R;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.navigation.Navigator;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.activity.main.MainActivity;

import javax.inject.Inject;

public class StartupActivity extends BaseActivity {

	@Inject
	Navigator navigator;
	@Inject
	AccountManager accountManager;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		getApplicationComponent().injectStartupActivity(this);
		new Handler().postDelayed(() -> {
			if(accountManager.isLoggedIn()){
				startActivity(MainActivity.newIntent(this, 1));
			}else {
				Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
				intent.putExtra("ACCOUNT_TYPE", "Huho");
				intent.putExtra("AUTH_TYPE", "Full access");
				intent.putExtra("IS_ADDING_ACCOUNT", true);
				startActivityForResult(intent, 0);
			}
		}, 1200);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switching on resultCode rather than requestCode lets the login and signup results, both
		// requested with code 0, share one handler. A result of 1 can only come from
		// LoginActivity's signup signal.
		switch (resultCode) {
			// login or signup was cancelled: close the app
			case RESULT_CANCELED:
				finish();
				break;
			case RESULT_OK:
				if(accountManager.isLoggedIn()){
					startActivity(MainActivity.newIntent(this, 1));
				}
				break;
			case 1:
				Intent intent = new Intent(getApplicationContext(), SignupActivity.class);
				intent.putExtra("ACCOUNT_TYPE", "Huho");
				intent.putExtra("AUTH_TYPE", "Full access");
				intent.putExtra("IS_ADDING_ACCOUNT", true);
				startActivityForResult(intent, 0);
				break;
		}
	}

}
