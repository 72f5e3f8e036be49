/*
 * Result with a code, message and success flag, filled only by field binding.
 */
package com.wellafen.heyi365.shop.bean;

import java.io.Serializable;

/**
 * 重置密码的结果
 */
public class CodeBean implements Serializable {

    private String code;
    private String msg;
    private boolean success;
}
