/*
 * Response wrapper whose data holds a verification value.
 */
package com.wellafen.heyi365.shop.bean;

import java.io.Serializable;

/**
 * 找回密码的验证码
 */
public class CodeDataBean implements Serializable {

    private String code;
    private String msg;
    private CodeData data;
    private boolean success;

    public CodeData getData() {
        return data;
    }

    public static class CodeData {

        /**
         * The capitalised name matches the JSON key, because JsonUtil binds by field name.
         */
        private String Verification;

        public String getVerification() {
            return Verification;
        }
    }
}
