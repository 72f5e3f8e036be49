/*
 * Splash screen. After onCreate it sleeps two seconds on a background thread. It then opens
 * LoginActivity when no user id is stored, or MainActivity otherwise, and closes itself.
 */
package com.wellafen.heyi365.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.config.base.AhView;
import com.config.base.ImageTranslucentBarBaseActivity;
import com.config.utils.UserInfoUtil;
import com.wellafen.heyi365.shop.activity.login.LoginActivity;

@AhView(R.layout.activity_start_pager)
public class StartPagerActivity extends ImageTranslucentBarBaseActivity {

    @InjectView(R.id.ll)
    LinearLayout mLinearLayout;

    @Override
    public View getRootView() {
        return mLinearLayout;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        Thread thread = new Thread(runnable);
        //启动线程
        thread.start();
    }


    /*
     * 要执行的操作
     */
    Runnable runnable = new Runnable() {
        public void run() {
            try {
                // The 2000 ms sleep is the splash delay. If the sleep is interrupted, the catch
                // only prints the trace, so no next screen opens and this one stays.
                Thread.sleep(2000);
                if (UserInfoUtil.getUserId(getApplicationContext()).isEmpty()) {
                    startIntent(LoginActivity.class);
                } else {
                    startIntent(MainActivity.class);
                }
                finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };
}
