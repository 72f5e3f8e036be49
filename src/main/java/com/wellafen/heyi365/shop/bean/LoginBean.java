/*
 * Login response wrapper whose data holds the user and shop ids.
 */
package com.wellafen.heyi365.shop.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    private String code;
    private String msg;
    private LoginData data;
    private boolean success;

    public LoginData getData() {
        return data;
    }

    public static class LoginData {

        /**
         * The capitalised names match the JSON keys used by field binding.
         */
        private String UserId;
        private String ShopId;

        public String getUserId() {
            return UserId;
        }

        public String getShopId() {
            return ShopId;
        }
    }
}
