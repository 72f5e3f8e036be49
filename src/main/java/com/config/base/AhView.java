/*
 * Runtime annotation on an activity class that holds a layout resource id, which BaseActivity
 * reads reflectively to set the content view.
 */
package com.config.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注Activity的布局，BaseActivity据此设置内容视图
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AhView {
    int value();
}
