/*
 * Narrows the given list to the permissions not yet held, asks the system only for those, and then
 * reports to the callback. The report comes at once when nothing is missing; otherwise it comes
 * from onRequestPermissionResult, which the activity must forward. requestCode and callback are
 * overwritten on each request call, so only the latest request's result is handled.
 */
package org.cocos2dx.lua.per;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions that are not yet granted and tells the callback the outcome: grantAll
 * when all are granted, else denied with the first refused one.
 */
public class PermissionUtil {
    public interface PermissionCallback {
        void grantAll();

        void denied(String permission);
    }

    private final Activity activity;
    private final List<String> permissions;
    private int requestCode;
    private PermissionCallback callback;

    public PermissionUtil(Activity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void request(int requestCode, PermissionCallback callback) {
        this.requestCode = requestCode;
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing missing, grantAll runs synchronously inside request and no system dialog
        // appears; with READ already held and WRITE missing, only WRITE is requested.
        if (missing.isEmpty()) {
            callback.grantAll();
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, so the activity can forward every result
        // here.
        if (requestCode != this.requestCode) {
            return;
        }
        // permissions and grantResults are parallel arrays, so index i names the refused
        // permission; an empty grantResults skips the loop and ends in grantAll.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.denied(permissions[i]);
                return;
            }
        }
        callback.grantAll();
    }
}
