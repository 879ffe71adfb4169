/*
 * Gathers device and network details (IMEI or Android ID, model, OS name, mobile country and
 * network codes, connection type, screen size, Wi-Fi MAC) through one process-wide instance.
 * setActivity must run first, because every lookup except getAndroidId, getModel and getSystemName
 * reads the stored activity. Resolution and Wi-Fi MAC are cached in fields after their first
 * successful read.
 */
package org.GarreRen;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

public class DeviceUtility {
	private Activity activity = null;
	
	private TelephonyManager mTelephonyMgr = null;
	
	private int[] resolutionSize = null;
	
	private String strPUID = null;
	
	private String strBTMAC = null;
	
	private String strWLANMAC = null;
	
	private String deviceId = null;
	
	private DeviceUtility() {}
	
    /**
     * The holder class is initialised on the first call, so the single instance is created lazily
     * and the JVM's class initialisation makes that thread-safe.
     */
    public static DeviceUtility getInstance() {
        return GameDeviceInfoSingleton.INSTANCE;
    }
	   
	private static class GameDeviceInfoSingleton {
        private static final DeviceUtility INSTANCE = new DeviceUtility();
    }
    
	public void setActivity(Activity ins)
	{
		this.activity = ins;
		this.mTelephonyMgr = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
	}
	
	public boolean isNullOrEmpty(String str) {
		 return str == null || str.trim().length() == 0;
	}
	/**
	 * Chooses the lookup by API level: getImei from 26, slot-0 getDeviceId from 23, otherwise
	 * getDeviceId(). Any exception falls back to the Android ID, so the result is never null.
	 */
	public String getIMEI(){
		try{
			String imei = "";
			if (Build.VERSION.SDK_INT >= 26){
				imei= mTelephonyMgr.getImei();
			}else if (Build.VERSION.SDK_INT >= 23){
				imei= mTelephonyMgr.getDeviceId(0);
			}else{
				imei= mTelephonyMgr.getDeviceId();
			}

			// A blank or whitespace-only IMEI also falls back to the Android ID.
			imei = isNullOrEmpty(imei)?getAndroidId(activity):imei;
			return imei;
		} catch (Exception e) {
			return getAndroidId(activity);
		}
	}

	public String getAndroidId(Context context) {
		String androidId;
		try {
			androidId=  Secure.getString(context.getContentResolver(),
					Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
			androidId = "unknown";
		}
		// Null, empty or failed reads all collapse to "unknown", so callers never see null.
		if(androidId==null||androidId.length()==0){
			androidId="unknown";
		}
		return androidId;
	}
	
	public String getModel() {
		return Build.MODEL;
	}
	
	public String getSystemName() {
		return "Android " + Build.VERSION.RELEASE;
	}
	
	public int getMCC(){
		return activity.getResources().getConfiguration().mcc;
	}
	
	public int getMNC(){
		return activity.getResources().getConfiguration().mnc;
	}

	public NetworkType getNetworkStatus() {
		ConnectivityManager connMgr = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo == null) {
			return NetworkType.Unknown;
		} else {
			int nType = networkInfo.getType();
			// Every mobile connection is reported as WWAN4G, whatever its generation.
			if (nType == ConnectivityManager.TYPE_MOBILE) {
				return NetworkType.WWAN4G;
			} else if (nType == ConnectivityManager.TYPE_WIFI) {
				return NetworkType.WiFi;
			} else {
				return NetworkType.Unknown;
			}
		}
	}
	
	public final int[] getResolution()
	{
		// Measured once and then reused, so a later rotation is not reflected; index 0 is width
		// and 1 is height, and callers share this same array.
		if (this.resolutionSize == null)
		{
			this.resolutionSize = new int[2];
			DisplayMetrics displayMetrics = new DisplayMetrics();
			this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			this.resolutionSize[0] = displayMetrics.widthPixels;
			this.resolutionSize[1] = displayMetrics.heightPixels;
		}
		return this.resolutionSize;
	}
	
	public final String getWLANMAC()
	{
		// Caching keys on null, so a null MAC is fetched again on the next call.
		if (this.strWLANMAC == null)
		{
			WifiManager wifiManager = (WifiManager)this.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			this.strWLANMAC = wifiManager.getConnectionInfo().getMacAddress();
		}
		return this.strWLANMAC;
	}

}
