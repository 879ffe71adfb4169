package org.cocos2dx.lua.xsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import org.GarreRen.interfaceHelper;

/**
 * Base of the channel adapters: the activity's events and the game's calls that each channel
 * handles, and the init and login flags that they keep.
 */
public abstract class CocosGameSdk {
    private static int orderCount;

    protected boolean initTag = false;
    protected boolean loginTag = false;

    public abstract void onActivityCreate(Activity iActivity, Bundle iBundle);

    public abstract void onSaveInstanceState(Bundle bundle);

    public abstract void onActivityConfigurationChanged(Configuration iConfiguration);

    public abstract void setHelper(interfaceHelper iHelper);

    public abstract void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void sharedGame(String shareType);

    public abstract void login(String iMsg);

    public abstract void logout();

    public abstract void uploadRoleInfo(String eventType, int serverID, String serverName, int roleID, String roleName, int level, int vip, int balance, long roleCTime, String partyName);

    public abstract void pay(int serverID, String serverName, int roleID, String roleName, int level, int vip, int balance, String partyName, int money, int rmbRatio, int buyCount, int goodsID, String productName, String extra);

    public abstract void onBackPressed();

    public abstract void onActivityRestart();

    public abstract void onActivityStart();

    public abstract void onActivityResume();

    public abstract void onActivityPause();

    public abstract void onActivityStop();

    public abstract void onActivityDestroy();

    public abstract void onActivityNewIntent(Intent iIntent);

    public abstract void onActivityResult(int iRequestCode, int iResultCode, Intent iData);

    public abstract void onDispatchTouchEvent(MotionEvent ev);

    /**
     * A new order id for the server on each call: server id, time and a running count.
     */
    protected static synchronized String getOrderId(int serverID) {
        return serverID + "_" + System.currentTimeMillis() + "_" + (++orderCount);
    }
}
