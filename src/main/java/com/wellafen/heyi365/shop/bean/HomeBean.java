/*
 * Response wrapper whose data holds shop details and two pairs of order count and amount.
 */
package com.wellafen.heyi365.shop.bean;

import java.io.Serializable;

/**
 * 首页：店铺信息和今日、本月的订单数与金额
 */
public class HomeBean implements Serializable {

    private String code;
    private String msg;
    private HomeData data;
    private boolean success;

    public HomeData getData() {
        return data;
    }

    /**
     * Field names keep the JSON keys' capitals, because JsonUtil binds by field name and a
     * differently cased name would stay null.
     */
    public static class HomeData {

        private String ShopLogo;
        private String ShopName;
        private String ShopEndDate;
        private String ShopGradeName;
        /**
         * Counts and amounts arrive as strings, so any arithmetic or reformatting has to parse
         * them first.
         */
        private String DataOrderCount;
        private String DataOrderAmt;
        private String MonthOrderCount;
        private String MonthOrderAmt;

        public String getShopLogo() {
            return ShopLogo;
        }

        public String getShopName() {
            return ShopName;
        }

        public String getShopEndDate() {
            return ShopEndDate;
        }

        public String getShopGradeName() {
            return ShopGradeName;
        }

        public String getDataOrderCount() {
            return DataOrderCount;
        }

        public String getDataOrderAmt() {
            return DataOrderAmt;
        }

        public String getMonthOrderCount() {
            return MonthOrderCount;
        }

        public String getMonthOrderAmt() {
            return MonthOrderAmt;
        }
    }
}
