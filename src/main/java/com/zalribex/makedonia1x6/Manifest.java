/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time string constant that other code
 * can refer to.
 */
package com.zalribex.makedonia1x6;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zalribex.makedonia1x6.permission.C2D_MESSAGE";
    }
}
