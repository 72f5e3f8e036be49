/*
 * Defines the app's custom message permission name as a string constant.
 */
package com.wellafen.heyi365.shop;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.wellafen.heyi365.shop.permission.JPUSH_MESSAGE";
    }
}
