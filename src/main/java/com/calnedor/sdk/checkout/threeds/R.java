package com.calnedor.sdk.checkout.threeds;

public final class R {

    private R() {
    }
}
