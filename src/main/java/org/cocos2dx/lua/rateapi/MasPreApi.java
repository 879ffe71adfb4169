package org.cocos2dx.lua.rateapi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the player's agreement flag in the app's SharedPreferences, so that it lasts from one run
 * to the next. init must run before the flag is read or set.
 */
public class MasPreApi {
    private static final MasPreApi INSTANCE = new MasPreApi();
    private static final String KEY_AGREEMENT_OK = "agreementOk";

    private SharedPreferences preferences;

    private MasPreApi() {
    }

    public static MasPreApi getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("MasPreApi", Context.MODE_PRIVATE);
    }

    public boolean getAgreementOk() {
        return preferences.getBoolean(KEY_AGREEMENT_OK, false);
    }

    public void setAgreementOk(boolean agreementOk) {
        preferences.edit().putBoolean(KEY_AGREEMENT_OK, agreementOk).apply();
    }
}
