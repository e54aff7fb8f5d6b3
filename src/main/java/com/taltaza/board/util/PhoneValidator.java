/*
 * Returns 534 when the entire text is an 11-digit string starting with 1, and 535 otherwise;
 * matches() requires the whole string to fit the pattern.
 */
package com.taltaza.board.util;

import java.util.regex.Pattern;

public class PhoneValidator {
	public static int getPhoneStatus(String text) {
		if (isMobileNumber(text)) return 534;
		else return 535;
	}

	private static boolean isMobileNumber(String text) {
        Pattern pattern = Pattern.compile("1\\d{10}");
        return pattern.matcher(text).matches();
	}

}
