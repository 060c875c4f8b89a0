/*
 * Static bridge between native game code and the SFOnline SDK. partnerStartGame stores the
 * Activity in the shared static field that logout, recharge and role reporting pass to the SDK, so
 * it must run before them. Recharge and role requests arrive as JSON strings, and payment results
 * and logouts go back to native code through the native methods.
 */
package com.weldavik.partner;

import android.app.Activity;
import android.content.Context;

import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Partner {

    public static String uid;
	/**
	 * Set only by partnerStartGame; it is null until then.
	 */
	public static Activity activity;

    public static void partnerStartGame(Context context) {
    	activity = (Activity)context;
	    
	    /* 在主线程调用SDK接口 */  
	    activity.runOnUiThread(new Runnable() {  
	        @Override  
	        public void run() {  
	        	SFOnlineHelper.login(activity, "Login");
	        }  
	    });
    }
	
    public static void partnerLogout() {
    	SFOnlineHelper.logout(activity, "LoginOut");
        // The SDK logout is issued first, then native code is told the player logged out.
        weldavikLogout();
    }
    
    public static boolean partnerHasCenter() {
        return false;
    }

    public static void partnerUserCenter() {
    }
    
    public static void partnerRecharge(String args) {
        try {
            JSONObject rechargeJson = new JSONObject(args);
            JSONArray goods = rechargeJson.getJSONArray("goods");
            final String orderId = rechargeJson.getString("id");

            // 价格以元为单位，SDK 需要分，四舍五入到分
            int price = (int)Math.round(rechargeJson.getDouble("price") * 100);
            // Example: a price of 6.5 becomes 650. Goods whose element 1 is gold and element 2 is
            // 60 give the product name 60gold (element 2 read as an int, followed by element 1).
            SFOnlineHelper.pay(activity, price, goods.getInt(2) + goods.getString(1), 1,
                    rechargeJson.getString("id"), "", new SFOnlinePayResultListener() {
                        
                        @Override
                        public void onSuccess(String arg0) {
                            // Success and failure both ask native code to check the order, and
                            // only the last flag differs: false on success, true on failure.
                            weldavikQueryRecharge(orderId, "0", false);
                        }
                        
                        @Override
                        public void onOderNo(String arg0) {
                        }
                        
                        @Override
                        public void onFailed(String arg0) {
                            weldavikQueryRecharge(orderId, "0", true);
                        }
                    });
        } catch (JSONException e) {
            // A malformed or incomplete request is only logged, and no payment is started.
            e.printStackTrace();
        }
    }
    
    // 上报角色信息
    public static void partnerGameRoleInfo(String args) {
        try {
            JSONObject infoJson = new JSONObject(args);
            
            JSONObject roleJson = new JSONObject();
            roleJson.put("roleId", infoJson.getString("gameRoleID"));
            roleJson.put("roleName", infoJson.getString("gameRoleName"));
            roleJson.put("roleLevel", infoJson.getString("gameRoleLevel"));
            roleJson.put("zoneId", infoJson.getString("serverID"));
            roleJson.put("zoneName", infoJson.getString("serverName"));
            roleJson.put("balance", infoJson.getString("gameRoleBalance"));
            roleJson.put("vip", infoJson.getString("vipLevel"));
            roleJson.put("partyName", "无帮派");
            roleJson.put("roleCTime", infoJson.getString("roleCreateTime"));
            // Seconds since the epoch, as a string.
            roleJson.put("roleLevelMTime", "" + (System.currentTimeMillis() / 1000));
            
            String type = "createrole";
            
            // create is checked before upgrade, so a request with both true reports createrole.
            // getBoolean throws when a key is absent, which skips both SDK calls.
            if (infoJson.getBoolean("create")) {
                type = "createrole";
            } else if (infoJson.getBoolean("upgrade")) {
                type = "levelup";
            } else {
                type = "enterServer";
            }
            
            // The JSON form goes to setData with the event type, then the same role fields go to
            // setRoleData.
            SFOnlineHelper.setData(activity, type, roleJson.toString());
            
            SFOnlineHelper.setRoleData(activity, 
                    infoJson.getString("gameRoleID"), // 角色ID
                    infoJson.getString("gameRoleName"), // 角色名称
                    infoJson.getString("gameRoleLevel"), // 角色等级
                    infoJson.getString("serverID"), // 服务器分区编号
                    infoJson.getString("serverName") // 服务器分区名称
                    );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed values that are exposed only through the getters below; nothing in this class changes
     * them.
     */
    private static String zoneUrl = "https://zones.game-studio.example/zonelist.json";
    public static String getZoneUrl() { 
        return zoneUrl;
    }
    
    private static String resUrl = "https://res.game-studio.example/jianghu/";
    public static String getResUrl() {
        return resUrl;
    }

    private static String zoneType = "BT";
    public static String getZoneType() {
        return zoneType;
    }

    /**
     * Implemented in native code; partnerLogout and the payment listener call into it.
     */
    public native static void weldavikLogout();
    public native static boolean weldavikQueryRecharge(String orderId, String str2, boolean failed);
    public native static void weldavikSetTraditional(boolean traditional);
    public native static void weldavikShowLoading(boolean show);
    public native static void weldavikStartGame(String account, String token, String str3, String str4);
}
