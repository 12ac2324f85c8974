package com.albevo.saleseyes.util;

import android.content.Context;

/**
 * Logging is disabled; every method is a no-op.
 */
public class ALog {

    /*Log.i*/
    public static void i(final String tag, final String msg) {
    }

    /*Log.d*/
	public static void d(final String tag, final String msg) {
    }

    /*Log.v*/
    public static void v(final String tag, final String msg) {
    }

    /*Log.w*/
	public static void w(final String tag, final String msg) {
    }

	/*Log.e*/
    public static void e(final String tag, final String msg) {
    }

	/*Log.i*/
	public static void i(Context context, final String format) {
	}

	/*Log.d*/
	public static void d(Context context, final String format) {
	}

	/*Log.v*/
	public static void v(Context context, final String format) {
	}

	/*Log.w*/
	public static void w(Context context, final String format) {
	}

	/*Log.e*/
	public static void e(Context context, final String format) {
	}
}
