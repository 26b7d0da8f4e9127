/*
 * Holds the integer IDs of the app's animation resources as static final constants, one per
 * animation, for Android calls that take an animation resource ID; every value shares the 0x7f04
 * prefix and only the low entry index, 0x0000 to 0x000e, differs.
 */
package com.sellavia.top1;

public final class R$anim {
    public static final int enter=0x7f040000;
    public static final int guide_in=0x7f040001;
    public static final int guide_out=0x7f040002;
    public static final int hold=0x7f040003;
    public static final int push_up_in=0x7f040004;
    public static final int push_up_out=0x7f040005;
    public static final int slide_down_in=0x7f040006;
    public static final int slide_down_out=0x7f040007;
    public static final int slide_down_out1=0x7f040008;
    public static final int slide_left_in=0x7f040009;
    public static final int slide_left_out=0x7f04000a;
    public static final int slide_right_in=0x7f04000b;
    public static final int slide_right_out=0x7f04000c;
    public static final int welcome_in=0x7f04000d;
    public static final int welcome_out=0x7f04000e;
}
