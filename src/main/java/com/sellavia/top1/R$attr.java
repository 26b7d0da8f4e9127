/*
 * Declares no attribute IDs, so referring to any field here fails to compile.
 */
package com.sellavia.top1;

public final class R$attr {
}
