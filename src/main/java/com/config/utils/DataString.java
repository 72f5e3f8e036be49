/*
 * Builds display strings for the current date and time from a single Calendar snapshot, and finds
 * a Monday date for a given day. StringData fills one shared static list and returns that same
 * list object, so every call overwrites what earlier callers hold. mString pads one-character
 * values to two digits for the formatting there. mMondayDate formats its result through TimeUtils.
 */
package com.config.utils;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 转换当前日期
 */
public class DataString {

    private static String mYear ;
    private static String mMonth ;
    private static String mDay ;
    private static String mWay ;
    private static String mHour;
    private static String mMinute;

    /**返回list 依次为：星期、yyyy-M-dd、HH:mm、当前时间戳(秒)、yyyy-M
     * @return  list集合
     */
    public static List<String> StringData() {
        // The list is cleared rather than recreated, so a list returned by an earlier call now
        // shows only this call's five entries.
        mTimeList.clear();

        final Calendar c = Calendar.getInstance();
        //获取当前时间
        mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));

        mHour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
        mMinute = String.valueOf(c.get(Calendar.MINUTE));

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value is swapped
        // for its Chinese weekday character.
        if ("1".equals(mWay)) {
            mWay = "日";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }


        mTimeList.add("星期" + mWay);
        // The month is padded and then loses its leading zero again, so it stays unpadded ("3" to
        // "03" to "3"), while the day stays padded ("5" to "05").
        mTimeList.add(mYear + "-" + (mString(mMonth).substring(0,1).equals("0") ? mString(mMonth).substring(1,2) : mString(mMonth)) + "-" + mString(mDay));
        // Only the minute is padded: hour 9 and minute 7 give "9:07".
        mTimeList.add(mHour+":"+ (mString(mMinute).length() == 1 ? "0" + mString(mMinute).substring(0,1) : mString(mMinute)));


        // Milliseconds divided by 1000 give whole seconds since the epoch, stored as a decimal
        // string at index 3.
        long curtime = c.getTimeInMillis()/1000;//获取当前的时间戳
        mTimeList.add(curtime+"");
        mTimeList.add(mYear + "-" + (mString(mMonth).substring(0,1).equals("0") ? mString(mMonth).substring(1,2) : mString(mMonth)));

        KLog.e("TAG","星期"+mWay+"/"+mYear + "-" + mString(mMonth) + "-" + mString(mDay)+"/"+mHour+":"+mString(mMinute)+"/"+c.getTimeInMillis()/1000);

        return mTimeList;
    }

    /**
     * Adds a leading zero only when the string has exactly one character; longer strings come back
     * unchanged, and a null argument throws.
     */
    public static String mString(String data){
        return data.length() == 1 ? "0"+data : data;
    }



    /**返回yyyy-mm-dd 字符串
     * 返回本周一日期
     * @return  yyyy-MM-dd返回一个日期的String类型
     */
    public static String mMondayDate(Date date){
        Calendar cal= Calendar.getInstance();
        cal.setTime(date);
        // Going back one day before setting DAY_OF_WEEK picks the Monday of the previous day's
        // week; which Monday that is depends on the Calendar's first-day-of-week setting.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        //设置一个星期的开始日期，这里为星期一
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        return TimeUtils.tDataChangeToString(cal.getTime());
    }

    /**
     * Shared by every StringData call; it is neither synchronized nor copied.
     */
    private static List<String> mTimeList = new ArrayList<>() ;
}
