package com.valvidor.lib.activity;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.login.LoginStep;
import com.valvidor.lib.login.LoginView;
import com.valvidor.lib.login.LoginView2;
import com.valvidor.lib.sharedlogin.SharedLoginAccounts;

/**
 * The sign-in that the account authenticator opens from the system's settings: the login with
 * shared login allowed, which adds the shared account with its token and finishes. The
 * authenticator's response then hears of that account, or that the sign-in was cancelled.
 */
public class SimpleSignInActivity extends AccountAuthenticatorActivity implements LoginView {
    private LoginView2 loginView;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginView = new LoginView2(this, true, this);
        setContentView(loginView.getContentView());
        progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        addContentView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void showStep(LoginStep step) {
        finish();
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (!loginView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // The login has added the account under the token that it stored last.
        String token = AppPreferences.getTempAccessToken(this);
        for (Account account : SharedLoginAccounts.getAccounts(this)) {
            if (token != null && token.equals(SharedLoginAccounts.getAuthToken(this, account))) {
                Bundle result = new Bundle();
                result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
                setAccountAuthenticatorResult(result);
            }
        }
        super.finish();
    }
}
