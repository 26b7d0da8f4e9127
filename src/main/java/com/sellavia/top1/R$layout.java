/*
 * Holds the integer identifiers of the app's layout resources, one public static final int per
 * name, all sharing the upper half 0x7f03. The class has no state and no methods; each field is a
 * compile-time constant read through the class name. Unlike the view identifiers in R$id, these
 * values rise by one from each line to the next in the same order as the names.
 */
package com.sellavia.top1;

/**
 * Because the names are in ASCII order and the values count up from 0x7f030000 without gaps, a
 * field's low half equals its position in the list, starting at zero. As in R$id, the literals are
 * inlined by the compiler, so callers see a changed value only after being recompiled.
 */
public final class R$layout {
    /**
     * The value 0x7f030000 is 2,130,903,040 in decimal (0x7f03 times 65,536); adding a field's
     * position gives its decimal value, for example activity_main, fifth in the list at position
     * 4, is 0x7f030004, or 2,130,903,044.
     */
    public static final int activity_adview = 0x7f030000;
    public static final int activity_adview_new = 0x7f030001;
    public static final int activity_calendar_picker = 0x7f030002;
    public static final int activity_guide = 0x7f030003;
    public static final int activity_main = 0x7f030004;
    public static final int activity_main_in = 0x7f030005;
    public static final int activity_more = 0x7f030006;
    public static final int activity_more_about = 0x7f030007;
    public static final int activity_more_feedback = 0x7f030008;
    /**
     * activity_my_top1 sorts before activity_my_top1_bill and the other longer names because a
     * string that is a prefix of another sorts first, and the values follow the same order, 0x09
     * then 0x0a.
     */
    public static final int activity_my_top1 = 0x7f030009;
    public static final int activity_my_top1_bill = 0x7f03000a;
    public static final int activity_my_top1_credit_card_add = 0x7f03000b;
    public static final int activity_my_top1_credit_card_cancel = 0x7f03000c;
    public static final int activity_my_top1_credit_card_pay = 0x7f03000d;
    public static final int activity_my_top1_discount_coupon = 0x7f03000e;
    public static final int activity_my_top1_elec_coupon = 0x7f03000f;
    public static final int activity_my_top1_forget_password = 0x7f030010;
    public static final int activity_my_top1_login = 0x7f030011;
    public static final int activity_my_top1_member_info = 0x7f030012;
    public static final int activity_my_top1_register = 0x7f030013;
    public static final int activity_my_top1_self_drive_bill = 0x7f030014;
    public static final int activity_my_top1_shuttle_bill = 0x7f030015;
    public static final int activity_my_top1_update_password = 0x7f030016;
    public static final int activity_self_drive_choose_store = 0x7f030017;
    public static final int activity_self_drive_choose_store_detail = 0x7f030018;
    public static final int activity_self_drive_step1 = 0x7f030019;
    public static final int activity_self_drive_step2 = 0x7f03001a;
    public static final int activity_self_drive_step3 = 0x7f03001b;
    public static final int activity_self_drive_step4 = 0x7f03001c;
    public static final int activity_self_drive_step5 = 0x7f03001d;
    public static final int activity_shuttle_choose_area = 0x7f03001e;
    public static final int activity_shuttle_passenger = 0x7f03001f;
    public static final int activity_shuttle_search_address = 0x7f030020;
    public static final int activity_shuttle_step1 = 0x7f030021;
    public static final int activity_shuttle_step2_airport = 0x7f030022;
    public static final int activity_shuttle_step2_day_rent = 0x7f030023;
    public static final int activity_shuttle_step2_point = 0x7f030024;
    public static final int activity_shuttle_step3 = 0x7f030025;
    public static final int activity_shuttle_step4 = 0x7f030026;
    public static final int activity_shuttle_step5 = 0x7f030027;
    public static final int activity_time_picker = 0x7f030028;
    public static final int activity_web_view = 0x7f030029;
    public static final int activity_welcome = 0x7f03002a;
    /**
     * alipay and alipay_title here are layouts, distinct from the view id AlipayTitle in R$id at
     * 0x7f0a0105; only the class qualifier separates these similar names.
     */
    public static final int alipay = 0x7f03002b;
    public static final int alipay_title = 0x7f03002c;
    public static final int dialog_alert = 0x7f03002d;
    public static final int dialog_elec_coupon_choose = 0x7f03002e;
    public static final int dialog_hour_long = 0x7f03002f;
    public static final int dialog_point_choose = 0x7f030030;
    public static final int dialog_time_picker = 0x7f030031;
    public static final int external_partner = 0x7f030032;
    public static final int gap = 0x7f030033;
    public static final int item_activity_coupon_list_view = 0x7f030034;
    public static final int item_activity_coupon_show_list_view = 0x7f030035;
    public static final int item_activity_list_view = 0x7f030036;
    public static final int item_address_list_view = 0x7f030037;
    public static final int item_area_list_view = 0x7f030038;
    public static final int item_calendar_grid_view = 0x7f030039;
    public static final int item_car_group_list_view = 0x7f03003a;
    public static final int item_car_list_view = 0x7f03003b;
    public static final int item_city_list_view = 0x7f03003c;
    public static final int item_dots = 0x7f03003d;
    public static final int item_elec_coupon_list_view = 0x7f03003e;
    public static final int item_elec_coupon_show_list_view = 0x7f03003f;
    public static final int item_letter_list_view = 0x7f030040;
    public static final int item_pager_image = 0x7f030041;
    public static final int item_self_drive_bill_list_view = 0x7f030042;
    public static final int item_shuttle_bill_list_view = 0x7f030043;
    public static final int item_store_list_view = 0x7f030044;
    public static final int notification_item = 0x7f030045;
    public static final int page = 0x7f030046;
    public static final int part_car_driver_show = 0x7f030047;
    public static final int part_car_group_detail = 0x7f030048;
    public static final int part_car_group_show = 0x7f030049;
    public static final int part_discount_activity_detail = 0x7f03004a;
    /**
     * part_header here, 0x7f03004b, is not the same number as R$id.part_header, 0x7f0a0002, though
     * both are plain ints and either compiles where an int is expected.
     */
    public static final int part_header = 0x7f03004b;
    public static final int part_passenger_detail = 0x7f03004c;
    public static final int part_passenger_show = 0x7f03004d;
    public static final int part_pay_detail = 0x7f03004e;
    public static final int part_pay_detail_show = 0x7f03004f;
    public static final int part_progress = 0x7f030050;
    public static final int part_row = 0x7f030051;
    public static final int part_self_drive_price_detail = 0x7f030052;
    public static final int payway = 0x7f030053;
    public static final int product_item = 0x7f030054;
    public static final int title = 0x7f030055;
    public static final int tmp = 0x7f030056;
    /**
     * trustlogin is the last field at 0x7f030057, position 87, so the values run from 0 to 87 and
     * the class has 88 fields.
     */
    public static final int trustlogin = 0x7f030057;
}
