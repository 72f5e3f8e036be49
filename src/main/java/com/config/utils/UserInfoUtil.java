/*
 * Saves and reads the user id and shop id as strings in one private SharedPreferences file. Each
 * call fetches the preferences again, and the getters return an empty string when nothing has been
 * saved.
 */
package com.config.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfoUtil {

    public static final String SHARED_PREFERENCES = "heyishop";
    public static final String USER_ID = "user_id";
    public static final String SHOP_ID = "shop_id";
    /** 保存用户id
     */
    public static void setUserId(Context mContext,String id){
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor user = preferences.edit();
        user.putString(USER_ID,id);
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here.
        user.commit();
    }

    /** 获取用户id
     */
    public static String getUserId(Context mContext){
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getString(USER_ID,"");
    }


    /** 保存shopId
     */
    public static void setShopId(Context mContext,String id){
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor user = preferences.edit();
        user.putString(SHOP_ID,id);
        user.commit();
    }

    /** 获取shopId
     */
    public static String getShopId(Context mContext){
        SharedPreferences preferences = mContext.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getString(SHOP_ID,"");
    }
}
