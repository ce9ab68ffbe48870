/*
 * Compile-time constants shared across the app: string keys for stored user data and passed
 * values, short type codes, the payment configuration read by CommonUtils.wxOrder, page URLs, a
 * notice message, and numeric codes for the states of a user's work and discount entries. Because
 * each one is a static final primitive or String, Java copies its value into every class that uses
 * it, so changing one requires recompiling all of those classes.
 */
package com.ixvebex.quickfind.utils;

public class Constants {

    public static final int REQUEST_SUCCESS = 10000;
    public static final String UserIsLogin = "isLogin";

    public static final String Action_Release = "release";
    public static final String Action_Refresh = "refresh";
    public static final String USER_HEAD_IMG = "userHeadImg";
    public static final String USER_NAME = "userName";

    /**
     * Type_Work and Type_Discount share the values "01" and "02" with save and post below, so a
     * value on its own does not tell which set it came from.
     */
    public static final String Type_Work = "01";
    public static final String Type_Discount = "02";
    public static final int requestCode = 555;
    public static final int resultCode = 550;
    public static final String province = "province";
    public static final String city = "city";
    public static final String county = "county";
    public static final String town = "town";
    public static final String workList = "workList";
    //历史搜索
    public static final String history_search_discount = "history_search_discount";
    public static final String history_search_work = "history_search_work";
    /******
     * 微信需要设置的配置
     */
    public static final String WeChatAPPID = "YOUR_WECHAT_APP_ID";
    //商户号
    public static final String WeChatStoreNu = "YOUR_WECHAT_MCH_ID";
    public static final String WeChatIP = "192.168.43.152";
    public static final String wxOrder="https://api.mch.weixin.qq.com/pay/unifiedorder";

    public static final String workType = "workType";
    public static final String save = "01";
    public static final String post = "02";
    public static final String discountId = "discountId";
    public static final String jobId = "jobId";

    public static final String isShow = "isShow";
    public static final String discountType = "discountType";
    public static final String discountList = "discountList";

    public static final String privacyUrl = "https://www.app-host.example/privacyPolicy.html";
    public static final String agreementUrl= "https://www.app-host.example/quickfind.html";
    /**
     * 申请证书情况提示信息
     */
    public static final String LicenseChecking = "认证发布者信息正在审核中，暂时不能发布信息";

    public static final String PhoneMob="mobile";

    public static final String UserToken="token";
    public static final String UserType="userType";

    //bugly
    public static final String BuglyAPPID = "YOUR_BUGLY_APP_ID";

    /************
     * 用户个人信息
     */
    public static final String UserSign = "user_sign";
    /**
     * The personal-profile keys all share the user_ prefix, unlike the login-related keys above
     * such as token and mobile.
     */
    public static final String UserGender = "user_gender";
    public static final String UserBirthday = "user_birthday";
    public static final String UserCity = "user_city";
    public static final String UserHobbies = "user_hobbies";
    public static final String UserProfession = "user_profession";
    public static final String UserDefaultIcon = "user_defaultIcon";

    /**************************我的界面
     * ***********************start
     * *
     */
    /*工作***********/
    //我的发布列表
    public static final int mine_work_list=101;
    //我的发布支付信息
    public static final int mine_work_pay=102;
    //我的信息发布审核中
    public static final int mine_work_checking=103;
    //我的信息已发布
    public static final int mine_work_issued=104;
    //我的信息发布失败
    public static final int mine_work_issue_fail=105;
    //我的信息删除
    public static final int mine_work_delete=106;
    //我的信息草稿箱
    public static final int mine_work_draft=107;


    /*优惠**********/
    //优惠
    public static final int mine_discount_list=201;
    //优惠信息待支付
    public static final int mine_discount_pay=202;
    //优惠信息审核中
    public static final int mine_discount_checking=203;
    //优惠信息已发布
    public static final int mine_discount_issued=204;
    //优惠信息发布失败
    public static final int mine_discount_issue_fail=205;
    //我的优惠信息过期
    public static final int mine_discount_outDate=206;
    //我的优惠信息发布删除
    public static final int mine_discount_delete=207;
    //我的优惠信息草稿箱
    public static final int mine_discount_draft=208;

    /**************************我的界面
     * ***********************end
     * *
     */
}
