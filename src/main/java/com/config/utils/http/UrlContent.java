/*
 * Holds the base addresses of the test and production API and shop services, one lazily created
 * shared instance, and a global flag telling whether user info must be fetched again.
 */
package com.config.utils.http;

import android.content.Context;

/**
 * 全局数据类。目前只记录了网址的前当串。
 */

public class UrlContent {

    public static final String URL_TEST = "http://testapi.service.example";
    public static final String URL = "http://api.service.example";
    //商城api地址(测试)
    public static final String URL_SHOP_TEST = "http://testshop.service.example";
    //商城api地址
    public static final String URL_SHOP = "http://shop.service.example";

    private Context mContext;
    private static UrlContent mConstants;
    /** 是否要重新获取用户信息 */
    public static boolean NEED_FRESH_USER_INFO = true;

    private UrlContent(Context _context) {
        this.mContext = _context;
    }

    public static UrlContent getInstance(Context _context) {
        // The Context from the first call is kept; Contexts passed on later calls are ignored.
        if (mConstants == null) {
            mConstants = new UrlContent(_context);
        }
        return mConstants;
    }
}
