/* Stand-in for the channel SDK's payment listener. */
package com.snowfish.cn.ganga.helper;

public interface SFOnlinePayResultListener {
    void onSuccess(String msg);
    void onFailed(String msg);
    void onOderNo(String msg);
}
