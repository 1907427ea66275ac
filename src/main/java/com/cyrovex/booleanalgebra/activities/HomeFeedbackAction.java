/*
 * Navigation directions for the home-to-feedback action, with an empty argument bundle;
 * HomeActivity navigates with it for "promotion" or "feedback" intents.
 */
package com.cyrovex.booleanalgebra.activities;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cyrovex.booleanalgebra.R;

public final class HomeFeedbackAction implements NavDirections {
  @Override
  public int getActionId() {
    return R.id.action_nav_home_to_feedbackFragment;
  }

  @Override
  public Bundle getArguments() {
    return new Bundle();
  }
}
