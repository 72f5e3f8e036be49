/*
 * Result with a code, message and success flag; it has no accessors, so only field binding fills
 * it.
 */
package com.wellafen.heyi365.shop.bean;

import java.io.Serializable;

/**
 * 只有返回码的结果（发货、确认退款）
 */
public class Bean implements Serializable {

    private String code;
    private String msg;
    private boolean success;
}
