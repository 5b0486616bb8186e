package com.valvidor.lib.sharedlogin;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valvidor.lib.StringIds2;
import com.valvidor.lib.activity.SimpleSignInActivity;

/**
 * Account authenticator for the "com.valvidor" account type. Only addAccount and getAuthToken do real
 * work; the other overrides return null.
 */
public class SharedLoginAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Service context, used to build the intents and to read accounts and string resources.
     */
    private Context context;

    public SharedLoginAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] requiredFeatures, Bundle options) {
        // No account is created here; the result only holds the intent that starts sign-in.
        Intent intent = new Intent(context, SimpleSignInActivity.class);
        intent.putExtra("EXTRA_FROM_SYSTEM_SETTINGS", true);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

        Bundle resultBundle = new Bundle();
        resultBundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return resultBundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                                     Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                               String authTokenType, Bundle options) {
        // Only reads the token cached under "com.valvidor.all_token"; authTokenType is ignored.
        String authToken = SharedLoginAccounts.getAuthToken(context, account);
        Bundle resultBundle;

        // TextUtils.isEmpty treats a null token and an empty one alike, so either leads to the
        // sign-in intent.
        if (!TextUtils.isEmpty(authToken)) {
            resultBundle = new Bundle();
            // Account name, account type and token are the keys AccountManager reads from a
            // successful token result.
            resultBundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            resultBundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            resultBundle.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        } else {
            Intent intent = new Intent(context, SimpleSignInActivity.class);
            intent.putExtra("EXTRA_FROM_SYSTEM_SETTINGS", true);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

            resultBundle = new Bundle();
            resultBundle.putParcelable(AccountManager.KEY_INTENT, intent);
        }

        return resultBundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // Every token type gets the same label, the permission_warning string.
        return context.getString(StringIds2.permission_warning);
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                    String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }
}
