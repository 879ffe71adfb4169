package org.GarreRen;

import com.privovo.cqw.BuildConfig;
import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Hands the channel's results to the game: each callback type is the name of the game's Lua
 * global function that receives the data ("" when there is none), called on the engine's thread.
 */
public class interfaceHelper {
    public static final String CALLBACK_TYPE_LOGIN = "onSdkLogin";
    public static final String CALLBACK_TYPE_LOGOUT = "onSdkLogout";
    public static final String CALLBACK_TYPE_EXIT_GAME = "onSdkExitGame";

    private final Cocos2dxActivity activity;

    public interfaceHelper(Cocos2dxActivity activity) {
        this.activity = activity;
    }

    public void initBugLy() {
        String buglyId = activity.getString(activity.getResources().getIdentifier("buglyId", "string", activity.getPackageName()));
        CrashReport.initCrashReport(activity.getApplicationContext(), buglyId, BuildConfig.DEBUG);
    }

    public void sendCallback(final String type, final String data) {
        activity.runOnGLThread(() -> Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(type, data == null ? "" : data));
    }
}
