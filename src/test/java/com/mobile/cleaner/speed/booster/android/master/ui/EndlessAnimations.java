package com.mobile.cleaner.speed.booster.android.master.ui;

import android.animation.ValueAnimator;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowValueAnimator;

/**
 * Animations as on a device: Robolectric's own shadow plays an endless animation twice and ends
 * it, and the kill screens finish only at a repeat of theirs.
 */
@Implements(ValueAnimator.class)
public class EndlessAnimations {
  @Resetter
  public static void reset() {
    ShadowValueAnimator.reset();
  }
}
