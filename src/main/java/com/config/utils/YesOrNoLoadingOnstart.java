package com.config.utils;

/**
 * Process-wide mutable static state that keeps its value until some code assigns it again.
 */
public class YesOrNoLoadingOnstart {

    /**
     * 菜单显示索引
     */
    public static int INDEX_ID = 0;
    /**
     * true表示已经初始化了首次的数据 false表示未初始化首次的数据
     */
    public static boolean INDEX = false;
}
