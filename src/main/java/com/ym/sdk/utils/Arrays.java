package com.ym.sdk.utils;

/**
 * Linear equals search of a String array; items must be non-null, and a null value never matches.
 */
public class Arrays {

    private Arrays() {
    }

    public static boolean contain(String[] array, String value) {
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
