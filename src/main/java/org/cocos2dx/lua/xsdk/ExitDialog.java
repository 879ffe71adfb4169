package org.cocos2dx.lua.xsdk;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The game's own exit dialog, shown when the channel SDK has none: confirm closes the game,
 * cancel dismisses it.
 */
public class ExitDialog {
    private final String title = "提示";
    private final String content = "确定要退出游戏吗？";
    private final String ensure = "确定";
    private final String cancel = "取消";

    private final AlertDialog dialog;

    public ExitDialog(final Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(ensure, (d, which) -> {
                    activity.finish();
                    System.exit(0);
                })
                .setNegativeButton(cancel, (d, which) -> d.dismiss())
                .show();
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
