/*
 * Maps each drawable resource name to its integer ID for Android calls that take a drawable
 * resource, such as setImageResource or setBackgroundResource. Every value has the 0x7f02 prefix,
 * and the low entry index rises by one per field in the listed alphabetical order, from 0x0000 at
 * activity_arrow to 0x0104 at zhifubao, so each of the 261 fields has its own ID. Many images come
 * as a base name with _active and _default companions; each is a separate resource, and code gets
 * one only by naming its field.
 */
package com.sellavia.top1;

/**
 * Every member is a public static final int, which Java inlines at each use site, so the IDs can
 * serve as switch case labels, but a changed value reaches a caller only once that caller is
 * recompiled; refer to the field, never to a copied literal.
 */
public final class R$drawable {
    /**
     * Entry index 0x0000; for example ic_launcher, 131 fields further down, is 0x7f020000 + 0x83 =
     * 0x7f020083.
     */
    public static final int activity_arrow=0x7f020000;
    public static final int address_ext_icon=0x7f020001;
    public static final int address_icon=0x7f020002;
    /**
     * advertising_default and its _1, _2 and _3 companions are four consecutive IDs, 0x7f020003 to
     * 0x7f020006, so an index added to advertising_default_1 reaches _2 and _3 only while this
     * order holds.
     */
    public static final int advertising_default=0x7f020003;
    public static final int advertising_default_1=0x7f020004;
    public static final int advertising_default_2=0x7f020005;
    public static final int advertising_default_3=0x7f020006;
    public static final int adview_shadow=0x7f020007;
    public static final int air_port_no_icon=0x7f020008;
    public static final int arrow=0x7f020009;
    public static final int arrow2=0x7f02000a;
    public static final int auth_follow_bg=0x7f02000b;
    public static final int auth_follow_cb_chd=0x7f02000c;
    public static final int auth_follow_cb_unc=0x7f02000d;
    public static final int auth_title_back=0x7f02000e;
    public static final int bg=0x7f02000f;
    public static final int bg_detail_shape=0x7f020010;
    public static final int bg_detail_shape_2=0x7f020011;
    /**
     * From here most btn_ entries run in threes, base name then _active then _default, as in
     * btn_400 0x7f020012, 0x7f020013 and 0x7f020014, but alphabetical order breaks that pattern
     * wherever one name is a prefix of another.
     */
    public static final int btn_400=0x7f020012;
    public static final int btn_400_active=0x7f020013;
    public static final int btn_400_default=0x7f020014;
    public static final int btn_add_card=0x7f020015;
    public static final int btn_add_card_active=0x7f020016;
    public static final int btn_add_card_default=0x7f020017;
    /**
     * btn_back has five IDs rather than three: besides _active and _default it has _nor at
     * 0x7f02001b and _pre at 0x7f02001c, each a separate image.
     */
    public static final int btn_back=0x7f020018;
    public static final int btn_back_active=0x7f020019;
    public static final int btn_back_default=0x7f02001a;
    public static final int btn_back_nor=0x7f02001b;
    public static final int btn_back_pre=0x7f02001c;
    /**
     * btn_calendar_next and btn_calendar_pre each keep an unbroken base, _active, _default run,
     * 0x7f02001d to 0x7f02001f and 0x7f020020 to 0x7f020022.
     */
    public static final int btn_calendar_next=0x7f02001d;
    public static final int btn_calendar_next_active=0x7f02001e;
    public static final int btn_calendar_next_default=0x7f02001f;
    public static final int btn_calendar_pre=0x7f020020;
    public static final int btn_calendar_pre_active=0x7f020021;
    public static final int btn_calendar_pre_default=0x7f020022;
    /**
     * btn_cancel is 0x7f020023 but btn_cancel_default is 0x7f020029, because btn_cancel2 with its
     * variants, btn_cancel_active and btn_cancel_back sort in between, so a variant ID can never
     * be derived from the base by a fixed offset.
     */
    public static final int btn_cancel=0x7f020023;
    public static final int btn_cancel2=0x7f020024;
    public static final int btn_cancel2_active=0x7f020025;
    public static final int btn_cancel2_default=0x7f020026;
    public static final int btn_cancel_active=0x7f020027;
    public static final int btn_cancel_back=0x7f020028;
    public static final int btn_cancel_default=0x7f020029;
    public static final int btn_header_submit=0x7f02002a;
    public static final int btn_header_submit_active=0x7f02002b;
    public static final int btn_header_submit_default=0x7f02002c;
    public static final int btn_history=0x7f02002d;
    public static final int btn_history_active=0x7f02002e;
    public static final int btn_history_default=0x7f02002f;
    public static final int btn_home=0x7f020030;
    public static final int btn_home_active=0x7f020031;
    public static final int btn_home_default=0x7f020032;
    public static final int btn_index=0x7f020033;
    public static final int btn_index_active=0x7f020034;
    public static final int btn_index_default=0x7f020035;
    public static final int btn_login=0x7f020036;
    public static final int btn_login_active=0x7f020037;
    public static final int btn_login_default=0x7f020038;
    public static final int btn_login_out=0x7f020039;
    public static final int btn_login_out_active=0x7f02003a;
    public static final int btn_login_out_default=0x7f02003b;
    public static final int btn_miss=0x7f02003c;
    public static final int btn_miss_active=0x7f02003d;
    public static final int btn_miss_default=0x7f02003e;
    public static final int btn_often_address=0x7f02003f;
    public static final int btn_often_address_active=0x7f020040;
    public static final int btn_often_address_default=0x7f020041;
    public static final int btn_reg=0x7f020042;
    public static final int btn_reg_active=0x7f020043;
    public static final int btn_reg_default=0x7f020044;
    public static final int btn_search_address=0x7f020045;
    public static final int btn_search_address_active=0x7f020046;
    public static final int btn_search_address_default=0x7f020047;
    public static final int btn_self_drive=0x7f020048;
    public static final int btn_self_drive_active=0x7f020049;
    public static final int btn_self_drive_default=0x7f02004a;
    public static final int btn_send_code=0x7f02004b;
    public static final int btn_send_code_active=0x7f02004c;
    public static final int btn_send_code_default=0x7f02004d;
    public static final int btn_shuttle=0x7f02004e;
    public static final int btn_shuttle_active=0x7f02004f;
    public static final int btn_shuttle_default=0x7f020050;
    /**
     * Same interleaving as btn_cancel: btn_submit is 0x7f020051, btn_submit_2 and its variants
     * take 0x7f020052 to 0x7f020054, and btn_submit_active and btn_submit_default follow at
     * 0x7f020055 and 0x7f020056.
     */
    public static final int btn_submit=0x7f020051;
    public static final int btn_submit_2=0x7f020052;
    public static final int btn_submit_2_active=0x7f020053;
    public static final int btn_submit_2_default=0x7f020054;
    public static final int btn_submit_active=0x7f020055;
    public static final int btn_submit_default=0x7f020056;
    /**
     * btn_weibo (0x7f020057) and btn_weibo_default (0x7f02005c) are split by btn_weibo_active and
     * the btn_weibo_bind triple at 0x7f020059 to 0x7f02005b.
     */
    public static final int btn_weibo=0x7f020057;
    public static final int btn_weibo_active=0x7f020058;
    public static final int btn_weibo_bind=0x7f020059;
    public static final int btn_weibo_bind_active=0x7f02005a;
    public static final int btn_weibo_bind_default=0x7f02005b;
    public static final int btn_weibo_default=0x7f02005c;
    /**
     * calendar_btn_today and calendar_week, at 0x7f02005d and 0x7f02005e, are single IDs with no
     * _active or _default companions.
     */
    public static final int calendar_btn_today=0x7f02005d;
    public static final int calendar_week=0x7f02005e;
    public static final int car_arrow=0x7f02005f;
    public static final int car_bg=0x7f020060;
    public static final int car_cannot_rent=0x7f020061;
    public static final int car_chuxiao=0x7f020062;
    public static final int car_img_loading=0x7f020063;
    public static final int car_split=0x7f020064;
    public static final int check_box_checked=0x7f020065;
    public static final int check_box_uncheck=0x7f020066;
    public static final int city_icon=0x7f020067;
    public static final int day=0x7f020068;
    public static final int day_bg=0x7f020069;
    public static final int day_bg_active=0x7f02006a;
    public static final int day_bg_default=0x7f02006b;
    public static final int day_split=0x7f02006c;
    /**
     * dialog_bg_click, dialog_bg_normal and dialog_bg_shape are three separate IDs, 0x7f02006d to
     * 0x7f02006f; the state words in their names play no part in the numbers.
     */
    public static final int dialog_bg_click=0x7f02006d;
    public static final int dialog_bg_normal=0x7f02006e;
    public static final int dialog_bg_shape=0x7f02006f;
    public static final int dialog_button_colorlist=0x7f020070;
    public static final int dialog_button_submit=0x7f020071;
    public static final int dialog_cut_line=0x7f020072;
    public static final int dialog_header=0x7f020073;
    public static final int dialog_split_h=0x7f020074;
    public static final int dialog_split_v=0x7f020075;
    public static final int dxt_point_nomral=0x7f020076;
    public static final int dxt_point_selected=0x7f020077;
    public static final int edittext_back=0x7f020078;
    public static final int elec_coupon_number_bg=0x7f020079;
    public static final int gray_point=0x7f02007a;
    /**
     * guide_1 to guide_4 take consecutive IDs 0x7f02007b to 0x7f02007e, so guide_1 + i gives
     * guide_(i+1) for i from 0 to 3, while i = 4 would already land on guide_dotted_bg at
     * 0x7f02007f.
     */
    public static final int guide_1=0x7f02007b;
    public static final int guide_2=0x7f02007c;
    public static final int guide_3=0x7f02007d;
    public static final int guide_4=0x7f02007e;
    public static final int guide_dotted_bg=0x7f02007f;
    public static final int guide_dotted_current=0x7f020080;
    public static final int guide_dotted_default=0x7f020081;
    public static final int header_bg=0x7f020082;
    public static final int ic_launcher=0x7f020083;
    public static final int icon_400=0x7f020084;
    public static final int icon_about=0x7f020085;
    public static final int icon_account=0x7f020086;
    public static final int icon_bill=0x7f020087;
    public static final int icon_bill_canel=0x7f020088;
    public static final int icon_bill_comfirm=0x7f020089;
    public static final int icon_bill_complete=0x7f02008a;
    public static final int icon_bill_wait_pay=0x7f02008b;
    public static final int icon_cancle_pay=0x7f02008c;
    public static final int icon_clear_cache=0x7f02008d;
    public static final int icon_credit_card=0x7f02008e;
    public static final int icon_credit_pay=0x7f02008f;
    public static final int icon_discount_coupon=0x7f020090;
    public static final int icon_elec_coupon=0x7f020091;
    public static final int icon_feedback=0x7f020092;
    public static final int icon_login_name=0x7f020093;
    public static final int icon_login_password=0x7f020094;
    public static final int icon_pay=0x7f020095;
    public static final int icon_pay_background=0x7f020096;
    public static final int icon_point=0x7f020097;
    public static final int icon_rent_car=0x7f020098;
    public static final int icon_return_car=0x7f020099;
    public static final int icon_share=0x7f02009a;
    public static final int icon_update_password=0x7f02009b;
    public static final int icon_version=0x7f02009c;
    public static final int icon_zhifubao_pay=0x7f02009d;
    public static final int img_cancel=0x7f02009e;
    public static final int line=0x7f02009f;
    /**
     * The eight logo_ entries, email through wechatmoments, occupy 0x7f0200a0 to 0x7f0200a7 in
     * alphabetical order of their suffixes.
     */
    public static final int logo_email=0x7f0200a0;
    public static final int logo_qq=0x7f0200a1;
    public static final int logo_qzone=0x7f0200a2;
    public static final int logo_shortmessage=0x7f0200a3;
    public static final int logo_sinaweibo=0x7f0200a4;
    public static final int logo_tencentweibo=0x7f0200a5;
    public static final int logo_wechat=0x7f0200a6;
    public static final int logo_wechatmoments=0x7f0200a7;
    /**
     * menu_more, menu_my_top1, menu_self_drive and menu_shuttle each come as base, _active,
     * _default at consecutive IDs from 0x7f0200a8 through 0x7f0200b3, and unlike btn_cancel no
     * other name falls inside these runs.
     */
    public static final int menu_more=0x7f0200a8;
    public static final int menu_more_active=0x7f0200a9;
    public static final int menu_more_default=0x7f0200aa;
    public static final int menu_my_top1=0x7f0200ab;
    public static final int menu_my_top1_active=0x7f0200ac;
    public static final int menu_my_top1_default=0x7f0200ad;
    public static final int menu_self_drive=0x7f0200ae;
    public static final int menu_self_drive_active=0x7f0200af;
    public static final int menu_self_drive_default=0x7f0200b0;
    public static final int menu_shuttle=0x7f0200b1;
    public static final int menu_shuttle_active=0x7f0200b2;
    public static final int menu_shuttle_default=0x7f0200b3;
    /**
     * need_invoice_checked (0x7f0200b4) and need_invoice_uncheck (0x7f0200b5), like the check_box_
     * and radio_ pairs, put checked first only because it sorts first alphabetically.
     */
    public static final int need_invoice_checked=0x7f0200b4;
    public static final int need_invoice_uncheck=0x7f0200b5;
    public static final int no_bill=0x7f0200b6;
    public static final int no_discount_coupon=0x7f0200b7;
    public static final int no_elec_coupon=0x7f0200b8;
    public static final int number_4_bg=0x7f0200b9;
    public static final int passenger_icon=0x7f0200ba;
    public static final int photo_border=0x7f0200bb;
    public static final int pic=0x7f0200bc;
    public static final int pick_up=0x7f0200bd;
    public static final int pin=0x7f0200be;
    public static final int plane_bg=0x7f0200bf;
    public static final int point_number_bg=0x7f0200c0;
    public static final int popup_bg=0x7f0200c1;
    public static final int radio_checked=0x7f0200c2;
    public static final int radio_uncheck=0x7f0200c3;
    public static final int refresh=0x7f0200c4;
    public static final int refresh_button=0x7f0200c5;
    public static final int refresh_push=0x7f0200c6;
    /**
     * row_all_bg_shape through row_v_split are six consecutive IDs, 0x7f0200c7 to 0x7f0200cc.
     */
    public static final int row_all_bg_shape=0x7f0200c7;
    public static final int row_bg_shape=0x7f0200c8;
    public static final int row_bottom_bg_shape=0x7f0200c9;
    public static final int row_title_bg=0x7f0200ca;
    public static final int row_top_bg_shape=0x7f0200cb;
    public static final int row_v_split=0x7f0200cc;
    public static final int search_address_bg=0x7f0200cd;
    public static final int search_address_icon=0x7f0200ce;
    public static final int selector_city=0x7f0200cf;
    public static final int selector_store=0x7f0200d0;
    public static final int send_to=0x7f0200d1;
    public static final int share_tb_back=0x7f0200d2;
    public static final int share_vp_back=0x7f0200d3;
    public static final int shuttle_air_port_menu_bg=0x7f0200d4;
    public static final int shuttle_menu_air_port=0x7f0200d5;
    public static final int shuttle_menu_day_rent=0x7f0200d6;
    public static final int shuttle_menu_point=0x7f0200d7;
    public static final int shuttle_point_menu_bg=0x7f0200d8;
    public static final int shuttle_rent_day_menu_bg=0x7f0200d9;
    public static final int sina_login=0x7f0200da;
    public static final int sinarecclicked=0x7f0200db;
    public static final int sinarecdefault=0x7f0200dc;
    /**
     * sort_1 and sort_2 each list _default before _selected, at 0x7f0200dd and 0x7f0200de and at
     * 0x7f0200df and 0x7f0200e0, so in both pairs the selected ID is one above its default.
     */
    public static final int sort_1_default=0x7f0200dd;
    public static final int sort_1_selected=0x7f0200de;
    public static final int sort_2_default=0x7f0200df;
    public static final int sort_2_selected=0x7f0200e0;
    /**
     * split, split_2, split_453, split_523 and split_578 are five distinct images at 0x7f0200e1 to
     * 0x7f0200e5; the digits in these names bear no relation to the IDs.
     */
    public static final int split=0x7f0200e1;
    public static final int split_2=0x7f0200e2;
    public static final int split_453=0x7f0200e3;
    public static final int split_523=0x7f0200e4;
    public static final int split_578=0x7f0200e5;
    /**
     * The four ssdk_ entries sit together at 0x7f0200e6 to 0x7f0200e9, between split_578 and
     * store_bg, where alphabetical order places them.
     */
    public static final int ssdk_auth_title_back=0x7f0200e6;
    public static final int ssdk_back_arr=0x7f0200e7;
    public static final int ssdk_logo=0x7f0200e8;
    public static final int ssdk_title_div=0x7f0200e9;
    public static final int store_bg=0x7f0200ea;
    public static final int store_detail_border=0x7f0200eb;
    public static final int store_detail_bus=0x7f0200ec;
    public static final int store_detail_phone=0x7f0200ed;
    /**
     * time_bg has _active and _default companions at 0x7f0200f0 and 0x7f0200f1, in the same
     * pattern as day_bg at 0x7f020069 to 0x7f02006b.
     */
    public static final int time=0x7f0200ee;
    public static final int time_bg=0x7f0200ef;
    public static final int time_bg_active=0x7f0200f0;
    public static final int time_bg_default=0x7f0200f1;
    public static final int time_icon=0x7f0200f2;
    public static final int time_split=0x7f0200f3;
    public static final int title=0x7f0200f4;
    public static final int title_back=0x7f0200f5;
    public static final int title_background=0x7f0200f6;
    public static final int title_bg=0x7f0200f7;
    public static final int title_logo=0x7f0200f8;
    public static final int title_shadow=0x7f0200f9;
    public static final int v_double=0x7f0200fa;
    public static final int v_single=0x7f0200fb;
    public static final int welcome_car=0x7f0200fc;
    public static final int welcome_info=0x7f0200fd;
    public static final int welcome_logo=0x7f0200fe;
    /**
     * welcome_up is 0x7f0200ff and welcome_up_car is 0x7f020100: the entry index carries past 0xff
     * into a third hex digit without touching the 0x7f02 prefix.
     */
    public static final int welcome_up=0x7f0200ff;
    public static final int welcome_up_car=0x7f020100;
    public static final int wheel_bg=0x7f020101;
    public static final int wheel_val=0x7f020102;
    public static final int white_point=0x7f020103;
    /**
     * Last entry, index 0x0104 = 260, which with the first at 0 gives the 261 drawable IDs in this
     * class.
     */
    public static final int zhifubao=0x7f020104;
}
