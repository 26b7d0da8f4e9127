/*
 * Holds five distinct int identifiers, 0x7f080000 through 0x7f080004, one per style name, and no
 * logic.
 */
package com.sellavia.top1;

public final class R$style {
    public static final int AlertDialog = 0x7f080002;
    public static final int AppBaseTheme = 0x7f080000;
    public static final int AppTheme = 0x7f080001;
    public static final int CustomDialog = 0x7f080003;
    public static final int Transparent = 0x7f080004;
}
