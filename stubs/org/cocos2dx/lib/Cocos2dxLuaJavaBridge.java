/* Stand-in for the cocos2d-x bridge into the game's Lua: it logs the call the game would get. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    public static int callLuaGlobalFunctionWithString(String function, String value) {
        Log.i(TAG, function + " " + value);
        return 0;
    }
}
