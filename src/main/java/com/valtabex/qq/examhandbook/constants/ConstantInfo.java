package com.valtabex.qq.examhandbook.constants;

import java.util.Arrays;
import java.util.List;

/**
 * App-wide values: settings, and state that the screens share.
 */
public class ConstantInfo {

    /**
     * The API's base URL. It defaults to the stand-in API server on this machine (stubs/server);
     * the system property "api.baseUrl" points it elsewhere.
     */
    public static String baseUrl = System.getProperty("api.baseUrl", "http://127.0.0.1:8089/");

    public static String APP_ID = "wx0000000000000000";

    public static String appShareLogo = "http://127.0.0.1:8089/static/logo.png";
    public static String testPicThree = "http://127.0.0.1:8089/static/head.png";

    public static int userId;
    public static String headIcon = "";
    public static boolean isVip = false;
    public static boolean isUpdateUserInfo = false;
    public static boolean isProvideReal = true;
    public static boolean isServiceOpen = true;
    public static boolean androidOnline = true;

    public static int subjectId = 1;
    public static int changeModelPosition = 0;
    public static int countOnCreate = 0;

    public static double currentLat = 39.9;
    public static double currentLng = 116.4;
    public static String codeProvinceMain = "";
    public static String codeCityMain = "";
    public static String welcomeProvinceMain = "";
    public static String welcomeCity = "";

    /** Customer-service JSON for the chat page; mainHcJson is the one the "mine" tab fills. */
    public static String hcJson = "{}";
    public static String mainHcJson = "{}";

    /** The grid of the redeem dialog. */
    public static List<String> testData = Arrays.asList("行测", "申论", "面试", "公基", "综合", "常识");
}
