/*
 * Connects the game's Lua layer to a third-party channel SDK. It forwards Activity lifecycle
 * events to the SDK, initializes it after asking for permissions, and passes login, logout,
 * account switch and exit results back through interfaceHelper callbacks. Start-up runs
 * onActivityCreate, then delayLoad once the agreement flag is set, then the permission request,
 * then sdkInit. A successful init calls login(null), which either opens the SDK login screen or
 * sends the cached credentials to the game. The notifiers and login() share uid, token,
 * sendJsonData, the init and login flags and the click timestamps, and setHelper must run before
 * init succeeds.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.ArrayList;
import java.util.List;

import org.GarreRen.interfaceHelper;
import org.cocos2dx.lua.per.PermissionUtil;
import org.cocos2dx.lua.rateapi.MasPreApi;
import org.cocos2dx.lua.xsdk.CocosGameSdk;
import org.cocos2dx.lua.xsdk.ExitDialog;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelSdk extends CocosGameSdk {
    /**
     * Assigned only in onActivityCreate; every SDK call below passes this activity.
     */
    private Activity mActivity;
    private final String TAG = "ZZZ";
    private String uid;
    private String token;
    private String pid;

    //创建角色时间
    long createTime;

    private interfaceHelper helper;
    private final String defaultTitle = "帮助";
    private final String defaultContent = "当前应用缺少必要权限。\n \n 请点击 \"设置\"-\"权限\"-打开所需权限。";
    private final String defaultCancel = "取消";
    private final String defaultEnsure = "设置";
    private final String[] zz = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Built by the login and account-switch success handlers with account, token and token_len;
     * login() sends its string form to the game.
     */
    private JSONObject sendJsonData = null;
    /**
     * Set true only when login() has actually delivered the login callback; the logout and switch
     * handlers tell the game to log out only while it is true, then clear it.
     */
    boolean gameLoginTag = false;   //游戏是否已调用过登录

    /**
     * Created by exit() when the SDK does not show its own exit dialog; onActivityPause dismisses
     * it.
     */
    private ExitDialog exitDialog;

    @Override
    public void onActivityCreate(Activity iActivity, Bundle iBundle) {
        this.mActivity = iActivity;
        Sdk.getInstance().onCreate(mActivity);
        // SDK start-up waits until the agreement flag is set; login() sets it, so on a first run
        // start-up begins from the game's first login call instead.
        if (MasPreApi.getInstance().getAgreementOk()) {
            delayLoad();
        }
    }

    /**
     * 保存Instance 的状态
     *
     * @param bundle
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onActivityConfigurationChanged(Configuration iConfiguration) {
    }


    @Override
    public void setHelper(interfaceHelper iHelper) {
        helper = iHelper;
    }


    /**
     * Both grantAll and denied continue to sdkInit, so the SDK is initialized whatever the user
     * answers; the request uses code 100, and its results come back through
     * onRequestPermissionResult.
     */
    private void delayLoad() {
        initStarted = true;
        //申请权限后初始化SDK
        perList.add(Manifest.permission.READ_PHONE_STATE);
        perList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionUtil = new PermissionUtil(mActivity, perList);
        permissionUtil.request(100, new PermissionUtil.PermissionCallback() {
            @Override
            public void grantAll() {
                sdkInit();
                Log.e(TAG, "grantAll: 全部权限都同意了");
            }

            @Override
            public void denied(String permission) {
                Log.e("为保证游戏正常运行，请允许游戏必要权限！");
                sdkInit();
            }
        });
    }

    /**
     * Replaced on each delayLoad call; onRequestPermissionResult forwards the system's answer to
     * it, so it must exist before a permission result arrives.
     */
    PermissionUtil permissionUtil;
    List<String> perList = new ArrayList<>();
    /**
     * Set by delayLoad and cleared by an init failure, so that login() starts up only once at a time.
     */
    boolean initStarted;

    @Override
    public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        permissionUtil.onRequestPermissionResult(requestCode, permissions, grantResults);
    }


    private void sdkInit() {
        // The key and code are looked up by resource name at runtime, so they come from the app's
        // string resources and not from this class.
        String productKey = mActivity.getString(mActivity.getResources().getIdentifier("productKey", "string", mActivity.getPackageName()));
        String productCode = mActivity.getString(mActivity.getResources().getIdentifier("productCode", "string", mActivity.getPackageName()));
        QuickSDK.getInstance().setIsLandScape(true);
        // Notifiers are registered before init so that the init result and all later events reach
        // the handlers below.
        initQkNotifiers();
        Sdk.getInstance().init(mActivity, productCode, productKey);
    }

    //初始化所有回调
    private void initQkNotifiers() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "初始化成功");
                // Sets initTag, starts Bugly through the helper, then calls login(null), which
                // opens the SDK login screen unless loginTag is already set.
                initTag = true;
                Log.i("初始化成功");
                helper.initBugLy();
                login(null);
            }

            @Override
            public void onFailed(String s, String s1) {
                android.util.Log.e("ZZZ", "初始化失败:" + s);
                // Clearing initTag and initStarted makes the next login() call run delayLoad again,
                // which retries permissions and init.
                initTag = false;
                initStarted = false;
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.e(TAG, "登录成功");
                // Only caches the credentials; nothing goes to the game here. The game gets them
                // when it calls login(), which now sees loginTag set. For example, uid "u1" and
                // token "abc" give {"account":"u1","token":"abc","token_len":3}.
                if (userInfo != null) {
                    //游戏在此处需要处理登录成功的逻辑
                    loginTag = true;
                    uid = userInfo.getUID();
                    token = userInfo.getToken();

                    //传给cocos的数据
                    sendJsonData = new JSONObject();
                    try {
                        sendJsonData.put("account", uid);
                        sendJsonData.put("token", token);
                        sendJsonData.put("token_len", token.length());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "取消登陆");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e(TAG, "登陆失败:" + s);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                uid = "";
                token = "";

                Log.e("游戏登出");
                // Resetting both timestamps means the first login() after the next SDK login is
                // never blocked by the 3-second window.
                newClickTime = 0;
                lastSendClickTime = 0;
                loginTag = false;
                if (gameLoginTag) {//只有游戏那边调用过登录 退出才会有回调
                    helper.sendCallback(helper.CALLBACK_TYPE_LOGOUT, null);
                    gameLoginTag = false;
                    Log.e("登出成功");
                }
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                uid = "";
                token = "";

                Log.e("游戏登出");
                newClickTime = 0;
                lastSendClickTime = 0;
                loginTag = false;
                if (gameLoginTag) {//只有游戏那边调用过登录 退出才会有回调
                    helper.sendCallback(helper.CALLBACK_TYPE_LOGOUT, null);
                    gameLoginTag = false;
                    Log.e("登出成功");
                }
                if (userInfo != null) {
                    //游戏在此处需要处理登录成功的逻辑
                    loginTag = true;
                    uid = userInfo.getUID();
                    token = userInfo.getToken();

                    //传给cocos的数据
                    sendJsonData = new JSONObject();
                    try {
                        sendJsonData.put("account", uid);
                        sendJsonData.put("token", token);
                        sendJsonData.put("token_len", token.length());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e(TAG, "切换账号失败:" + s);
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "取消切换账号");
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                // A successful payment is only logged, and cancel and failure are ignored, so no
                // payment result reaches the game from this class.
                android.util.Log.i(TAG, "支付成功，sdkOrderID:" + sdkOrderId + ",cpOrderID:" + cpOrderId);
            }

            @Override
            public void onCancel(String cpOrderID) {

            }

            @Override
            public void onFailed(String sdkOrderID, String cpOrderID, String s1) {

            }

        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                //退出成功 在这里进行游戏退出操作
                helper.sendCallback(helper.CALLBACK_TYPE_EXIT_GAME, null);

                mActivity.finish();
                System.exit(0);
            }

            @Override
            public void onFailed(String s, String s1) {
            }
        });
    }

    @Override
    public void sharedGame(String shareType) {

    }

    /**
     * Timestamps in milliseconds that throttle how often login() sends the login callback to the
     * game.
     */
    long newClickTime;
    long lastSendClickTime;

    @Override
    public void login(String iMsg) {
        // Setting the flag here means later onActivityCreate calls start up the SDK at once.
        MasPreApi.getInstance().setAgreementOk(true);
        if (initTag) {
            if (loginTag) {
                newClickTime = System.currentTimeMillis();
                if (newClickTime - lastSendClickTime > 3000) {
                    Log.i("ZZZ", "login: 发送登录通知");
                    lastSendClickTime = System.currentTimeMillis();
                    helper.sendCallback(helper.CALLBACK_TYPE_LOGIN, sendJsonData.toString());
                    gameLoginTag = true;
                } else {
                    Log.i("ZZZ", "login: 重复点击登录---------------------》");
                }

            } else {
                Log.d("ZZZ", "login: 显示登录");
                User.getInstance().login(mActivity);
            }
        } else if (!initStarted) {
            // Once init succeeds, its handler calls login(null) itself, so the game does not need
            // to call again to see the login screen, and a call while start-up runs starts nothing.
            delayLoad();
        }
    }


    @Override
    public void logout() {
        Log.d("ZZZ", "logout");
        // The result arrives in the LogoutNotifier registered in initQkNotifiers.
        User.getInstance().logout(mActivity);
    }

    @Override
    public void uploadRoleInfo(String eventType, int serverID, String serverName, int roleID, String roleName, int level, int vip, int balance, long roleCTime, String partyName) {
        // Kept so that pay() can report the role's creation time; until this runs, pay sends "0".
        this.createTime = roleCTime;
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverID + "");
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleID(roleID + "");
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameUserLevel(level + "");
        gameRoleInfo.setVipLevel(vip + "");
        gameRoleInfo.setRoleCreateTime(roleCTime + "");
        gameRoleInfo.setGameBalance(balance + "");
        gameRoleInfo.setPartyName(partyName);
        // These role fields are fixed strings and do not depend on the arguments.
        gameRoleInfo.setPartyId("1100");
        gameRoleInfo.setGameRoleGender("男");
        gameRoleInfo.setGameRolePower("38");
        gameRoleInfo.setPartyRoleId("11");
        gameRoleInfo.setPartyRoleName("无");
        gameRoleInfo.setProfessionId("38");
        gameRoleInfo.setProfession("无");
        gameRoleInfo.setFriendlist("无");
        // createrole reports with the creation flag true, while levelup and entergame report with
        // it false. reportuserid and selectrole only log, and any other event type reports
        // nothing.
        if ("createrole".equals(eventType)) {
            User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, true);

        } else if ("reportuserid".equals(eventType)) {
            Log.e("ZZZ", "---------reportuserid-----------");

        } else if ("levelup".equals(eventType)) {
            User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);

        } else if ("entergame".equals(eventType)) {
            User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, false);

        } else if ("selectrole".equals(eventType)) {
            Log.d("----selectRole----");
        }
    }

    @Override
    public void pay(int serverID, String serverName, int roleID, String roleName, int level, int vip, int balance, String partyName, int money, int rmbRatio, int buyCount, int goodsID, String productName, String extra) {
        // ext carries server id, uid, real amount, virtual amount (money × 1000), channel type and
        // the caller's extra. For example, serverID 5 and money 6 give amount 6 and virtualAmount
        // 6000, and setCount below uses the same 6000.
        String orderId = getOrderId(serverID);//生成订单号

        JSONObject jo = null;
        try {
            jo = new JSONObject();
            jo.put("sid", serverID);//服务器id
            jo.put("account", uid);//登录uid
            jo.put("amount", money);//真实金额
            jo.put("virtualAmount", money * 1000);//购买数量(虚拟总量)
            jo.put("channelId", Extend.getInstance().getChannelType());//渠道号
            jo.put("cpextend", extra);//cp扩展字段
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ext = jo.toString();
        Log.i(TAG, "ext  " + ext);

        //角色信息
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(serverID + "");
        gameRoleInfo.setServerName(serverName);
        gameRoleInfo.setGameRoleID(roleID + "");
        gameRoleInfo.setGameRoleName(roleName);
        gameRoleInfo.setGameUserLevel(level + "");
        gameRoleInfo.setVipLevel(vip + "");
        gameRoleInfo.setPartyName(partyName);
        // Uses the creation time saved by the last uploadRoleInfo call, not an argument of pay.
        gameRoleInfo.setRoleCreateTime(createTime + "");

        //充值信息
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(orderId);//订单号
        orderInfo.setGoodsID(goodsID + "");//商品id
        orderInfo.setGoodsName(productName);//商品名称
        orderInfo.setGoodsDesc(productName);//商品描述
        orderInfo.setPrice(money);//真实金额
        orderInfo.setCount(money * 1000);//购买数量(虚拟总量)
        orderInfo.setAmount(money);//真实金额
        //CP扩展字段
        orderInfo.setExtrasParams(ext);
        Payment.getInstance().pay(mActivity, orderInfo, gameRoleInfo);
    }

    /**
     * 退出操作
     */
    private void exit() {
        // When the SDK has its own exit dialog, Sdk.exit shows it and the result comes through the
        // ExitNotifier. Otherwise an ExitDialog is built, but only if an activity is present.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(mActivity);
        } else {
            if (mActivity != null) {
                exitDialog = new ExitDialog(mActivity);
            }
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onActivityRestart() {
        // The lifecycle forwards from here on go to the SDK whether or not init has succeeded;
        // only onPause checks initTag.
        Sdk.getInstance().onRestart(mActivity);
    }

    @Override
    public void onActivityStart() {
        Sdk.getInstance().onStart(mActivity);
    }

    @Override
    public void onActivityResume() {
        Sdk.getInstance().onResume(mActivity);
    }

    @Override
    public void onActivityPause() {
        // The custom exit dialog is dismissed on every pause, so it does not outlive the activity
        // being in the foreground.
        if (exitDialog != null) {
            exitDialog.dismissDialog();
        }
        // Pause is forwarded only after a successful init.
        if (initTag) {
            Sdk.getInstance().onPause(mActivity);
        }

    }

    @Override
    public void onActivityStop() {
        Sdk.getInstance().onStop(mActivity);

    }

    @Override
    public void onActivityDestroy() {
        Sdk.getInstance().onDestroy(mActivity);
    }

    @Override
    public void onActivityNewIntent(Intent iIntent) {
        Sdk.getInstance().onNewIntent(iIntent);
    }

    @Override
    public void onActivityResult(int iRequestCode, int iResultCode, Intent iData) {
        // The stored activity is passed rather than one from the caller, so results reach the SDK
        // in the context it was created with.
        Sdk.getInstance().onActivityResult(mActivity, iRequestCode, iResultCode, iData);
    }

    @Override
    public void onDispatchTouchEvent(MotionEvent ev) {

    }

}
