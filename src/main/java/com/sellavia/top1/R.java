package com.sellavia.top1;

public final class R {
}
