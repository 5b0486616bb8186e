/*
 * Reads and changes accounts of type com.valvidor through AccountManager. activateAccount adds the
 * account with its token on first use, or only marks the calling app on an account that already
 * exists. deactivateAccount clears the app's mark and removes the account once no AppType is
 * marked. Both use findAccount, which matches by exact name, to learn whether the account exists.
 */
package com.valvidor.lib.sharedlogin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.valvidor.lib.AppType;

/**
 * Helpers for the shared "com.valvidor" account. Each AppType records its use through user data under
 * its enum name.
 */
public final class SharedLoginAccounts {

    public static String getAuthToken(Context context, Account account) {
        if (account == null) {
            return null;
        }
        // peekAuthToken returns only a token already cached for this account, so null means none
        // was stored.
        return AccountManager.get(context).peekAuthToken(account, "com.valvidor.all_token");
    }

    public static Account[] getAccounts(Context context) {
        return AccountManager.get(context).getAccountsByType("com.valvidor");
    }

    public static Account findAccount(Context context, String accountName) {
        if (accountName != null) {
            Account[] allAccounts = getAccounts(context);

            for (Account a : allAccounts) {
                if (a.name.equals(accountName)) {
                    return a;
                }
            }
        }
        return null;
    }

    public static Account createAccount(String accountName) {
        return new Account(accountName, "com.valvidor");
    }

    public static void activateAccount(Context context, Account account, String authToken, AppType appType) {
        AccountManager accountManager = AccountManager.get(context);
        // Looks up by name only, so an Account built by createAccount matches the stored one with
        // the same name.
        Account accountInContext = findAccount(context, account.name);

        if (accountInContext != null) {
            // An existing account keeps its stored token; authToken is saved only when the account
            // is first added.
            if (accountManager.getUserData(accountInContext, appType.name()) == null) {
                accountManager.setUserData(accountInContext, appType.name(), "Activated");
            }
        } else {
            accountManager.addAccountExplicitly(account, null, null);
            accountManager.setAuthToken(account, "com.valvidor.all_token", authToken);
            accountManager.setUserData(account, appType.name(), "Activated");
        }
    }

    public static void deactivateAccount(Context context, String email, AppType appType) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = findAccount(context, email);

        if (account != null) {
            accountManager.setUserData(account, appType.name(), null);

            // Example: with apps A and B marked, deactivating A clears A, finds B still set and
            // returns. Deactivating B afterwards finds no mark and removes the account.
            for (AppType temp : AppType.values()) {
                if (accountManager.getUserData(account, temp.name()) != null) {
                    // Account is still active with at least one app, don't delete it.
                    return;
                }
            }
            accountManager.removeAccount(account, null, null);
        }
    }
}
