package com.albevo.saleseyes.util;

import java.text.DecimalFormat;

/**
 * Text formats for phone numbers and amounts.
 */
public class CalcUtil {

    /**
     * "01012345678" becomes "010-1234-5678" and "0212345678" "02-1234-5678"; anything else is
     * returned as it is.
     */
    public static String changePhoneNumberStyle(String phone) {
        if (phone == null) {
            return "";
        }
        // The 02 alternative must come first. With 0\d{2} first, "0212345678" would become
        // "021-234-5678". A 9-digit 02 number such as "021234567" gives "02-123-4567".
        return phone.replaceAll("^(02|0\\d{2})(\\d{3,4})(\\d{4})$", "$1-$2-$3");
    }

    /**
     * "1234567" becomes "1,234,567"; text that is not a number is returned as it is.
     */
    public static String makeStringComma(String number) {
        // Surrounding spaces and a leading minus are allowed. More than 19 digits overflows long,
        // and parseLong then throws.
        if (number == null || !number.trim().matches("-?\\d+")) {
            return number == null ? "" : number;
        }
        return makeStringComma(Long.parseLong(number.trim()));
    }

    public static String makeStringComma(int number) {
        return makeStringComma((long) number);
    }

    private static String makeStringComma(long number) {
        // For example, -1234567 gives "-1,234,567" and 0 gives "0".
        return new DecimalFormat("#,##0").format(number);
    }
}
