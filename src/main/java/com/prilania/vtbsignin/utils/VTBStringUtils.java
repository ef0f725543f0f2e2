/*
 * Null or zero-length counts as empty; a string of spaces does not.
 */
package com.prilania.vtbsignin.utils;

/**
 * String checks.
 */
public class VTBStringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
