package app.util;

import android.text.TextUtils;
import android.util.Patterns;

/** Checks of what the user types before it is sent: a phone number, an e-mail address, a password. */
public class PhoneValidator {

    /** Digits only (a leading + allowed), 5 to 15 of them. */
    public static boolean isValid(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("\\+?[0-9]{5,15}");
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** 6 to 20 characters, no spaces. */
    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 20 && !password.contains(" ");
    }
}
