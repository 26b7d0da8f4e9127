/*
 * Maps each color resource name to its integer ID, with every value in the 0x7f06 range and its
 * own low entry index from 0x0000 to 0x0039. The fields are compile-time constants, so Java copies
 * their values into each class that uses them, and a class built against other values keeps the
 * old numbers until it is rebuilt.
 */
package com.sellavia.top1;

public final class R$color {
    /**
     * BgColor (0x7f060038) and bgColor (0x7f060008) are separate fields with different IDs because
     * Java names are case-sensitive, so choosing the wrong one still compiles but gives a
     * different color.
     */
    public static final int BgColor=0x7f060038;
    /**
     * These are resource IDs, not ARGB values: resolve one with Resources.getColor(id) before
     * handing it to a method such as setTextColor(int), which would otherwise take the ID number
     * itself as the color.
     */
    public static final int TextColorBlack=0x7f060000;
    public static final int TextColorGray=0x7f060002;
    public static final int TextColorWhite=0x7f060001;
    public static final int ToastBgColor=0x7f060003;
    public static final int background_color=0x7f060036;
    public static final int bgColor=0x7f060008;
    public static final int black=0x7f06001b;
    public static final int blue=0x7f060017;
    public static final int border=0x7f060021;
    public static final int btnColor=0x7f060004;
    public static final int cal_disable_date=0x7f060022;
    public static final int cal_next_month_date=0x7f060024;
    public static final int cal_selected_bg=0x7f060026;
    public static final int cal_this_month_date=0x7f060023;
    public static final int cal_today_bg=0x7f060025;
    public static final int checked_store_bg=0x7f060034;
    public static final int default_bg=0x7f06001e;
    public static final int default_white=0x7f06001d;
    public static final int dialog_tiltle_blue=0x7f06000e;
    public static final int discount_uncheck_bg=0x7f060032;
    public static final int discount_uncheck_text=0x7f060033;
    public static final int downLoadBackFocus=0x7f06000c;
    public static final int downLoadBackNomal=0x7f06000b;
    public static final int downLoadBackPressed=0x7f06000d;
    public static final int downLoadTextNomal=0x7f060009;
    public static final int downLoadTextPressed=0x7f06000a;
    /**
     * font1 to font6 take consecutive IDs 0x7f06000f to 0x7f060014 and font8 takes 0x7f060015, so
     * adding an offset to font1 does not match the digit in the name; use each field by name.
     */
    public static final int font1=0x7f06000f;
    public static final int font2=0x7f060010;
    public static final int font3=0x7f060011;
    public static final int font4=0x7f060012;
    public static final int font5=0x7f060013;
    public static final int font6=0x7f060014;
    public static final int font8=0x7f060015;
    public static final int font_orange=0x7f06001f;
    public static final int font_time=0x7f060020;
    public static final int gray_text=0x7f06002b;
    public static final int gray_text_2=0x7f06002d;
    public static final int gray_text_3=0x7f06002c;
    public static final int green=0x7f060019;
    public static final int letter_bg=0x7f060030;
    public static final int letter_default_bg=0x7f060031;
    public static final int letter_text=0x7f06002f;
    public static final int price=0x7f060027;
    public static final int red=0x7f060016;
    public static final int row_selected_bg=0x7f060035;
    public static final int secondbtntextColor=0x7f060006;
    public static final int selected_bg=0x7f06002e;
    public static final int text=0x7f060028;
    public static final int textColorforCheckBox=0x7f060007;
    public static final int textColorforItemTitle=0x7f060005;
    public static final int text_bg=0x7f06002a;
    public static final int text_color=0x7f060037;
    public static final int title=0x7f060029;
    /**
     * transparent (0x7f06001c) and transparents (0x7f060039) are two distinct resources, not
     * aliases of one another.
     */
    public static final int transparent=0x7f06001c;
    public static final int transparents=0x7f060039;
    public static final int white=0x7f06001a;
    public static final int yellow=0x7f060018;
}
