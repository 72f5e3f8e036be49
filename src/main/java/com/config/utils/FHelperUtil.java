/*
 * Static helpers used by form screens and display code. One group checks text fields and reports
 * an empty or mismatched value through BaseActivity's snackbar. Another hashes text with MD5, and
 * the rest split date text and reformat decimal strings.
 */
package com.config.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.config.base.BaseActivity;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 常用的判断和格式化方法
 */
public class FHelperUtil {

    /** 请求失败 */
    public static final String CODE_1005 = "1005";
    /** 没有数据 */
    public static final String CODE_1006 = "1006";

    /**
     * The text is trimmed, so a whitespace-only field counts as empty.
     */
    public static String getTextString(TextView textView) {
        return textView.getText().toString().trim();
    }

    /** 输入框有内容返回true，否则提示msg */
    public static boolean judgeLoginMessage(View view, EditText editText, String msg) {
        if (getTextString(editText).isEmpty()) {
            BaseActivity.tSnackBar(view, msg);
            return false;
        }
        return true;
    }

    public static boolean judgeRegisterMessage(View view, EditText editText, String msg) {
        return judgeLoginMessage(view, editText, msg);
    }

    /** 两次密码都不为空且一致返回true */
    public static boolean judgePassSame(View view, EditText pass, EditText pass2, String msg) {
        // This short-circuits: if the first field is empty, only one snackbar shows and the second
        // field is not checked. Both fields use the same message.
        if (!judgeLoginMessage(view, pass, msg) || !judgeLoginMessage(view, pass2, msg)) {
            return false;
        }
        // The trimmed texts are compared, so "ab " and "ab" match.
        if (!getTextString(pass).equals(getTextString(pass2))) {
            BaseActivity.tSnackBar(view, "两次密码不一致");
            return false;
        }
        return true;
    }

    /** 32位小写MD5 */
    public static String getMD5(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"))) {
                // Masking turns the signed byte into 0..255, so each byte prints as exactly two
                // hex digits; for example, byte -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java platforms must support both MD5 and UTF-8, so these checked exceptions are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** 2026-3-5 转为 2026-03-05 */
    public static String getZeroDate(String date) {
        // The year segment is kept as it is, and the month and day segments each pass through
        // DataString.mString.
        return getDateString(date, "-", 1) + "-" + DataString.mString(getDateString(date, "-", 2))
                + "-" + DataString.mString(getDateString(date, "-", 3));
    }

    /** 按分隔符取第n段，从1开始 */
    public static String getDateString(String str, String separator, int n) {
        // split treats the separator as a regex, so "." or "|" would need escaping. Trailing empty
        // segments are dropped, and an n outside 1..segment count throws
        // ArrayIndexOutOfBoundsException.
        return str.split(separator)[n - 1];
    }

    /** 第n段开头的数字："2026-12-05 10:30" 按"-"取第3段为 5 */
    public static int getDateInt(String str, String separator, int n) {
        // Everything from the first non-digit onward is removed: "05 10:30" becomes "05", which
        // parses to 5. A segment that starts with a non-digit, including a minus sign, becomes ""
        // and throws NumberFormatException.
        return Integer.parseInt(getDateString(str, separator, n).replaceAll("\\D.*", ""));
    }

    /** 去掉小数末尾的0：3.00 为 3，2.50 为 2.5 */
    public static String dislodgeZero(String num) {
        // Without a dot, trailing zeros are significant, so "100" stays "100".
        if (num.indexOf(".") == -1) {
            return num;
        }
        // The first replace stops at the dot, so "10.0" becomes "10." and then "10".
        return num.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /** 保留两位小数：12.5 为 12.50 */
    public static String twoZero(String num) {
        // HALF_UP turns "1.005" into "1.01", and toPlainString avoids exponent form. Non-numeric
        // text throws NumberFormatException.
        return new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
