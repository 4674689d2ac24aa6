// Stand-in for AppLovin MAX (com.applovin), not rebuilt: a loaded ad (never made here).
package com.applovin.mediation;

public interface MaxAd {
}
