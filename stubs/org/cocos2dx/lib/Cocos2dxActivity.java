/* Stand-in for the cocos2d-x engine's activity; the engine's thread is the UI thread here. */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
