/*
 * Holds the integer identifiers of the app's views, one public static final int per name, all
 * sharing the upper half 0x7f0a and differing only in the low 16 bits. The class keeps no state
 * and has no methods, so nothing depends on the order of calls, and being static the fields are
 * read through the class name. The 404 fields are listed by name in ASCII order, but their values
 * follow another order, so neighbouring lines rarely hold neighbouring numbers.
 */
package com.sellavia.top1;

/**
 * Every field is static final and set from a constant expression, so the Java compiler copies the
 * literal into any class that uses it instead of loading it from here at run time. A value changed
 * in this class reaches a caller only after that caller is recompiled, and mixing old and new
 * class files leaves them disagreeing about which number names which view.
 */
public final class R$id {
    /**
     * AlipayTitle comes first although it starts with A, because uppercase letters sort before
     * lowercase ones in ASCII. Its value 0x7f0a0105 is 2,131,362,053 in decimal: 0x7f0a0000 is
     * 2,131,361,792, plus 0x105, which is 261. A plain integer conversion prints a value in this
     * decimal form, so a number seen in output can be matched back to a field this way.
     */
    public static final int AlipayTitle = 0x7f0a0105;
    public static final int ad_shadow = 0x7f0a001b;
    /**
     * Name order and value order part ways at once: ad_shadow holds low half 0x001b, yet
     * adv_pager, sorted after it, holds 0x0000, the smallest low half in the class. Finding a
     * field by its number therefore means searching for the value, not bisecting the list.
     */
    public static final int adv_pager = 0x7f0a0000;
    public static final int body = 0x7f0a018e;
    public static final int btn_400 = 0x7f0a015d;
    public static final int btn_add = 0x7f0a0113;
    /**
     * A shared prefix does not group values either: btn_back is 0x0004 while btn_add, one line
     * above it, is 0x0113, so a prefix says nothing about where in the range a value falls.
     */
    public static final int btn_back = 0x7f0a0004;
    public static final int btn_calendar_today = 0x7f0a0006;
    public static final int btn_cancel = 0x7f0a0055;
    public static final int btn_close = 0x7f0a0097;
    public static final int btn_discount_activity = 0x7f0a00a9;
    public static final int btn_discount_coupon = 0x7f0a00aa;
    public static final int btn_double = 0x7f0a00f7;
    public static final int btn_forget = 0x7f0a0062;
    public static final int btn_history = 0x7f0a00d9;
    /**
     * btn_home at 0x0019 closes an unbroken run that starts at guide_main_layout 0x000e: the
     * guide_ fields take 0x000e to 0x0012, then ll_main_in 0x0013, main_tab 0x0014 and the four
     * tab_ fields 0x0015 to 0x0018, though these names lie far apart in this list.
     */
    public static final int btn_home = 0x7f0a0019;
    public static final int btn_index = 0x7f0a015c;
    public static final int btn_join_activity = 0x7f0a011e;
    public static final int btn_later_pay = 0x7f0a00b4;
    public static final int btn_login = 0x7f0a0064;
    public static final int btn_login_out = 0x7f0a0039;
    public static final int btn_man = 0x7f0a006d;
    public static final int btn_minus = 0x7f0a0112;
    public static final int btn_miss = 0x7f0a015e;
    public static final int btn_now_pay = 0x7f0a00af;
    public static final int btn_often_address = 0x7f0a00d8;
    public static final int btn_pay = 0x7f0a0056;
    public static final int btn_pick_up = 0x7f0a00dd;
    public static final int btn_refresh = 0x7f0a0106;
    public static final int btn_register = 0x7f0a0063;
    public static final int btn_search_address = 0x7f0a00d7;
    public static final int btn_self_drive = 0x7f0a001c;
    public static final int btn_send_code = 0x7f0a005d;
    public static final int btn_send_to = 0x7f0a00df;
    public static final int btn_shuttle = 0x7f0a001d;
    public static final int btn_sina = 0x7f0a0065;
    public static final int btn_single = 0x7f0a00f5;
    public static final int btn_sort_down = 0x7f0a00a8;
    public static final int btn_sort_up = 0x7f0a00a7;
    public static final int btn_submit = 0x7f0a0027;
    public static final int btn_submit_bill = 0x7f0a00bb;
    public static final int btn_wamen = 0x7f0a006f;
    public static final int choose_rent_store = 0x7f0a0098;
    public static final int choose_return_store = 0x7f0a009a;
    public static final int choose_store = 0x7f0a008a;
    /**
     * The dialog_ fields take 0x0107 through 0x010b plus 0x010d, while left_button at 0x010c and
     * right_button at 0x010e fill the gaps; with AlipayTitle 0x0105 and btn_refresh 0x0106 they
     * form the run 0x0105 to 0x010e. Adjacent values thus cross prefixes, and a value cannot be
     * checked against its neighbours by reading only lines with the same prefix.
     */
    public static final int dialog_button_group = 0x7f0a010b;
    public static final int dialog_content_view = 0x7f0a010a;
    public static final int dialog_divider = 0x7f0a0108;
    public static final int dialog_message = 0x7f0a0109;
    public static final int dialog_split_v = 0x7f0a010d;
    public static final int dialog_title = 0x7f0a0107;
    /**
     * Most diary_ fields hold 0x0007 to 0x000d, directly after btn_calendar_today at 0x0006, but
     * diary_cell and diary_cell_day on the next two lines jump to 0x0123 and 0x0124, so one prefix
     * can span distant values.
     */
    public static final int diary_calendar_main = 0x7f0a000c;
    public static final int diary_cell = 0x7f0a0123;
    public static final int diary_cell_day = 0x7f0a0124;
    public static final int diary_left_btn = 0x7f0a0008;
    public static final int diary_message_layout = 0x7f0a0007;
    public static final int diary_month_message = 0x7f0a0009;
    public static final int diary_right_btn = 0x7f0a000a;
    public static final int diary_view_flipper = 0x7f0a000d;
    public static final int diary_week_layout = 0x7f0a000b;
    public static final int et_card_no = 0x7f0a0046;
    public static final int et_cvv = 0x7f0a004a;
    public static final int et_login_name = 0x7f0a0060;
    public static final int et_login_password = 0x7f0a0061;
    public static final int et_number = 0x7f0a0139;
    public static final int et_paper_no = 0x7f0a004e;
    public static final int et_phone = 0x7f0a004f;
    public static final int et_point = 0x7f0a0111;
    public static final int et_search = 0x7f0a00d3;
    public static final int et_value = 0x7f0a0054;
    /**
     * get_token holds 0x0193, the largest low half in this class; with adv_pager at 0x0000 the low
     * halves shown stay within 0x0000 to 0x0193, a span of 404 numbers, the same as the number of
     * fields here.
     */
    public static final int get_token = 0x7f0a0193;
    public static final int guide_main_layout = 0x7f0a000e;
    public static final int guide_point_layout = 0x7f0a0011;
    public static final int guide_scroll_layout = 0x7f0a000f;
    public static final int guide_start = 0x7f0a0010;
    public static final int guide_start_layout = 0x7f0a0012;
    /**
     * hour and mins, far apart by name, hold the consecutive values 0x00ff and 0x0100; adding one
     * to 0x00ff carries into the third hex digit, so values that look unlike each other in hex can
     * still be adjacent.
     */
    public static final int hour = 0x7f0a00ff;
    public static final int icon = 0x7f0a0190;
    public static final int image = 0x7f0a013d;
    public static final int img1 = 0x7f0a014a;
    public static final int img_cannot_rent = 0x7f0a0133;
    public static final int img_car = 0x7f0a012a;
    public static final int img_chuxiao = 0x7f0a0132;
    public static final int img_logo = 0x7f0a011c;
    public static final int img_logo_1 = 0x7f0a0126;
    public static final int img_logo_2 = 0x7f0a0128;
    public static final int img_photo = 0x7f0a0028;
    public static final int img_store = 0x7f0a008f;
    public static final int insure_price = 0x7f0a012e;
    public static final int later_pay = 0x7f0a00b5;
    public static final int later_pay_price = 0x7f0a0136;
    public static final int layout = 0x7f0a017a;
    public static final int left_button = 0x7f0a010c;
    public static final int list_view = 0x7f0a0116;
    public static final int ll_400_pay = 0x7f0a00c5;
    public static final int ll_about_top1 = 0x7f0a0023;
    public static final int ll_air_port = 0x7f0a00da;
    public static final int ll_air_port_no = 0x7f0a00e1;
    public static final int ll_air_port_show = 0x7f0a00ce;
    public static final int ll_area = 0x7f0a00c6;
    public static final int ll_balance = 0x7f0a002b;
    /**
     * ll_bank at 0x0044 starts a stretch that alternates among prefixes: txt_bank 0x0045,
     * et_card_no 0x0046, ll_valid_time 0x0047, txt_valid_time 0x0048, ll_cvv2 0x0049 and et_cvv
     * 0x004a. Fields whose names share an ending, such as ll_bank and txt_bank, lie next to each
     * other by value even though the list puts them far apart.
     */
    public static final int ll_bank = 0x7f0a0044;
    public static final int ll_bill = 0x7f0a0037;
    public static final int ll_bill_detail = 0x7f0a00c0;
    public static final int ll_buttons = 0x7f0a0072;
    public static final int ll_car_driver = 0x7f0a0088;
    public static final int ll_car_model_detail = 0x7f0a0150;
    public static final int ll_check_version = 0x7f0a001f;
    public static final int ll_choose_activity = 0x7f0a011d;
    public static final int ll_clear_cache = 0x7f0a0022;
    public static final int ll_credit_card = 0x7f0a0035;
    public static final int ll_credit_card_pay = 0x7f0a00c4;
    public static final int ll_customer_msg = 0x7f0a007b;
    public static final int ll_cvv2 = 0x7f0a0049;
    public static final int ll_day_rent = 0x7f0a00db;
    public static final int ll_debt_price = 0x7f0a0177;
    public static final int ll_discount_activity = 0x7f0a00ab;
    public static final int ll_discount_coupon = 0x7f0a0032;
    public static final int ll_discount_reason = 0x7f0a0174;
    public static final int ll_edit_info = 0x7f0a0029;
    public static final int ll_elec_coupon = 0x7f0a002f;
    public static final int ll_feedback = 0x7f0a0021;
    public static final int ll_get_off_address = 0x7f0a00e9;
    public static final int ll_get_off_address_ext = 0x7f0a00eb;
    public static final int ll_get_off_area = 0x7f0a00e6;
    public static final int ll_get_on_address = 0x7f0a00f0;
    public static final int ll_get_on_address_ext = 0x7f0a00f1;
    public static final int ll_get_on_area = 0x7f0a00e3;
    public static final int ll_invoice = 0x7f0a0161;
    public static final int ll_invoice_address = 0x7f0a0166;
    public static final int ll_invoice_detail = 0x7f0a0163;
    public static final int ll_invoice_title = 0x7f0a0164;
    public static final int ll_later_price_detail = 0x7f0a00b7;
    public static final int ll_main_in = 0x7f0a0013;
    public static final int ll_need_pay = 0x7f0a016f;
    public static final int ll_need_pay_description = 0x7f0a0170;
    public static final int ll_need_pick_up_sign = 0x7f0a00cf;
    public static final int ll_no_coupon = 0x7f0a0058;
    public static final int ll_no_elec_coupon = 0x7f0a005a;
    public static final int ll_no_self_drive_bill = 0x7f0a003e;
    public static final int ll_no_shuttle_bill = 0x7f0a0041;
    public static final int ll_now_price_detail = 0x7f0a00b2;
    public static final int ll_other_price = 0x7f0a0187;
    public static final int ll_other_price_detail = 0x7f0a0151;
    public static final int ll_over_time_price = 0x7f0a0184;
    public static final int ll_paper = 0x7f0a004b;
    public static final int ll_paper_type = 0x7f0a004c;
    public static final int ll_passenger = 0x7f0a015f;
    public static final int ll_pay = 0x7f0a00c2;
    public static final int ll_pay_detail = 0x7f0a00ba;
    public static final int ll_pick_up_sign = 0x7f0a00d1;
    public static final int ll_point = 0x7f0a002d;
    public static final int ll_point_to_point = 0x7f0a00dc;
    public static final int ll_progressBar_layout = 0x7f0a003a;
    public static final int ll_read = 0x7f0a0050;
    public static final int ll_rent_hour = 0x7f0a00f3;
    public static final int ll_rent_price_detail_1 = 0x7f0a017f;
    public static final int ll_rent_price_detail_2 = 0x7f0a0180;
    public static final int ll_rent_price_detail_3 = 0x7f0a0181;
    public static final int ll_rent_store = 0x7f0a0073;
    public static final int ll_return_other_price = 0x7f0a0185;
    public static final int ll_return_store = 0x7f0a0076;
    public static final int ll_same_pre_man = 0x7f0a00c8;
    public static final int ll_self_drive = 0x7f0a003c;
    public static final int ll_share = 0x7f0a001e;
    public static final int ll_shuttle = 0x7f0a003f;
    public static final int ll_store_discount = 0x7f0a0172;
    public static final int ll_store_layout = 0x7f0a011f;
    public static final int ll_store_tel = 0x7f0a0093;
    public static final int ll_tab_layout = 0x7f0a003b;
    public static final int ll_update_password = 0x7f0a0038;
    public static final int ll_valid_time = 0x7f0a0047;
    public static final int ll_wait_hour = 0x7f0a00fa;
    public static final int ll_wait_hour_layout = 0x7f0a00f9;
    public static final int ll_zhifubao_pay = 0x7f0a00c3;
    public static final int loading = 0x7f0a013e;
    public static final int lv_area = 0x7f0a00c7;
    public static final int lv_car = 0x7f0a00a6;
    public static final int lv_car_group = 0x7f0a00fd;
    public static final int lv_city = 0x7f0a008c;
    public static final int lv_discount_activity = 0x7f0a00ac;
    public static final int lv_discount_coupon = 0x7f0a0057;
    public static final int lv_elec_coupon = 0x7f0a0059;
    public static final int lv_history = 0x7f0a00d6;
    public static final int lv_letter = 0x7f0a008b;
    public static final int lv_often_address = 0x7f0a00d5;
    public static final int lv_search_address = 0x7f0a00d4;
    public static final int lv_self_drive = 0x7f0a003d;
    public static final int lv_shuttle = 0x7f0a0040;
    public static final int lv_store_name = 0x7f0a008d;
    /**
     * mainView sorts before main_tab because the character after "main" is 'V' (0x56) in one and
     * '_' (0x5f) in the other, and 0x56 is smaller; mixed camel-case and underscore names
     * therefore do not cluster by how their prefix looks.
     */
    public static final int mainView = 0x7f0a0104;
    public static final int main_tab = 0x7f0a0014;
    public static final int mins = 0x7f0a0100;
    /**
     * The four notification fields sort as Image, Percent, Progress, Title, but their values run
     * Image 0x0146, Title 0x0147, Percent 0x0148, Progress 0x0149, another case where value order
     * ignores name order.
     */
    public static final int notificationImage = 0x7f0a0146;
    public static final int notificationPercent = 0x7f0a0148;
    public static final int notificationProgress = 0x7f0a0149;
    public static final int notificationTitle = 0x7f0a0147;
    public static final int now_pay = 0x7f0a00b0;
    public static final int now_pay_price = 0x7f0a0135;
    public static final int oil_price = 0x7f0a012d;
    public static final int other_price = 0x7f0a012c;
    public static final int part_adview = 0x7f0a001a;
    public static final int part_car_group_detail = 0x7f0a0087;
    public static final int part_discount_activity_detail = 0x7f0a0080;
    /**
     * part_header here is 0x7f0a0002, while the field of the same name in R$layout holds
     * 0x7f03004b. They are separate numbers in separate classes, and because both are plain int,
     * passing one where the other is expected compiles without error and selects an unrelated
     * resource.
     */
    public static final int part_header = 0x7f0a0002;
    public static final int part_rent_price_details_later = 0x7f0a00b8;
    public static final int part_rent_price_details_now = 0x7f0a007e;
    public static final int part_store_detail = 0x7f0a008e;
    public static final int payway_cancle = 0x7f0a018b;
    public static final int payway_creditcard = 0x7f0a018a;
    public static final int payway_zhifubao = 0x7f0a0189;
    /**
     * The picker_ fields fall into groups far apart in value: picker_get_on_date and
     * picker_get_on_time are 0x00ee and 0x00ef, while the rent and return pickers sit at 0x009c,
     * 0x00a0, 0x00a4 and 0x00a5.
     */
    public static final int picker_get_on_date = 0x7f0a00ee;
    public static final int picker_get_on_time = 0x7f0a00ef;
    public static final int picker_rent_date = 0x7f0a009c;
    public static final int picker_rent_time = 0x7f0a00a4;
    public static final int picker_return_date = 0x7f0a00a0;
    public static final int picker_return_time = 0x7f0a00a5;
    public static final int price = 0x7f0a018d;
    public static final int progressBar1 = 0x7f0a0179;
    public static final int rent_day_description = 0x7f0a00fc;
    public static final int right_button = 0x7f0a010e;
    public static final int rl_discount_activity = 0x7f0a0158;
    public static final int rl_later_pay = 0x7f0a00b3;
    public static final int rl_layout = 0x7f0a011b;
    public static final int rl_now_pay = 0x7f0a00ae;
    public static final int road_price = 0x7f0a0130;
    public static final int service_price = 0x7f0a012f;
    public static final int subject = 0x7f0a018c;
    public static final int submit = 0x7f0a0053;
    public static final int sv_all = 0x7f0a0071;
    public static final int tab_more = 0x7f0a0018;
    public static final int tab_my_top1 = 0x7f0a0017;
    public static final int tab_seft_drive = 0x7f0a0015;
    public static final int tab_shuttle = 0x7f0a0016;
    public static final int textView2 = 0x7f0a0110;
    /**
     * title here is 0x7f0a0191 and R$layout.title is 0x7f030055; the upper halves 0x7f0a and
     * 0x7f03 keep the two apart numerically, but only the class name written where the field is
     * used decides which one is taken.
     */
    public static final int title = 0x7f0a0191;
    public static final int title_bar = 0x7f0a018f;
    public static final int title_discount_activity = 0x7f0a007f;
    public static final int tv_area_name = 0x7f0a0122;
    public static final int tv_city_name = 0x7f0a0138;
    /**
     * tv_header_text at 0x00fe and txt_header_text at 0x0005 share the ending header_text but hold
     * distinct values, so code using one cannot reach the view named by the other.
     */
    public static final int tv_header_text = 0x7f0a00fe;
    public static final int tv_letter = 0x7f0a013c;
    public static final int tv_store_distance = 0x7f0a0145;
    public static final int tv_store_name = 0x7f0a0143;
    public static final int txt_about = 0x7f0a0024;
    public static final int txt_activity_name = 0x7f0a0159;
    public static final int txt_activity_price = 0x7f0a015b;
    public static final int txt_activity_remark = 0x7f0a015a;
    public static final int txt_address = 0x7f0a0121;
    public static final int txt_agreement = 0x7f0a0052;
    public static final int txt_air_port_no = 0x7f0a00e2;
    public static final int txt_amount = 0x7f0a007d;
    public static final int txt_balance_name = 0x7f0a016d;
    public static final int txt_balance_price = 0x7f0a002c;
    public static final int txt_bank = 0x7f0a0045;
    public static final int txt_base_price = 0x7f0a0156;
    public static final int txt_bill_no = 0x7f0a00bc;
    public static final int txt_bill_price = 0x7f0a0155;
    public static final int txt_bill_states = 0x7f0a00c1;
    public static final int txt_bind_tips = 0x7f0a0043;
    public static final int txt_car_group = 0x7f0a0142;
    public static final int txt_car_group_name = 0x7f0a014e;
    public static final int txt_car_info = 0x7f0a0134;
    public static final int txt_car_model = 0x7f0a0140;
    public static final int txt_car_model_1 = 0x7f0a0127;
    public static final int txt_car_model_2 = 0x7f0a0129;
    public static final int txt_car_name = 0x7f0a0079;
    public static final int txt_card_count = 0x7f0a0036;
    public static final int txt_chuxiao = 0x7f0a0137;
    public static final int txt_cust_type = 0x7f0a0069;
    public static final int txt_cust_type_vaild_day = 0x7f0a006a;
    public static final int txt_customer_msg = 0x7f0a0026;
    public static final int txt_customer_msg_title = 0x7f0a007a;
    public static final int txt_customer_name = 0x7f0a002a;
    public static final int txt_debt_price = 0x7f0a0178;
    public static final int txt_discount_coupon_number = 0x7f0a0033;
    public static final int txt_discount_coupon_price = 0x7f0a0168;
    public static final int txt_discount_reason = 0x7f0a0175;
    public static final int txt_driver_name = 0x7f0a014b;
    public static final int txt_driver_phone = 0x7f0a014c;
    public static final int txt_elec_coupon_number = 0x7f0a0030;
    public static final int txt_elec_coupon_price = 0x7f0a010f;
    public static final int txt_email = 0x7f0a0067;
    public static final int txt_expiry_date = 0x7f0a013b;
    public static final int txt_first_tips = 0x7f0a0096;
    public static final int txt_get_off_address = 0x7f0a0084;
    public static final int txt_get_off_address_ext = 0x7f0a00ed;
    public static final int txt_get_off_address_ext_name = 0x7f0a00ec;
    public static final int txt_get_off_address_name = 0x7f0a00ea;
    public static final int txt_get_off_area = 0x7f0a00e8;
    public static final int txt_get_off_area_name = 0x7f0a00e7;
    public static final int txt_get_on_address = 0x7f0a0083;
    public static final int txt_get_on_address_ext = 0x7f0a00f2;
    public static final int txt_get_on_area = 0x7f0a00e5;
    public static final int txt_get_on_area_name = 0x7f0a00e4;
    public static final int txt_get_on_time = 0x7f0a0085;
    public static final int txt_header_text = 0x7f0a0005;
    public static final int txt_insure_price = 0x7f0a0183;
    public static final int txt_invoice_address = 0x7f0a0167;
    public static final int txt_keep_word_para = 0x7f0a006b;
    public static final int txt_later_pay_price = 0x7f0a00b6;
    public static final int txt_left_number = 0x7f0a013a;
    public static final int txt_left_point = 0x7f0a0114;
    public static final int txt_link = 0x7f0a0025;
    public static final int txt_name = 0x7f0a0066;
    public static final int txt_need_pay = 0x7f0a00be;
    public static final int txt_need_pay_description = 0x7f0a0171;
    public static final int txt_need_pay_name = 0x7f0a00bd;
    public static final int txt_need_pay_price = 0x7f0a0042;
    public static final int txt_need_pay_unit = 0x7f0a00bf;
    public static final int txt_night_service_price = 0x7f0a0154;
    public static final int txt_now_pay_price = 0x7f0a00b1;
    public static final int txt_number = 0x7f0a0117;
    public static final int txt_old_password = 0x7f0a0089;
    public static final int txt_order_type = 0x7f0a007c;
    public static final int txt_other_price = 0x7f0a0188;
    public static final int txt_over_mileage_price = 0x7f0a0153;
    public static final int txt_over_time_price = 0x7f0a0152;
    public static final int txt_paper_id = 0x7f0a0068;
    public static final int txt_paper_type = 0x7f0a004d;
    public static final int txt_passenger = 0x7f0a0160;
    public static final int txt_passenger_count = 0x7f0a012b;
    public static final int txt_passenger_info = 0x7f0a00cd;
    public static final int txt_passenger_name = 0x7f0a00ca;
    public static final int txt_passenger_number = 0x7f0a00cc;
    public static final int txt_passenger_phone = 0x7f0a00cb;
    public static final int txt_password = 0x7f0a005e;
    public static final int txt_password_again = 0x7f0a005f;
    public static final int txt_pay_detail_title = 0x7f0a00b9;
    public static final int txt_pay_title = 0x7f0a0081;
    public static final int txt_phone = 0x7f0a005b;
    public static final int txt_pick_up_sign = 0x7f0a00d2;
    public static final int txt_point = 0x7f0a002e;
    public static final int txt_point_price = 0x7f0a0115;
    public static final int txt_pre_authorization = 0x7f0a00ad;
    public static final int txt_pre_time = 0x7f0a0141;
    public static final int txt_price = 0x7f0a0119;
    public static final int txt_price_unit = 0x7f0a0125;
    public static final int txt_remark = 0x7f0a011a;
    public static final int txt_rent_day = 0x7f0a009f;
    public static final int txt_rent_hour = 0x7f0a00f4;
    public static final int txt_rent_month = 0x7f0a009d;
    public static final int txt_rent_price = 0x7f0a017e;
    public static final int txt_rent_store = 0x7f0a0075;
    public static final int txt_rent_store_name = 0x7f0a0099;
    public static final int txt_rent_time = 0x7f0a0074;
    public static final int txt_rent_week = 0x7f0a009e;
    public static final int txt_return_day = 0x7f0a00a3;
    public static final int txt_return_month = 0x7f0a00a1;
    public static final int txt_return_other_price = 0x7f0a0186;
    public static final int txt_return_store = 0x7f0a0078;
    public static final int txt_return_store_name = 0x7f0a009b;
    public static final int txt_return_time = 0x7f0a0077;
    public static final int txt_return_week = 0x7f0a00a2;
    public static final int txt_road_bridge_price = 0x7f0a0157;
    public static final int txt_safety_para = 0x7f0a006c;
    public static final int txt_service_price = 0x7f0a0182;
    public static final int txt_shopsign = 0x7f0a014d;
    public static final int txt_store_address = 0x7f0a0092;
    public static final int txt_store_discount = 0x7f0a0173;
    public static final int txt_store_name = 0x7f0a0090;
    public static final int txt_store_tel = 0x7f0a0094;
    public static final int txt_store_time = 0x7f0a0091;
    public static final int txt_text = 0x7f0a0120;
    public static final int txt_time = 0x7f0a0118;
    public static final int txt_title = 0x7f0a0165;
    public static final int txt_traffic_guide = 0x7f0a0095;
    public static final int txt_type = 0x7f0a0082;
    public static final int txt_unit = 0x7f0a017c;
    public static final int txt_use_hour = 0x7f0a0086;
    public static final int txt_vaild_code = 0x7f0a005c;
    public static final int txt_valid_time = 0x7f0a0048;
    public static final int txt_value = 0x7f0a017b;
    public static final int txt_version_name = 0x7f0a0020;
    public static final int txt_wait_hour = 0x7f0a00fb;
    /**
     * user_id at 0x0192 sits between title 0x0191 and get_token 0x0193 at the top of the range;
     * body 0x018e, title_bar 0x018f and icon 0x0190 come just before, so the last six low halves,
     * 0x018e to 0x0193, belong to names spread over the whole list.
     */
    public static final int user_id = 0x7f0a0192;
    public static final int v_arrow = 0x7f0a0131;
    public static final int v_balance_border = 0x7f0a016e;
    public static final int v_border = 0x7f0a017d;
    public static final int v_car_model_detail_split = 0x7f0a014f;
    public static final int v_check_box_read = 0x7f0a0051;
    public static final int v_discount_coupon_arrow = 0x7f0a0034;
    public static final int v_discount_coupon_border = 0x7f0a0169;
    public static final int v_double = 0x7f0a00f8;
    public static final int v_elec_coupon_arrow = 0x7f0a0031;
    public static final int v_elec_coupon_border = 0x7f0a016a;
    public static final int v_icon = 0x7f0a0144;
    public static final int v_is_same_pre_man = 0x7f0a00c9;
    /**
     * v_man at 0x006e lies between btn_man 0x006d and btn_wamen 0x006f, with v_wamen at 0x0070, so
     * the btn_ and v_ fields of each pair interleave by value while sitting in separate blocks of
     * the list.
     */
    public static final int v_man = 0x7f0a006e;
    public static final int v_need_invoice = 0x7f0a0162;
    public static final int v_need_pay_border = 0x7f0a0176;
    public static final int v_need_pick_up_sign = 0x7f0a00d0;
    public static final int v_pick_up = 0x7f0a00de;
    public static final int v_point_arrow = 0x7f0a016b;
    public static final int v_point_border = 0x7f0a016c;
    public static final int v_send_to = 0x7f0a00e0;
    public static final int v_single = 0x7f0a00f6;
    public static final int v_status = 0x7f0a013f;
    public static final int v_wamen = 0x7f0a0070;
    /**
     * viewGroup 0x0001 and webView 0x0003 are among the lowest values, and webView differs from
     * web_view, 0x0101, only by case and an underscore, so the two names are easy to swap and
     * either still compiles.
     */
    public static final int viewGroup = 0x7f0a0001;
    public static final int webView = 0x7f0a0003;
    public static final int web_view = 0x7f0a0101;
    public static final int welcome_car = 0x7f0a0103;
    /**
     * welcome_logo closes the list because 'l' sorts after 'c' in welcome_car, while its value
     * 0x0102 is one below welcome_car's 0x0103, the reverse of the name order.
     */
    public static final int welcome_logo = 0x7f0a0102;
}
