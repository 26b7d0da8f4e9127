/*
 * Maps each string name the app refers to onto a fixed int identifier, and holds only constants
 * with no behaviour. Callers pass these ints to the platform's resource lookup, so each value must
 * match the entry of the same name in the packaged resource table. The fields are static final int
 * constants, so Java copies their values into every class that reads them, and a changed value
 * only reaches classes rebuilt against this one.
 */
package com.sellavia.top1;

/**
 * The 62 constants cover every value from 0x7f070000 to 0x7f07003d exactly once, with no gaps or
 * repeats, but they are ordered by name rather than by value.
 */
public final class R$string {
    public static final int about = 0x7f070036;
    public static final int activity_coupon_time = 0x7f070034;
    public static final int app_name = 0x7f070032;
    public static final int car_other_price = 0x7f070035;
    public static final int cancel = 0x7f070002;
    public static final int cancel_install_alipay = 0x7f070009;
    public static final int cancel_install_msp = 0x7f070008;
    public static final int chuxiao = 0x7f07003c;
    /**
     * Lowest value in the class, 0x7f070000; ensure and cancel follow as 0x7f070001 and
     * 0x7f070002.
     */
    public static final int confirm_title = 0x7f070000;
    public static final int connect_time_out = 0x7f070037;
    public static final int content_description_icon = 0x7f070003;
    public static final int day_rent_description = 0x7f070039;
    public static final int douban = 0x7f07002b;
    public static final int download = 0x7f070006;
    public static final int download_fail = 0x7f070007;
    public static final int email = 0x7f070026;
    public static final int ensure = 0x7f070001;
    public static final int evernote = 0x7f07002d;
    public static final int facebook = 0x7f070022;
    public static final int finish = 0x7f07000d;
    public static final int foursquare = 0x7f070030;
    public static final int google_plus_client_inavailable = 0x7f07001b;
    public static final int googleplus = 0x7f07002f;
    public static final int install_alipay = 0x7f07000c;
    public static final int install_msp = 0x7f07000b;
    public static final int kaixin = 0x7f070025;
    public static final int linkedin = 0x7f07002e;
    public static final int list_friends = 0x7f070015;
    public static final int multi_share = 0x7f070011;
    public static final int neteasemicroblog = 0x7f07002a;
    public static final int point_description = 0x7f070038;
    public static final int processing = 0x7f070005;
    public static final int qq = 0x7f070031;
    public static final int qq_client_inavailable = 0x7f07001c;
    public static final int qzone = 0x7f07001f;
    public static final int redo = 0x7f07000a;
    public static final int refresh = 0x7f070004;
    /**
     * Highest value in the class, 0x7f07003d, so 0x7f07003e is the first value that no name here
     * uses.
     */
    public static final int remote_call_failed = 0x7f07003d;
    public static final int renren = 0x7f070024;
    public static final int select_one_plat_at_least = 0x7f070014;
    public static final int share = 0x7f070010;
    public static final int share_canceled = 0x7f070013;
    public static final int share_completed = 0x7f070012;
    public static final int share_content = 0x7f07003b;
    public static final int share_failed = 0x7f070016;
    public static final int share_title = 0x7f07003a;
    public static final int share_to = 0x7f07000f;
    public static final int sharing = 0x7f07000e;
    public static final int shortmessage = 0x7f070027;
    public static final int sinaweibo = 0x7f07001d;
    public static final int sohumicroblog = 0x7f070028;
    public static final int sohusuishenkan = 0x7f070029;
    public static final int tencentweibo = 0x7f07001e;
    public static final int twitter = 0x7f070023;
    public static final int version_name = 0x7f070033;
    public static final int website = 0x7f070018;
    public static final int wechat = 0x7f070020;
    public static final int wechat_client_inavailable = 0x7f07001a;
    public static final int wechatmoments = 0x7f070021;
    public static final int weibo_oauth_regiseter = 0x7f070017;
    public static final int weibo_upload_content = 0x7f070019;
    /**
     * Last by name but not by value: youdao holds 0x7f07002c.
     */
    public static final int youdao = 0x7f07002c;
}
