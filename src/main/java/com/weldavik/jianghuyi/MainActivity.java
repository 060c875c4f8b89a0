/*
 * Hosts the Cocos2d-x game and connects it to the SFOnline SDK. On creation it registers a login
 * listener that passes the account and token to native code and restarts login after a logout.
 * Each lifecycle callback is forwarded to SFOnlineHelper after the superclass call. The back key
 * goes through the SDK exit flow, with a fallback that needs two presses within two seconds.
 */
package com.weldavik.jianghuyi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;
import com.weldavik.partner.Partner;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity {

    static {
        System.loadLibrary("jianghu");
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It stays 0 until
     * then, so the first press shows the hint.
     */
    private long mkeyTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        SFOnlineHelper.onCreate(MainActivity.this);
        
        SFOnlineHelper.setLoginListener(MainActivity.this, new SFOnlineLoginListener(){

            @Override
            public void onLoginFailed(String err, Object arg1) {
            }

            @Override
            public void onLoginSuccess(SFOnlineUser user, Object arg1) {
                // The account joins the channel id and the channel user id with a pipe, so channel
                // 12 and user abc give 12|abc.
                Partner.weldavikStartGame(user.getChannelId() + "|" + user.getChannelUserId(), user.getToken(), "", "BTA");
            }

            @Override
            public void onLogout(Object arg0) {
                // After an SDK logout the login prompt opens again, which also resets
                // Partner.activity.
                Partner.partnerStartGame(MainActivity.this);
            }
            });
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        SFOnlineHelper.onDestroy(MainActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
    {
        boolean bRet = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SFOnlineHelper.exit(MainActivity.this, new SFOnlineExitListener() {
                
                // 没有第三方退出接口时调用，两秒内再按一次返回键退出游戏。
                @Override
                public void onNoExiterProvide() {
                    // Example: a press at 5000 ms shows the hint and stores 5000. A second press
                    // at 6500 ms is within 2000 ms, so the activity finishes and the process
                    // exits.
                    if (System.currentTimeMillis() - mkeyTime > 2000) {
                        mkeyTime = System.currentTimeMillis();
                        Toast.makeText(MainActivity.this, "再按一次退出游戏", Toast.LENGTH_LONG).show();
                    } else {
                        finish();
                        System.exit(0);
                    }
                }
                
                // 第三方退出接口退出之后，执行SDK退出，退出SDK界面。
                @Override
                public void onSDKExit(boolean arg0) {
                    if (arg0) {
                        finish();
                    }
                }
            });
        } else {
        	bRet = super.onKeyDown(keyCode, keyEvent);
        }
        // For the back key this returns false after handing off to the SDK; other keys keep the
        // superclass result.
        return bRet;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        SFOnlineHelper.onPause(MainActivity.this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SFOnlineHelper.onRestart(MainActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SFOnlineHelper.onResume(MainActivity.this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        SFOnlineHelper.onStop(MainActivity.this);
    }
    
}
