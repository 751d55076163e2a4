/*
 * Holds shared static constants: byte-array values, string names grouped under the PARAM and
 * Preferences headings, a share-link prefix, and two mutable static strings. Every field is
 * static, so each value is reached through the class and is never held per instance.
 */
package com.telsarex.util;

public class Constant {
    /**
     * Not final, so any code can reassign it at run time, and every reader sees the latest value.
     */
    public static String key = "YOUR_KEY_HERE";
    /**
     * Starts as null; nothing in this class assigns it.
     */
    public static String API_AdId;

    /**
     * The arrays are final references, but their elements can still be changed, and each array is
     * shared by every reader. They stay raw bytes here; any conversion happens wherever they are
     * used.
     */
    public static final byte BASE_URL[] = {70, 81, 53, 72, 82, 107, 73, 70, 105, 119, 55, 87, 76, 78, 111, 101, 75, 55, 81, 69, 122, 84, 109, 82, 116, 106, 109, 119, 76, 69, 121, 103, 110, 104, 80, 104, 105, 97, 103, 113, 82, 122, 77, 61, 10};
    public static final byte URL_SIGNUP[] = {105, 116, 55, 119, 102, 50, 87, 86, 52, 90, 100, 54, 73, 69, 57, 115, 54, 71, 120, 104, 76, 103, 61, 61, 10};
    public static final byte URL_LOGIN[] = {49, 99, 72, 84, 110, 108, 70, 115, 110, 53, 81, 106, 105, 114, 75, 50, 85, 106, 87, 112, 77, 65, 61, 61, 10};
    public static final byte URL_ADD_COIN[] = {80, 106, 74, 88, 77, 69, 56, 118, 88, 97, 72, 83, 70, 81, 65, 99, 43, 101, 111, 71, 51, 81, 61, 61, 10};
    public static final byte URL_BALANCE[] = {121, 67, 74, 109, 117, 101, 119, 98, 74, 47, 100, 105, 109, 103, 54, 110, 68, 115, 116, 69, 66, 119, 61, 61, 10};
    public static final byte URL_TRANSACTION_HISTORY[] = {78, 122, 55, 75, 53, 84, 102, 75, 97, 52, 47, 119, 51, 68, 99, 67, 72, 109, 43, 77, 54, 50, 75, 97, 68, 113, 99, 79, 121, 48, 81, 72, 10};
    public static final byte URL_WITHDRAW_HISTORY[] = {76, 98, 105, 76, 104, 73, 68, 76, 109, 105, 106, 57, 79, 48, 72, 79, 74, 49, 104, 120, 51, 105, 104, 102, 51, 71, 74, 109, 74, 115, 88, 43, 10};
    public static final byte URL_MAKE_REQUEST[] = {86, 88, 102, 85, 90, 98, 82, 113, 56, 72, 77, 72, 56, 70, 53, 98, 121, 120, 76, 69, 106, 76, 119, 83, 51, 106, 51, 56, 97, 111, 97, 52, 10};
    public static final byte AD_BASE_URL[] = {82, 75, 53, 106, 119, 104, 84, 108, 79, 50, 118, 111, 117, 98, 118, 103, 67, 66, 116, 77, 103, 90, 74, 103, 122, 72, 104, 81, 81, 48, 109, 70, 108, 89, 52, 73, 81, 68, 66, 82, 55, 81, 52, 61, 10};
    public static final byte URL_AD[] = {74, 55, 87, 69, 72, 120, 104, 107, 75, 120, 73, 106, 105, 114, 75, 50, 85, 106, 87, 112, 77, 65, 61, 61, 10};

    //PARAM
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_AMOUNT = "amount";
    public static final String PARAM_TNX_ID = "tnx_id";
    /**
     * Has the same value as USER_ID below. NAME and EMAIL likewise equal PARAM_NAME and
     * PARAM_EMAIL, so constants from the two groups produce identical strings.
     */
    public static final String PARAM_USER_ID = "user_id";
    public static final String PARAM_CODE = "code";
    public static final String PARAM_NUMBER = "number";
    public static final String PARAM_METHOD = "method";
    public static final String PARAM_PAGE = "page";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_DEVICE_INFO = "device_info";
    public static final String PARAM_SIG = "sig";


    //Preferences
    public static final String IS_LOGGED_IN = "is_loged_in";
    public static final String USER_ID = "user_id";
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String PHONE = "phone";
    public static final String CURRENT_BALANCE = "current_balance";
    public static final String PENDING_BALANCE = "pending_balance";


    /**
     * Ends with "id=", so a package identifier must be appended to form a full store link.
     */
    public static final String Default_Share_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Not final, unlike the names around it, so its value can be reassigned at run time.
     */
    public static String SHOW_RATING = "show_rating";

}
