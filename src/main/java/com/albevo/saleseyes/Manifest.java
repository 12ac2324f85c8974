/*
 * Exposes the application's custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.albevo.saleseyes;

public final class Manifest {

    public static final class permission {
        /**
         * 푸쉬알림 등록
         */
        public static final String C2D_MESSAGE="com.albevo.saleseyes.permission.C2D_MESSAGE";        
    }
}
