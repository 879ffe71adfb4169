/*
 * Creates the channel adapter in onCreate and relays each lifecycle callback, permission result
 * and activity result to it, while the interfaceHelper handed to the adapter carries its results
 * back to the game. The static methods serve the game the other way: each reads the static
 * instance that onCreate set and posts the matching adapter call to the UI thread. Because of
 * that, onCreate must have run before the game calls any of them.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;

import org.GarreRen.DeviceUtility;
import org.GarreRen.interfaceHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.rateapi.MasPreApi;
import org.cocos2dx.lua.xsdk.CocosGameSdk;

import java.util.function.Consumer;

/**
 * The game's activity: starts the channel SDK adapter, forwards the activity's events to it and
 * takes the game's calls, which the engine's Lua bridge makes through the static methods.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity instance;
    private CocosGameSdk sdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // MasPreApi is initialised before the adapter exists, because the agreement flag cannot be
        // read or set before init.
        MasPreApi.getInstance().init(this);
        DeviceUtility.getInstance().setActivity(this);
        sdk = new ChannelSdk();
        // setHelper comes before onActivityCreate, so the adapter already has its way back to the
        // game while it starts.
        sdk.setHelper(new interfaceHelper(this));
        sdk.onActivityCreate(this, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdk.onRequestPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never closes the activity by itself; the
        // adapter decides what happens, such as showing an exit dialog.
        sdk.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onActivityRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onActivityStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onActivityPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onActivityDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onActivityNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    private static void runOnSdk(final Consumer<CocosGameSdk> call) {
        // instance is read once so the posted lambda uses that activity's adapter; it is null
        // until the first onCreate, and a call made before then throws at runOnUiThread.
        final AppActivity activity = instance;
        // The adapter call is queued rather than run inside the caller, so each static method
        // returns before the adapter has acted.
        activity.runOnUiThread(() -> call.accept(activity.sdk));
    }

    public static void login(final String msg) {
        runOnSdk(sdk -> sdk.login(msg));
    }

    public static void logout() {
        runOnSdk(CocosGameSdk::logout);
    }

    public static void uploadRoleInfo(final String eventType, final int serverID, final String serverName, final int roleID, final String roleName, final int level, final int vip, final int balance, final long roleCTime, final String partyName) {
        runOnSdk(sdk -> sdk.uploadRoleInfo(eventType, serverID, serverName, roleID, roleName, level, vip, balance, roleCTime, partyName));
    }

    public static void pay(final int serverID, final String serverName, final int roleID, final String roleName, final int level, final int vip, final int balance, final String partyName, final int money, final int rmbRatio, final int buyCount, final int goodsID, final String productName, final String extra) {
        runOnSdk(sdk -> sdk.pay(serverID, serverName, roleID, roleName, level, vip, balance, partyName, money, rmbRatio, buyCount, goodsID, productName, extra));
    }
}
