/*
 * Holds only string constants: a preferences file name and four key names.
 */
package com.paypal.pyplcheckout.instrumentation.utils;

public final class AmplitudeUtilsKt {

	public static final String PREFS_NAME = "encrypted_preferences";

	/**
	 * Each key's value is the same text as its constant's name.
	 */
	public static final String AMP_P_1P = "AMP_P_1P";
	public static final String AMP_P_3P = "AMP_P_3P";
	public static final String AMP_D_1P = "AMP_D_1P";
	public static final String AMP_D_3P = "AMP_D_3P";

}
