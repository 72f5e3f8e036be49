/*
 * Second step of password recovery. It reads the phone number passed as the 'mobile' extra and
 * checks the two password fields with FHelperUtil.judgePassSame. It then posts the number and the
 * FHelperUtil.getMD5 result of the first password to URL_WANGJI_PASS_NEXT. On success it shows a
 * message and calls ManagerUtils.exit(). On failure it shows the error detail or a generic failure
 * message and keeps the screen open.
 */
package com.wellafen.heyi365.shop.activity.login;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.config.base.AhView;
import com.config.base.ColorTranslucentBarBaseActivity;
import com.config.utils.FHelperUtil;
import com.config.utils.ManagerUtils;
import com.config.utils.http.ExceptionType;
import com.config.utils.http.HttpUtils;
import com.config.utils.http.IUpdateUI;
import com.config.utils.http.operation.F_RequestParams;
import com.config.utils.http.url.F_Url;
import com.wellafen.heyi365.shop.R;
import com.wellafen.heyi365.shop.bean.CodeBean;

@AhView(R.layout.activity_forget_pass_next)
public class ForgetPassTwoActivity extends ColorTranslucentBarBaseActivity {

    @InjectView(R.id.m_title_text)
    TextView mTitleText;
    @InjectView(R.id.m_forget_pass_next_pass)
    TextInputLayout mForgetPassNextPass;
    @InjectView(R.id.m_forget_pass_next_pass2)
    TextInputLayout mForgetPassNextPass2;
    @InjectView(R.id.m_forget_pass_next_general_layout)
    CoordinatorLayout mForgetPassNextGeneralLayout;

    /**
     * Set once in initView from the intent. It is null if the screen was opened without a 'mobile'
     * extra, and it is sent as it is under 'phone'.
     */
    private String mMobile;

    @Override
    public View getRootView() {
        return mForgetPassNextGeneralLayout;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        ManagerUtils.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        mTitleText.setText("重置密码");
        mMobile = getIntent().getStringExtra("mobile");
    }

    @OnClick({R.id.m_title_back, R.id.m_forget_pass_next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_back:
                finish();
                break;
            case R.id.m_forget_pass_next_btn://下一步
                // The request is sent only when judgePassSame returns true. The second password
                // field is used only for this check.
                if (FHelperUtil.judgePassSame(mForgetPassNextGeneralLayout, mForgetPassNextPass.getEditText(), mForgetPassNextPass2.getEditText(), "密码不能为空")) {
                    loadCode();
                }
                break;
        }
    }


    private void loadCode() {
        HttpUtils<CodeBean> http = new HttpUtils<CodeBean>(
                ForgetPassTwoActivity.this, "\"code\": \"0000\"", CodeBean.class,
                new IUpdateUI<CodeBean>() {
                    @Override
                    public void updata(CodeBean allData) {
                        tSnackBar(mForgetPassNextGeneralLayout, "重置成功");
                        // exit() is called on the shared ManagerUtils instance that both recovery
                        // screens registered with in onCreate.
                        ManagerUtils.getInstance().exit();
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType) {
                        tSnackBar(mForgetPassNextGeneralLayout, exceptionType.getDetail());
                    }

                    @Override
                    public void failCode(String code) {
                        tSnackBar(mForgetPassNextGeneralLayout, "重置失败");
                    }

                });
        // Only the first password field goes into the request. It passes through
        // FHelperUtil.getMD5 before getWangji puts it under 'newpwd'.
        http.post(F_Url.URL_WANGJI_PASS_NEXT, F_RequestParams.getWangji(mMobile, FHelperUtil.getMD5(FHelperUtil.getTextString(mForgetPassNextPass.getEditText()))), true);
    }
}
