/*
 * Animator listener that overrides nothing, so every callback inherits AnimatorListenerAdapter's
 * empty body.
 */
package com.cyrovex.booleanalgebra.fragments

import android.animation.AnimatorListenerAdapter

class AlphaAnimationListener : AnimatorListenerAdapter()
