package com.config.utils;

import com.socks.library.KLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static String HM = "HH:mm";
    public static String HMS = "HH:mm:ss";

    /** 获取前一天日期    格式：YYYY-MM-DD
     */
    public static String tBeforeTime(String time){
        Calendar calendar = Calendar.getInstance();
        // Unparseable input falls back to the current date, so the result is then relative to
        // today.
        calendar.setTime(tStringChangeToDate(time));
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return tDataChangeToString(calendar.getTime());
    }


    /** 获取下一天日期    格式：YYYY-MM-DD
     */
    public static String tNextTime(String time){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(tStringChangeToDate(time));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return tDataChangeToString(calendar.getTime());
    }

    /** 将String 类型转换为 Date 类型
     *
     * @param time  String类型格式：yyyy-MM-dd
     * @return  Date
     */
    public static Date tStringChangeToDate(String time){
        SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd");
        Date date ;
        try {
            // Parsing is lenient by default, so a day like 2024-02-30 rolls into March instead of
            // failing.
            date = fm.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date ;
    }

    /** 将Data 转换为 String 类型
     *
     * @param time  Date
     * @return  String类型格式：yyyy-MM-dd
     */
    public static String tDataChangeToString(Date time){
        SimpleDateFormat  sdf= new SimpleDateFormat("yyyy-MM-dd");
        String timeDate = sdf.format(time);
        return timeDate ;
    }

    /** String 类型转换为时间戳(秒)
     *
     * @param time  要转换的时间
     * @param guize 时间规则
     * @return  返回时间戳
     */
    public static long getStringToDate(String time, String guize) {

        SimpleDateFormat sf;
        if (guize.isEmpty()) {
            // A parse failure returns the current time.
            sf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        } else {
            sf = new SimpleDateFormat(guize);
        }

        Date date = new Date();
        try {
            date = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (date.getTime() / 1000);
    }


    /** 将时间戳（秒）转换为String(yyyy-MM-dd)
     *
     * @param cc_time   传人的时间戳
     * @return  yyyy-MM-dd
     */
    public static String getStrTime(String cc_time) {
        String s = "";
        if (cc_time != null && !cc_time.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            long lcc_time = Long.valueOf(cc_time);
            //要转成毫秒数，所以乘以1000L
            s = sdf.format(new Date(lcc_time * 1000L));
        }
        return s;
    }

    /** 判断时间大小
     *
     * @param time1 被对比时间（按 guize 格式）
     * @param time2 需要对比的时间（按 guize 格式）
     * @param guize 时间规则
     * @return  time2 > time1
     */
    public static boolean getTimeDifference(String time1,String time2,String guize){
        // This logs the same lag that the next line computes again.
        KLog.e("TAG","aaaaa:::::"+getTimeLag(getStringToDate(time1,guize),getStringToDate(time2,guize),guize));

        // Both times round-trip through seconds and back into guize, so any detail the rule does
        // not hold, such as seconds for HH:mm, is dropped before comparing.
        return getTimeLag(getStringToDate(time1,guize),getStringToDate(time2,guize),guize) > 0 ;
    }

    /** 求2个时间差方法（毫秒）
     */
    public static long getTimeLag(long nowTime, long endTime,String guize) {
        SimpleDateFormat sdf;
        if (guize.isEmpty()) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            sdf = new SimpleDateFormat(guize);
        }

        Date nowDate;
        Date endDate;
        long mTimeLag=0;
        try {
            // Each time is written and read back in the rule itself, so any rule parses.
            nowDate = sdf.parse(sdf.format(new Date(nowTime * 1000L)));
            endDate = sdf.parse(sdf.format(new Date(endTime * 1000L)));
            mTimeLag = endDate.getTime() - nowDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mTimeLag;
    }

    /** 将时间戳（秒）转换为String
     *
     * @param cc_time   传人的时间戳
     * @return  yyyy-MM-dd  HH:mm:ss
     */
    public static String getTimeToDayhmd(String cc_time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        // Throws NumberFormatException on non-numeric or empty input.
        long lcc_time = Long.valueOf(cc_time);
        String stt = sdf.format(new Date(lcc_time * 1000L));
        return stt;

    }


}
