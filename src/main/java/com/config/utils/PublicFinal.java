/*
 * Shared int constants; FIRST and NULL are both -1 and TWO and HIDE are both -2, so their values
 * cannot tell them apart.
 */
package com.config.utils;

/**
 * 公共的 final 基础类
 */
public class PublicFinal {

    //分页显示数量
    public static final int PAGER_SIZE = 10 ;
    public static final int FIRST = -1 ;
    public static final int TWO = -2 ;
    public static final int NULL = -1 ;
    public static final int HIDE = -2 ;

}
