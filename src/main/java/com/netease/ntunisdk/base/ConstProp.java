/*
 * Defines a shared set of String keys and int codes: the strings name configuration, feature and
 * runtime properties, and the ints list the allowed values for some of them. The interface has no
 * methods, so implementing or referencing it only brings these names into scope. Every field is a
 * compile-time constant, so javac inlines its value into each class that uses it, and changing a
 * value means recompiling all of those classes. Most key strings match their constant name, but
 * several do not, so data must be matched by the string value and not by the Java identifier.
 */
package com.netease.ntunisdk.base;

/**
 * All members are implicitly public, static and final, so the repeated modifiers below have no
 * extra effect and no instance state exists.
 */
public interface ConstProp {

    /**
     * 方法调用结束通知类型
     */
    public static final String ORDER_CALLER_THREAD    = "ORDER_CALLER_THREAD";
    /**
     * Each CALLER_THREAD key has a string value equal to its constant name, and all ten strings
     * are different, so any one of them can be told apart from the others with equals.
     */
    public static final String LOGIN_CALLER_THREAD    = "LOGIN_CALLER_THREAD";
    public static final String LOGOUT_CALLER_THREAD   = "LOGOUT_CALLER_THREAD";
    public static final String RANK_CALLER_THREAD     = "RANK_CALLER_THREAD";
    public static final String FRIEND_CALLER_THREAD   = "FRIEND_CALLER_THREAD";
    public static final String SHARE_CALLER_THREAD    = "SHARE_CALLER_THREAD";
    public static final String EXIT_CALLER_THREAD     = "EXIT_CALLER_THREAD";
    public static final String LEAVE_SDK_CALLER_THREAD      = "LEAVE_SDK_CALLER_THREAD";
    public static final String QUERYSKUDETAILS_CALLER_THREAD= "QUERYSKUDETAILS_CALLER_THREAD";
    public static final String CONTINUE_CALLER_THREAD       = "CONTINUE_CALLER_THREAD";

    /**
     * These three codes are 0, 1 and 2 in a row, so a value below 0 or above 2 matches none of
     * them.
     */
    public static final int LISTENER_CB_CALLER        = 0;
    public static final int LISTENER_CB_UI            = 1;
    public static final int LISTENER_CB_GL            = 2;

    /**
     * This key is in lower case, unlike most keys here, and String equality is case-sensitive, so
     * "APP_DATA" would not match it.
     */
    public static final String APP_DATA = "app_data";
    /**
     * Intent init parameters
     */

    /** 游戏token*/
    public static final String PLATFORM_KEY                 = "PLATFORM_KEY";
    /**
     * The value is spelled USR_NAME, without the E, exactly as the constant is named.
     */
    public static final String USR_NAME                 = "USR_NAME";
    /** 渠道号 */
    public static final String CHANNEL_ID = "CHANNEL_ID";

    ///////////////////////////////////////////// RESTORE BEGIN /////////////////////////////////////////////

    /**
     * ＃游戏ID
     */
    public static final String GAMEID                       = "GAMEID";

    /**
     * ＃论坛URL
     */
    public static final String FORUM_URL                    = "FORUM_URL";

    /**
     * ＃更多论坛URL中文标题
     */
    public static final String FORUM_TITLE                  = "FORUM_TITLE";

    /**
     * ＃单服游戏标志，是否包含充值功能
     */
    public static final String INNER_MODE_NO_PAY            = "INNER_MODE_NO_PAY";

    /**
     * ＃游戏名
     */
    public static final String GAME_NAME                    = "GAME_NAME";

    /**
     * ＃游戏所在区域
     */
    public static final String GAME_REGION = "GAME_REGION";
    /**
     * These region values are lower case while the GAME_REGION key itself is upper case, so
     * compare region values against these constants and not against upper-case text.
     */
    public static final String GAME_REGION_ASIA = "asia";
    public static final String GAME_REGION_SA = "sa";
    public static final String GAME_REGION_US = "us";

    /**
     * ＃未知渠道
     */
    public static final String CHANNEL_UNKNOW         = "CHANNEL_UNKNOW";

    /**
    * 分发号
    */
    public static final String APP_CHANNEL                  = "APP_CHANNEL";
    
    /**
     * 针对联运需要的分发号
     */
    public static final String LIANYUN                  = "LIANYUN";
    /**
     * ＃是否开启or关闭分享功能
     */
    public static final String MODE_HAS_SHARE               = "FEATURE_HAS_SHARE";

    /**
     * ＃是否开启or关闭游客功能
     */
    public static final String MODE_HAS_GUEST               = "FEATURE_HAS_GUEST";

    /**
     * Like the other MODE_HAS keys, the stored string uses the FEATURE_ prefix, so the value is
     * "FEATURE_HAS_GUEST_BIND" and not "MODE_HAS_GUEST_BIND".
     */
    public static final String MODE_HAS_GUEST_BIND          = "FEATURE_HAS_GUEST_BIND"; // guest绑定

    /**
     * Unlike the MODE_ keys around it, this key carries no FEATURE_ prefix, and its value equals
     * its constant name.
     */
    public static final String ALLOW_CONTINUE_PAY           = "ALLOW_CONTINUE_PAY"; // 款不足,继续购买商品

    public static final String MODE_HAS_RANK                = "FEATURE_HAS_RANK";

    public static final String MODE_HAS_FRIEND              = "FEATURE_HAS_FRIEND";

    /** 通知是否需要底部浮动的退出键 */
    public static final String MODE_EXIT_VIEW             = "FEATURE_EXIT_VIEW";
    /**
     * The value again swaps the MODE_ prefix for FEATURE_, giving "FEATURE_HAS_LOGOUT".
     */
    public static final String MODE_HAS_LOGOUT             = "FEATURE_HAS_LOGOUT";
    public static final String MODE_HAS_SWITCH_ACCOUNT     = "FEATURE_HAS_SWITCH_ACCOUNT";

    public static final String MODE_HAS_NEARBY              = "FEATURE_HAS_NEARBY";
    public static final String MODE_HAS_MANAGER             = "FEATURE_HAS_MANAGER";
    public static final String MODE_HAS_QUERYSKUDETAILS     = "FEATURE_HAS_QUERYSKUDETAILS";
    public static final String MODE_HAS_MOREGAME_BTN   = "FEATURE_HAS_MOREGAME_BTN";

    public static final String MODE_HAS_PAUSE_VIEW         = "FEATURE_HAS_PAUSE_VIEW";

    /**
     * These two keys keep their constant names as their values, with no FEATURE_ prefix, even
     * though they sit among the MODE_ keys.
     */
    public static final String ENABLE_EXLOGIN_WEIBO           = "ENABLE_EXLOGIN_WEIBO";
    public static final String ENABLE_EXLOGIN_GUEST           = "ENABLE_EXLOGIN_GUEST";

    public static final String MODE_NEED_UNITED_LOGIN           = "FEATURE_NEED_UNITED_LOGIN";    
    /**
     * ＃pay callback url
     */
    public static final String PAY_CB_URL                   = "PAY_CB_URL";

    /**
     * ＃联运wap模式下proxyserver地址配置
     */
    public static final String PROXYSERVER_ADDRESS          = "PROXYSERVER_ADDRESS";

    /**
     * ＃游戏引擎配置
     * $ int类型：0， 1， 2
     */
    public static final String GAME_ENGINE                  = "GAME_ENGINE";
    ///////////////////////////////////////////// RESTORE END /////////////////////////////////////////////

    /**
     * cocos2dx性能状态
     */
    public static final String CC_PERFORMANCE               = "CC_PERFORMANCE";
    /**
     * Of the three performance codes, only the not-supported code is negative, -1, while the other
     * two are 0 and 1.
     */
    public static final int CC_PERFORMANCE_GOOD           = 0;
    public static final int CC_PERFORMANCE_SOSO           = 1;
    public static final int CC_PERFORMANCE_NOT_SUPPORT    = -1;

    public static final String CC_DEFAULT_FPS               = "CC_DEFAULT_FPS";

    public static final String CC_SHOW_FPS_SETTING          = "CC_SHOW_FPS_SETTING";

    public static final String CC_WINDOW_STATE              = "CC_WINDOW_STATE";

    public static final String DEBUG_MODE = "DEBUG_MODE";
    /**
     * The debug flag is given as int codes 0 and 1 rather than a boolean, so a stored value of 2
     * matches neither constant.
     */
    public static final int DEBUG_MODE_FALSE = 0;
    public static final int DEBUG_MODE_TRUE = 1;
    public static final String DK_APPID = "DK_APPID";
    public static final String DK_APP_KEY = "DK_APP_KEY";
    ///////////////////////////////////////////// RUNTIME BEGIN /////////////////////////////////////////////
    public static final String FULL_UID = "FULL_UIN";
    /**
     * FULL_UID and UID both store strings spelled with UIN: FULL_UID maps to "FULL_UIN" and UID
     * maps to "UIN". A lookup written with "UID" text will therefore miss these entries.
     */
    public static final String UID            = "UIN";
    public static final String REFRESH_TOKEN   = "REFRESH_TOKEN";
    public static final String GAME_INNER_SWITCH_USER   = "GAME_INNER_SWITCH_USER";
    public static final String UDID              ="UDID";
    /**
     * ＃appkey
     */
    public static final String APP_KEY                      = "APP_KEY";

    /**
     * current login session
     */
    public static final String SESSION                      = "SESSION";
    /**
     * This is a value, not a key name, and is written in lower case: "not_login".
     */
    public static final String S_NOT_LOGIN_SESSION          = "not_login";

    /**
     * user id
     */
    public static final String USER_ID                   = "USER_ID";
    public static final String INVALID_UID                  = "";
    // 原游客uid
    public static final String ORIGIN_GUEST_UID             = "ORIGIN_GUEST_UID";
    /**
     * This id is the one-character string "0" and not the int 0, so it has to be compared with
     * equals against other strings.
     */
    public static final String PSEUDO_UID               = "0";
    /**
     * last login time stamp
     */
    public static final String TIMESTAMP                    = "TIMESTAMP";
    /**
     * TIMELINE_KEY, like most keys here, has a value equal to its constant name.
     */
    public static final String TIMELINE_KEY                 = "TIMELINE_KEY";

    /**
     * unisdk device info
     */
    public static final String DEVICE_ID                    = "DEVICE_ID";
    /**
     * This value, "unknown_device", is a readable lower-case marker and not a key name, unlike
     * DEVICE_ID above it.
     */
    public static final String INVALID_DEVICE_ID            = "unknown_device";

    /**
     * RATE and CURRENCY are lower-case strings, while EXCHANGE_RATE and EXCHANGE_UNIT below them
     * are upper case, so the two pairs are different keys.
     */
    public static final String RATE                         = "rate";
    public static final String CURRENCY                     = "currency";
    public static final String EXCHANGE_RATE                = "EXCHANGE_RATE";
    public static final String EXCHANGE_UNIT                = "EXCHANGE_UNIT";
    public static final String MONTHTYPE                    = "MONTHTYPE";
    /**
     * The MONTHTYPE codes are the strings "0", "1" and "2", not ints, so they have to be compared
     * as text.
     */
    public static final String MONTHTYPE_OTHER              = "0";
    public static final String MONTHTYPE_SUBMONTH           = "1";
    public static final String MONTHTYPE_UNSUBMONTH         = "2";

    public static final String IS_ANTI_ADDICTION            = "IS_ANTI_ADDICTION";


    ///////////////////////////////////////////// RUNTIME END /////////////////////////////////////////////
    public static final String PAGENUMBER             = "PAGENUMBER";
    ///////////////////////////////////////////// Payment RUNTIME BEGIN /////////////////////////////////////////
    public static final int PAYTYPE_STANDALONE      = 1;
    /**
     * The pay types are int codes 1 and 2, while the PAYTYPE key below is a String, so the key and
     * its values have different types.
     */
    public static final int PAYTYPE_ONLINE          = 2;

    public static final String PAYTYPE              = "PAYTYPE";

    public static final String PAYCODE              = "PAYCODE";

    public static final int PAY_COOLPAD             = 6;
    ///////////////////////////////////////////// Payment RUNTIME END /////////////////////////////////////////

    ///////////////////////////////////////////// GpCashier RUNTIME BEGIN /////////////////////////////////////////
    public static final String PACKET_ID                    = "PACKET_ID";

    /**
     * DEVICE_IP, like PACKET_ID above, has a value equal to its constant name.
     */
    public static final String DEVICE_IP                    = "DEVICE_IP";
    ///////////////////////////////////////////// GpCashier RUNTIME END /////////////////////////////////////////

    public static final String SINGLE_CB                    = "SINGLE_CB";

    ///////////////////////////////////////////// BaiduUcenter RUNTIME BEGIN /////////////////////////////////////////
    public static final String USERINFO_UID                 = "USERINFO_UID";
    /**
     * Every USERINFO key has a value equal to its constant name.
     */
    public static final String USERINFO_DATATYPE            = "USERINFO_DATATYPE";
    public static final String USERINFO_ORG                 = "USERINFO_ORG";
    public static final String USERINFO_HOSTNAME            = "USERINFO_HOSTNAME";
    public static final String USERINFO_HOSTID              = "USERINFO_HOSTID";
    public static final String USERINFO_BALANCE             = "USERINFO_BALANCE";
    public static final String USERINFO_VIP                 = "USERINFO_VIP";
    public static final String USERINFO_GRADE               = "USERINFO_GRADE";
    public static final String USERINFO_NAME                = "USERINFO_NAME";    
    ///////////////////////////////////////////// BaiduUcenter RUNTIME END /////////////////////////////////////////

    ///////////////////////////////////////////// LianyunStandalone RUNTIME BEGIN /////////////////////////////////////////
    public static final String SCR_ORIENTATION              = "SCR_ORIENTATION";
    public static final String SPLASH                       = "SPLASH";
    public static final String SPLASH_TIME                  = "SPLASH_TIME";
    public static final String SPLASH_COLOR                 = "SPLASH_COLOR";
    public static final String LAUNCHER_NAME                = "LAUNCHER_NAME";
    /**
     * HAS_SPLASH is 1 and NOT_HAS_SPLASH is 0, so a missing value read as int 0 would match
     * NOT_HAS_SPLASH.
     */
    public static final int HAS_SPLASH                    = 1;
    public static final int NOT_HAS_SPLASH                = 0;

    /**
     * The E_SO codes use each of the values 1 to 6 once, but they are not declared in numeric
     * order, since LANDSCAPE_SENSOR is 5 and LANDSCAPE_REVERSE is 3. Read the value of each one
     * and do not infer it from its position.
     */
    public static final int E_SO_PORTRAIT                 = 1;
    public static final int E_SO_LANDSCAPE                = 2;
    public static final int E_SO_LANDSCAPE_SENSOR         = 5;
    public static final int E_SO_LANDSCAPE_REVERSE        = 3;
    public static final int E_SO_AUTO                     = 4;
    public static final int E_SO_PORTRAIT_SENSOR          = 6;    

    /**
     * The ENGINE codes cover exactly the three values 0, 1 and 2 listed in the GAME_ENGINE
     * comment.
     */
    public static final int ENGINE_COCOS      = 0;
    public static final int ENGINE_UNITY3D    = 1;
    public static final int ENGINE_NEOX       = 2;


    public static final String SHOULDSCCPAUSED              = "SHOULDSCCPAUSED";

    public static final String BUOY_PRIVATEKEY              = "BUOY_PRIVATEKEY";
    ///////////////////////////////////////////// LianyunStandalone RUNTIME END /////////////////////////////////////////

    ///////////////////////////////////////////// HorizontalBuoy RUNTIME BEGIN /////////////////////////////////////////
    public static final String FLOAT_BTN_POS                   = "FLOAT_BTN_POS";

    /**
     * The float button positions run from 1 to 8 with no gaps, and 0 is not among them, so 0
     * matches no position.
     */
    public static final int FLOAT_BTN_POS_LEFT_TOP           = 1;
    public static final int FLOAT_BTN_POS_LEFT_CENTER        = 2;
    public static final int FLOAT_BTN_POS_LEFT_BOTTOM        = 3;
    public static final int FLOAT_BTN_POS_RIGHT_TOP          = 4;
    public static final int FLOAT_BTN_POS_RIGHT_CENTER       = 5;
    public static final int FLOAT_BTN_POS_RIGHT_BOTTOM       = 6;
    public static final int FLOAT_BTN_POS_CENTER_TOP         = 7;
    public static final int FLOAT_BTN_POS_CENTER_BOTTOM      = 8;
    ///////////////////////////////////////////// HorizontalBuoy RUNTIME END /////////////////////////////////////////

    public static final String RSA_PUBLIC               = "RSA_PUBLIC";
    /**
     * RSA_PUBLIC and RSA_PRIVATE are only key names, and their values are the same words as the
     * constant names.
     */
    public static final String RSA_PRIVATE              = "RSA_PRIVATE";

    public static final String SDK_NAME                 = "SDK_NAME";

    public static final String LOGIN_CHANNEL            = "LOGIN_CHANNEL";

    public static final String CPID                     = "CPID";
    public static final String SERVER_ID                = "SERVER_ID";
    public static final String CPCODE                   = "CPCODE";
    public static final String APPID                    = "APPID";
    
    public static final String APP_NAME            = "APP_NAME";
    public static final String APP_SECRET          = "APP_SECRET";
    public static final String CP_KEY                   = "CP_KEY";

    public static final String LOGIN_STAT               = "LOGIN_STAT";
    /**
     * The AUTH codes run from 0 to 5, with 0 as AUTH_UNLOGIN, and each is used once.
     */
    public static final int AUTH_UNLOGIN                = 0;
    public static final int AUTH_NATIVE                 = 1;
    public static final int AUTH_GUEST                  = 2;
    public static final int AUTH_WEIBO                  = 3;
    public static final int AUTH_FACEBOOK               = 4;
    public static final int AUTH_GOOGLE                 = 5;
    ///////////////////////////////////////////// LOGIN STATUS ENUMERATION BEGIN /////////////////////////////////////////
    public static final int E_LS_NOT_LOGIN    = 0; //未登录
    /**
     * The E_LS codes 0, 1 and 2 use the same numbers as AUTH_UNLOGIN, AUTH_NATIVE and AUTH_GUEST,
     * so a stored int alone does not say which set it belongs to.
     */
    public static final int E_LS_LOGIN_OK   = 1; //已登录
    public static final int E_LS_NEED_GS_CONFIRM   = 2; //已登录，需游戏服确认
    ///////////////////////////////////////////// LOGIN STATUS ENUMERATION END /////////////////////////////////////////

    public static final String CREATE_ROLE    = "CREATE_ROLE";

    public static final String START           = "START";

    public static final String EXTERNAL_CHANNEL           = "EXTERNAL_CHANNEL";
    
    /**
     * The value 10000f is exact as a float, so comparing against it has no rounding error, while
     * prices such as 0.1f are not exact.
     */
    public static final float C_MAX_PRICE   = 10000f;
    
    public static final String DATA_REPORT_MODE           = "DATA_REPORT_MODE";
    /*
     * DATA_REPORT_MODE_DEFAULT:数据上报正常模式，数据会优先通过登录验证后上报
	 * DATA_REPORT_MODE_AFTER_LOGIN:数据上报仅在用户登录时上报
     */   	
    public static final int DATA_REPORT_MODE_DEFAULT = 1;
    /**
     * The report modes start at 1, so 0 matches neither DATA_REPORT_MODE_DEFAULT nor
     * DATA_REPORT_MODE_AFTER_LOGIN.
     */
    public static final int DATA_REPORT_MODE_AFTER_LOGIN = 2;	 
    /**
     * for QQ share 
     */
    public static final String SHARE_QQ_API     = "SHARE_QQ_API";

    /**
     * The share type codes run from 100 to 106 in a row, so none of them overlaps the small codes
     * used elsewhere in this interface.
     */
    public static final int NT_SHARE_TYPE_WEIBO     = 100;
    public static final int NT_SHARE_TYPE_WEIXIN_FRIEND     = 101;
    public static final int NT_SHARE_TYPE_WEIXIN_TIMELINE     = 102;
    public static final int NT_SHARE_TYPE_YIXIN_FRIEND     = 103;
    public static final int NT_SHARE_TYPE_YIXIN_TIMELINE     = 104;
    public static final int NT_SHARE_TYPE_QQ     = 105;
    public static final int NT_SHARE_TYPE_QZONE     = 106;    
    /**
     * These three SHARE API keys follow the same pattern as SHARE_QQ_API, each with a value equal
     * to its constant name.
     */
    public static final String SHARE_WEIBO_API    = "SHARE_WEIBO_API";
    public static final String SHARE_YIXIN_API    = "SHARE_YIXIN_API";
    public static final String SHARE_WEIXIN_API    = "SHARE_WEIXIN_API";

    public static final String APPSFLYER_DEV_KEY    = "APPSFLYER_DEV_KEY";
    
    public static final String ADVERTISER_APPID    = "ADVERTISER_APPID";
    /**
     * for new SDK update
     */
    public static final String SDK_UPDATE_CHECK_STRICT     = "SDK_UPDATE_CHECK_STRICT";

    /**
     * 游戏uid
     */
    public static final String GAME_UID                     = "GAME_UID";
}
