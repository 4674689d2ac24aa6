// Stand-in for MoPub (com.mopub), not rebuilt: a reward.
package com.mopub.common;

public class MoPubReward {
}
