/*
 * Builds the form parameters for the seller app's HTTP calls. Each static method creates a new
 * RequestParams, puts its arguments under fixed key names and returns it, and no state is shared
 * between calls. Callers hand the result to HttpUtils.post together with the matching F_Url
 * constant, as ForgetPassActivity does with getWangjiCode and URL_WANGJI_PASS.
 */
package com.config.utils.http.operation;

import com.loopj.android.http.RequestParams;

public class F_RequestParams {
    public static RequestParams getLoginParams(String sellername, String password, String jpushId) {
        RequestParams rp = new RequestParams();
        // The key here is all lowercase 'sellername', while getFhParams and getTkParams use
        // 'sellerName'. Keys are sent exactly as written, so keep each spelling.
        rp.put("sellername", sellername);
        rp.put("password", password);
        rp.put("jpushId", jpushId);
        return rp;
    }

    public static RequestParams getHomeParams(String shopId) {
        RequestParams rp = new RequestParams();
        rp.put("shopId", shopId);
        return rp;
    }
    /**
     * Page, status and dates all travel as strings, and no format or range is checked here.
     */
    public static RequestParams getOrderParams(String shopId,String page,String orderStatus,String startDate,String endDate) {
        RequestParams rp = new RequestParams();
        rp.put("shopId", shopId);
        rp.put("page", page);
        rp.put("orderStatus", orderStatus);
        rp.put("startDate", startDate);
        rp.put("endDate", endDate);
        return rp;
    }
    public static RequestParams getRefundOrderParams(String shopId,String page,String auditStatus,String startDate,String endDate) {
        RequestParams rp = new RequestParams();
        rp.put("shopId", shopId);
        rp.put("page", page);
        rp.put("auditStatus", auditStatus);
        rp.put("startDate", startDate);
        rp.put("endDate", endDate);
        return rp;
    }
    public static RequestParams getFhParams(String orderId,String sellerName) {
        RequestParams rp = new RequestParams();
        rp.put("orderId", orderId);
        rp.put("sellerName", sellerName);
        return rp;
    }
    public static RequestParams getTkParams(String refundId,String sellerName) {
        RequestParams rp = new RequestParams();
        rp.put("refundId", refundId);
        rp.put("sellerName", sellerName);
        return rp;
    }
    public static RequestParams getCwtjParams(String shopId,String startDate,String endDate) {
        RequestParams rp = new RequestParams();
        rp.put("shopId", shopId);
        rp.put("startDate", startDate);
        rp.put("endDate", endDate);
        return rp;
    }
    public static RequestParams getWangjiCode(String mobile) {
        RequestParams rp = new RequestParams();
        // The argument is named mobile but is sent under the key 'phone', as it is in getWangji.
        rp.put("phone", mobile);
        return rp;
    }
    public static RequestParams getWangji(String mobile,String newpwd) {
        RequestParams rp = new RequestParams();
        rp.put("phone", mobile);
        rp.put("newpwd", newpwd);
        return rp;
    }
}
