/*
 * Drives AppActivity under Robolectric against the stubbed channel SDK. Each test follows the same
 * order: launch sets the stored agreement flag and builds the activity, answerPermissions plays
 * the system's reply, and the notifiers held by QuickSDK play what the SDK's own screens would
 * report. Two log tags record the outcome: sdk() lists each call the stub SDK received, and game()
 * lists each callback to the Lua side as the function name, a space and its data.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.rateapi.MasPreApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * answerPermissions replies for both of these with the same result.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /** Launches the activity; with agreed, as on a run after the agreement flag was set. */
    private ActivityController<AppActivity> launch(boolean agreed) {
        // init must come before setAgreementOk; onCreate later inits again with the activity.
        MasPreApi.getInstance().init(RuntimeEnvironment.getApplication());
        MasPreApi.getInstance().setAgreementOk(agreed);
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Plays the system's answer to ChannelSdk's permission request. */
    private void answerPermissions(AppActivity activity, int result) {
        // The reply is sent only after checking that the adapter's request used code 100, so it
        // reaches that request.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(100, PERMISSIONS, new int[]{result, result});
    }

    /** Starts up, inits the SDK and signs in as the SDK's login screen would. */
    private AppActivity signedIn(String uid, String token) {
        AppActivity activity = launch(true).get();
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        // This comes after the stub's own guest login during start-up, so u1 with token abc is the
        // account the game later receives.
        QuickSDK.getInstance().getLoginNotifier().onSuccess(new UserInfo(uid, token));
        return activity;
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> game() {
        return logs(Cocos2dxLuaJavaBridge.TAG);
    }

    private static List<String> sdk() {
        return logs("QuickSDK");
    }

    /** Runs code that reaches System.exit, with the exit stopped. */
    private static void withExitStopped(Runnable code) {
        // checkPermission allows everything, so only exit is refused, and the previous manager can
        // be put back in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            code.run();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void startUp() {
        // The handler is cleared first, so the last assertion sees the one Bugly installs during
        // start-up.
        Thread.setDefaultUncaughtExceptionHandler(null);
        AppActivity activity = launch(true).get();
        // Before permissions are answered only the lifecycle calls are logged, so init waits for
        // the permission reply.
        assertEquals(List.of("onCreate", "onStart", "onResume"), sdk());
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        // init is the fourth entry, right after the three lifecycle calls, and a guest login
        // follows as the fifth.
        assertEquals("init REPLACE_PRODUCT_CODE", sdk().get(3));
        assertTrue(sdk().get(4).startsWith("login guest-"));
        assertTrue("Bugly started", Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("com.tencent.bugly"));
    }

    @Test
    public void firstRunWaitsForTheGamesLogin() {
        AppActivity activity = launch(false).get();
        // On a first run, launch asks for no permissions at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AppActivity.login("");
        // The game's login sets the agreement flag and starts the permission request.
        assertTrue(MasPreApi.getInstance().getAgreementOk());
        Object request = shadowOf(activity).getLastRequestedPermission();
        AppActivity.login("");
        assertSame("a login while start-up runs asks nothing more", request, shadowOf(activity).getLastRequestedPermission());
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(sdk().contains("init REPLACE_PRODUCT_CODE"));
    }

    @Test
    public void refusedPermissionStillInitsTheSdk() {
        answerPermissions(launch(true).get(), PackageManager.PERMISSION_DENIED);
        assertTrue(sdk().contains("init REPLACE_PRODUCT_CODE"));
    }

    @Test
    public void loginSendsTheAccountToTheGame() {
        signedIn("u1", "abc");
        AppActivity.login("");
        // The data is JSON with token_len as the token's length: "abc" gives 3.
        assertEquals(List.of("onSdkLogin {\"account\":\"u1\",\"token\":\"abc\",\"token_len\":3}"), game());
    }

    @Test
    public void loginRules() {
        AppActivity activity = signedIn("u1", "abc");
        // Two logins in a row fall within the 3 s window, so only the first reaches the game.
        AppActivity.login("");
        AppActivity.login("");
        assertEquals("a second login within 3 s sends nothing", 1, game().size());
        // An init failure clears the init flag, so the next login runs start-up again.
        QuickSDK.getInstance().getInitNotifier().onFailed("down", "");
        // With both permissions already held, the rerun start-up finds nothing missing and inits
        // at once, without a new request.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        AppActivity.login("");
        assertEquals(2, sdk().stream().filter(m -> m.startsWith("init ")).count());
    }

    @Test
    public void logoutTellsTheGameOnlyAfterItHadALogin() {
        signedIn("u1", "abc");
        // A logout before the game has had any login reaches the SDK but sends nothing to the
        // game.
        AppActivity.logout();
        assertTrue(sdk().contains("logout"));
        assertEquals(List.of(), game());
        // The account is signed in again through the notifier so the game's next login has one to
        // send.
        QuickSDK.getInstance().getLoginNotifier().onSuccess(new UserInfo("u1", "abc"));
        AppActivity.login("");
        AppActivity.logout();
        // The trailing space is the separator before empty data; the game's login is entry 0.
        assertEquals("onSdkLogout ", game().get(1));
    }

    @Test
    public void switchAccountLogsOutAndCachesTheNewAccount() {
        signedIn("u1", "abc");
        AppActivity.login("");
        // A switch sends the game a logout at once; the new account, with token_len 4 for "wxyz",
        // arrives at the game's next login.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "wxyz"));
        AppActivity.login("");
        assertEquals(List.of("onSdkLogin {\"account\":\"u1\",\"token\":\"abc\",\"token_len\":3}", "onSdkLogout ",
                "onSdkLogin {\"account\":\"u2\",\"token\":\"wxyz\",\"token_len\":4}"), game());
    }

    @Test
    public void roleReports() {
        // Without agreement there is no init, yet role reports still reach the SDK.
        launch(false);
        for (String type : List.of("createrole", "levelup", "entergame", "reportuserid", "selectrole", "other")) {
            AppActivity.uploadRoleInfo(type, 5, "s5", 7, type, 10, 2, 300, 1234L, "guild");
        }
        // The first three entries are the lifecycle calls and are skipped.
        List<String> reports = sdk().subList(3, sdk().size());
        // The field order checked here is the order in which the adapter fills the role info;
        // numbers arrive as text, such as RoleCreateTime=1234.
        assertTrue(reports.get(0).startsWith("setGameRoleInfo true {ServerID=5, ServerName=s5, GameRoleID=7, GameRoleName=createrole, "
                + "GameUserLevel=10, VipLevel=2, RoleCreateTime=1234, GameBalance=300, PartyName=guild"));
        // Each report is cut down to "flag name", with the role name set to the event type:
        // createrole is reported as a creation, levelup and entergame are not, and the other three
        // types send no report.
        reports.replaceAll(report -> report.replaceAll("setGameRoleInfo (\\w+) .*GameRoleName=(\\w+),.*", "$1 $2"));
        assertEquals(List.of("true createrole", "false levelup", "false entergame"), reports);
    }

    @Test
    public void payHandsTheOrderAndRoleToTheSdk() {
        signedIn("u1", "abc");
        // pay has no role creation time of its own; the RoleCreateTime=1234 in the pay's role info
        // comes from this report.
        AppActivity.uploadRoleInfo("entergame", 5, "s5", 7, "hero", 10, 2, 300, 1234L, "guild");
        AppActivity.pay(5, "s5", 7, "hero", 10, 2, 300, "guild", 6, 10, 1, 99, "gems", "x1");
        String pay = sdk().get(sdk().size() - 1);
        // CpOrderID is server id, milliseconds and a running count (5_<millis>_<n>), money 6
        // appears as Price and Amount 6.0, GoodsDesc repeats the product name, channelId 0 is what
        // Extend returns here, and cpextend carries extra.
        assertTrue(pay, pay.matches("pay \\{CpOrderID=5_\\d+_\\d+, GoodsID=99, GoodsName=gems, GoodsDesc=gems, Price=6.0, Count=6000, Amount=6.0, "
                + "ExtrasParams=\\{\"sid\":5,\"account\":\"u1\",\"amount\":6,\"virtualAmount\":6000,\"channelId\":0,\"cpextend\":\"x1\"\\}\\} "
                + "\\{ServerID=5, .*RoleCreateTime=1234\\}"));
    }

    @Test
    public void backPressShowsTheExitDialogAndPauseDismissesIt() {
        // launch(false) skips init; Back shows the game's own dialog because the stub reports no
        // exit dialog of its own.
        ActivityController<AppActivity> controller = launch(false);
        controller.get().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        controller.pause();
        assertFalse(dialog.isShowing());
        // After resume, Back builds a new dialog, whose confirm button finishes the activity and
        // calls System.exit.
        controller.resume().get().onBackPressed();
        withExitStopped(() -> {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The button's listener runs through a posted message, so the main looper is idled
            // before checking that the activity is finishing.
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void sdkExitSendsTheExitCallbackAndClosesTheGame() {
        AppActivity activity = signedIn("u1", "abc");
        // The exit notifier sends onSdkExitGame with empty data and closes the game.
        withExitStopped(() -> QuickSDK.getInstance().getExitNotifier().onSuccess());
        assertEquals(List.of("onSdkExitGame "), game());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        ActivityController<AppActivity> controller = launch(false);
        // Neither pause shows up in the expected list, since pause is not forwarded before init.
        controller.pause().stop().restart().newIntent(new Intent("x")).resume();
        // A null Intent is accepted; only the codes 7 and 1 are logged.
        controller.get().onActivityResult(7, 1, null);
        controller.pause().stop().destroy();
        assertEquals(List.of("onCreate", "onStart", "onResume", "onStop", "onRestart", "onStart", "onNewIntent Intent { act=x }",
                "onResume", "onActivityResult 7 1", "onStop", "onDestroy"), sdk());
        // The same test then launches with agreement and grants the permissions, so init has run
        // before this pause.
        controller = launch(true);
        answerPermissions(controller.get(), PackageManager.PERMISSION_GRANTED);
        controller.pause();
        assertTrue("pause is forwarded after init", sdk().contains("onPause"));
    }
}
