/*
 * Shows the login form and, on a login tap, checks that the mobile and password fields are filled
 * before posting them to the login URL. A successful reply stores the user and shop ids, opens
 * MainActivity and closes this screen. Failures are reported in a snackbar anchored on the outer
 * layout. The forget-password view opens ForgetPassActivity instead. The injected fields must be
 * bound before onClick runs, because both branches read them.
 */
package com.wellafen.heyi365.shop.activity.login;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.config.base.AhView;
import com.config.base.ImageTranslucentBarBaseActivity;
import com.config.utils.FHelperUtil;
import com.config.utils.UserInfoUtil;
import com.config.utils.http.ExceptionType;
import com.config.utils.http.HttpUtils;
import com.config.utils.http.IUpdateUI;
import com.config.utils.http.operation.F_RequestParams;
import com.config.utils.http.url.F_Url;
import com.wellafen.heyi365.shop.MainActivity;
import com.wellafen.heyi365.shop.R;
import com.wellafen.heyi365.shop.bean.LoginBean;

@AhView(R.layout.activity_login)
public class LoginActivity extends ImageTranslucentBarBaseActivity {
    @InjectView(R.id.m_login_input_mobile)
    TextInputLayout mLoginInputMobile;
    @InjectView(R.id.m_login_input_pass)
    TextInputLayout mLoginInputPass;
    @InjectView(R.id.m_login_general_layout)
    RelativeLayout mLoginGeneralLayout;


    /**
     * The outer layout is returned as the root view, and it is the same view every snackbar and
     * empty-field check here is anchored on.
     */
    @Override
    public View getRootView() {
        return mLoginGeneralLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.m_login_btn, R.id.m_login_forget_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_login_btn:
                // The checks are nested, so the password is only checked once the mobile field
                // passes, and nothing is sent unless both pass. Each check gets its own
                // empty-field message.
                if (FHelperUtil.judgeLoginMessage(mLoginGeneralLayout, mLoginInputMobile.getEditText(), "手机号码不能为空")) {
                    if (FHelperUtil.judgeLoginMessage(mLoginGeneralLayout, mLoginInputPass.getEditText(), "密码不能为空")) {
                        // The callback object decides what each outcome does; the request itself
                        // is sent further down.
                        HttpUtils<LoginBean> f_hLoginBeanHttpUtils = new HttpUtils<>(this, LoginBean.class, new IUpdateUI<LoginBean>() {
                            @Override
                            public void updata(LoginBean allData) {
                                // The ids are saved before the main screen starts. finish() then
                                // removes the login screen, so going back does not return to it.
                                UserInfoUtil.setUserId(context, allData.getData().getUserId());
                                UserInfoUtil.setShopId(context, allData.getData().getShopId());
                                startIntent(MainActivity.class);
                                finish();
                            }

                            @Override
                            public void sendFail(ExceptionType exceptionType) {
                                snackBar(mLoginGeneralLayout, exceptionType.getDetail());
                            }

                            @Override
                            public void failCode(String Msg) {
                                // The server's Msg is ignored here and a fixed failure text is
                                // shown.
                                snackBar(mLoginGeneralLayout, "登录失败");
                            }
                        });

                        // The password is sent as the MD5 of its text, never as typed. The push
                        // registration id of this device goes with the mobile number.
                        f_hLoginBeanHttpUtils.post(F_Url.URL_GET_LOGIN, F_RequestParams.getLoginParams(FHelperUtil.getTextString(mLoginInputMobile.getEditText()), FHelperUtil.getMD5(FHelperUtil.getTextString(mLoginInputPass.getEditText())), JPushInterface.getRegistrationID(context)), true);
                    }
                }
                break;
            case R.id.m_login_forget_pass:
                startIntent(ForgetPassActivity.class);
                break;
        }

    }
}
