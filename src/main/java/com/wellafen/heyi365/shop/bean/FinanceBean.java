/*
 * Holds a reply made of a code, a message, a success flag and a nested FinanceData of order and
 * money figures. Every figure is a String, so callers must parse any number before doing
 * arithmetic. Both classes are plain fields with getters and setters.
 */
package com.wellafen.heyi365.shop.bean;

import java.io.Serializable;

public class FinanceBean implements Serializable {

    /**
     * Kept as text, so a code is compared as a string, not as a number.
     */
    private String code;
    private String msg;
    private FinanceData data;
    /**
     * Stored apart from code; nothing in this class keeps the two consistent.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public FinanceData getData() {
        return data;
    }

    public void setData(FinanceData data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Fields start with capital letters while the accessors use normal casing, for example
     * OrderCounts is reached through getOrderCounts.
     */
    public static class FinanceData {

        /**
         * Counts and amounts alike are Strings and stay null until a setter fills them, so parsing
         * one that was never set fails.
         */
        private String OrderCounts;
        private String SaleAmounts;
        private String PayOrderCount;
        private String PayOrderAmt;
        private String RefundOrderCount;
        private String RefundOrderAmt;
        /**
         * Stored as given; this class never derives the average from the amount and count fields.
         */
        private String AverageAmt;

        public String getOrderCounts() {
            return OrderCounts;
        }

        public void setOrderCounts(String OrderCounts) {
            this.OrderCounts = OrderCounts;
        }

        public String getSaleAmounts() {
            return SaleAmounts;
        }

        public void setSaleAmounts(String SaleAmounts) {
            this.SaleAmounts = SaleAmounts;
        }

        public String getPayOrderCount() {
            return PayOrderCount;
        }

        public void setPayOrderCount(String PayOrderCount) {
            this.PayOrderCount = PayOrderCount;
        }

        public String getPayOrderAmt() {
            return PayOrderAmt;
        }

        public void setPayOrderAmt(String PayOrderAmt) {
            this.PayOrderAmt = PayOrderAmt;
        }

        public String getRefundOrderCount() {
            return RefundOrderCount;
        }

        public void setRefundOrderCount(String RefundOrderCount) {
            this.RefundOrderCount = RefundOrderCount;
        }

        public String getRefundOrderAmt() {
            return RefundOrderAmt;
        }

        public void setRefundOrderAmt(String RefundOrderAmt) {
            this.RefundOrderAmt = RefundOrderAmt;
        }

        public String getAverageAmt() {
            return AverageAmt;
        }

        public void setAverageAmt(String AverageAmt) {
            this.AverageAmt = AverageAmt;
        }
    }
}
