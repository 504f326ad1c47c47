/*
 * Central list of the MSPUtils keys used by the app, grouped by topic: location, login, first
 * launch, SDK initialisation, user data, updates and screen size. Using these constants instead of
 * string literals keeps reads and writes on the same stored key.
 */
package com.quarador.sznc.base;

//用来统一收藏常用的MSPUtils
public class SPFixed {

    //     /////////////////////////////////////////////和坐标有关//////////////////////////////////////////////
    public static final String Jwd = "jwd";

    ///////////////////////////////////////////登录有关//////////////////////////////////////////////////////
    public static final String isLogin = "is_login";
    /**
     * Some key strings differ from their field names, for example TokenType stores under
     * "login_type" and IsFirst under "isfrist". Changing a value means data saved under the old
     * key is no longer found.
     */
    public static final String loginToken = "login_token";
    public static final String TokenType = "login_type";

    //     /////////////////////////////////////////////第一次有关//////////////////////////////////////////////
    public static final String IsFirst = "isfrist";

    ///////////////////////////////////////////初始化有关 //////////////////////////////////////////////////////
    public static final String initSDK = "initSDK";
    /**
     * MyApplication.onCreate resets initSDK and isInitVoice to false on each launch, then sets
     * them, initUmeng and initHIK to true once its SDKs start. initLocal is not written there.
     */
    public static final String initLocal = "initLocal";
    public static final String isInitVoice = "isInitVoice";
    public static final String initUmeng = "initUmeng";
    public static final String initHIK = "initHIK";
    /////////////////////////////////////////////用户有关//////////////////////////////////////////////
    public static final String UserAcatar = "useracatar";
    public static final String UserName = "username";
    public static final String Phone = "phone";
    public static final String Lat = "lat";
    public static final String Log = "log";
    public static final String readXz = "readXz";

    /////////////////////////////////////////////升级有关//////////////////////////////////////////////
    public static final String IsUpdate = "isupdate";
    public static final String OldVersion = "old_version";

    //////////////////////////////////////////////屏幕分辨率//////////////////////////////////////////////
    public static final String ScreenWidth = "Screen_width";
    public static final String ScreenHeight = "Screen_height";
}
