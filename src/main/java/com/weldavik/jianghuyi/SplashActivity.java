package com.weldavik.jianghuyi;

import android.content.Intent;

import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;

public class SplashActivity extends SFOnlineSplashActivity {

    @Override
    public int getBackgroundColor() {
        // -1 is the colour int 0xFFFFFFFF, which is opaque white.
        return -1;
    }

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing here keeps Back in MainActivity from returning to the splash screen.
        finish();
    }
}
