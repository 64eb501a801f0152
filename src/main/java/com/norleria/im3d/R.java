package com.norleria.im3d;

public final class R {

    /**
     * this class cannot be instantiated
     */
    private R(){
    }

    public static final class string {

        /**
         * empty constructor to avoid instantiation
         */
        private string () {
        }

        /** Resource id of the application's name */
        public static final int app_name = 2131886394;
    }
}
