/*
 * Holds one int identifier, 0x7f050000, for the products XML resource.
 */
package com.sellavia.top1;

public final class R$xml {
    public static final int products = 0x7f050000;
}
