/* Stand-in for the channel SDK's login listener. */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {
    void onLoginSuccess(SFOnlineUser user, Object params);
    void onLoginFailed(String err, Object params);
    void onLogout(Object params);
}
