/*
 * First step of password recovery. The user enters a phone number and requests a verification
 * code, then may continue only when the typed code and number match what the last successful
 * request returned. loadCode posts the number to URL_WANGJI_PASS. Its success callback stores the
 * returned code and the number it was sent for, starts a 60 second countdown on the code button
 * and recolours it. The next button compares the inputs with those stored values; on a match it
 * opens ForgetPassTwoActivity with the number as the 'mobile' extra and closes this screen.
 */
package com.wellafen.heyi365.shop.activity.login;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.config.base.AhView;
import com.config.base.ColorTranslucentBarBaseActivity;
import com.config.utils.CountDownUtil;
import com.config.utils.FHelperUtil;
import com.config.utils.ManagerUtils;
import com.config.utils.http.ExceptionType;
import com.config.utils.http.HttpUtils;
import com.config.utils.http.IUpdateUI;
import com.config.utils.http.operation.F_RequestParams;
import com.config.utils.http.url.F_Url;
import com.wellafen.heyi365.shop.R;
import com.wellafen.heyi365.shop.bean.CodeDataBean;

@AhView(R.layout.activity_forget_pass)
public class ForgetPassActivity extends ColorTranslucentBarBaseActivity {

    @InjectView(R.id.m_title_back)
    TextView mTitleBack;
    @InjectView(R.id.m_title_text)
    TextView mTitleText;
    @InjectView(R.id.m_forget_pass_input_mobile)
    TextInputLayout mForgetPassInputMobile;
    @InjectView(R.id.m_forget_pass_input_yzm)
    TextInputLayout mForgetPassInputYzm;
    @InjectView(R.id.m_forget_pass_general_layout)
    CoordinatorLayout mForgetPassGeneralLayout;
    @InjectView(R.id.m_forget_pass_yzm_btn)
    Button mForgetPassBtn;

    /**
     * A new timer is created on each code request before the network call, but it is started only
     * in the success callback. A failed request therefore leaves the button usable.
     */
    private CountDownUtil mCdu;
    /**
     * mStrCode and mCodeMobile are set together, only in loadCode's success callback. They hold
     * the code and number of the latest accepted request.
     */
    private String mStrCode = "";
    private String mCodeMobile = "";

    @Override
    public View getRootView() {
        return mForgetPassGeneralLayout;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Registers with the ManagerUtils singleton, the same instance whose exit()
        // ForgetPassTwoActivity calls after a successful reset.
        ManagerUtils.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        mTitleText.setText("找回密码");
        mTitleBack.setText("");
    }


    @OnClick({R.id.m_title_back, R.id.m_forget_pass_next_btn, R.id.m_forget_pass_yzm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_back:
                finish();
                break;
            case R.id.m_forget_pass_yzm_btn://验证码
                if (FHelperUtil.judgeRegisterMessage(mForgetPassGeneralLayout, mForgetPassInputMobile.getEditText(), "手机号码不能为空")) {
                    // 60 * 1000 ms in total with a 1000 ms tick gives 60 ticks. Any earlier timer
                    // is cancelled first, so two countdowns never drive the button at once.
                    if (mCdu == null) {
                        mCdu = new CountDownUtil(60 * 1000, 1000, mForgetPassBtn);
                    } else {
                        mCdu.cancel();
                        mCdu = new CountDownUtil(60 * 1000, 1000, mForgetPassBtn);
                    }
                    loadCode();
                }
                break;
            case R.id.m_forget_pass_next_btn://下一步
                if (FHelperUtil.judgeRegisterMessage(mForgetPassGeneralLayout, mForgetPassInputMobile.getEditText(), "手机号码不能为空")) {
                    if (FHelperUtil.judgeRegisterMessage(mForgetPassGeneralLayout, mForgetPassInputYzm.getEditText(), "验证码不能为空")) {
                        // The number is checked as well as the code. This rejects the case where
                        // the code was sent to one number and the phone field now holds another.
                        if (!mStrCode.equals(FHelperUtil.getTextString(mForgetPassInputYzm.getEditText()))
                                || !mCodeMobile.equals(FHelperUtil.getTextString(mForgetPassInputMobile.getEditText()))) {
                            tSnackBar(mForgetPassGeneralLayout, "验证码错误");
                        } else {
                            startIntent(ForgetPassTwoActivity.class, "mobile", FHelperUtil.getTextString(mForgetPassInputMobile.getEditText()));
                            finish();
                        }
                    }
                }
                break;
        }
    }

    private void loadCode() {
        final String mobile = FHelperUtil.getTextString(mForgetPassInputMobile.getEditText());
        HttpUtils<CodeDataBean> http = new HttpUtils<CodeDataBean>(
                ForgetPassActivity.this, "\"code\": \"0000\"", CodeDataBean.class,
                new IUpdateUI<CodeDataBean>() {

                    @Override
                    public void updata(CodeDataBean allData) {
                        mStrCode = allData.getData().getVerification();
                        mCodeMobile = mobile;
                        tSnackBar(mForgetPassGeneralLayout, "验证码已发送");
                        mCdu.start();
                        mForgetPassBtn.setClickable(false);
                        mForgetPassBtn.setBackgroundColor(getResources().getColor(R.color.color_96D2EB));
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType) {
                        tSnackBar(mForgetPassGeneralLayout, exceptionType.getDetail());
                    }

                    @Override
                    public void failCode(String code) {
                        tSnackBar(mForgetPassGeneralLayout, "获取验证码失败");
                    }

                });
        http.post(F_Url.URL_WANGJI_PASS, F_RequestParams.getWangjiCode(mobile), true);
    }
}
