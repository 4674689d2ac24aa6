// Stand-in for AppLovin MAX (com.applovin), not rebuilt: a load error.
package com.applovin.mediation;

public class MaxError {
    public static final int NO_FILL = 204;

    public int getCode() {
        return NO_FILL;
    }
}
