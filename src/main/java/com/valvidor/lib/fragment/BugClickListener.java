/*
 * Click handler that makes its FeedbackFragment send an issue email, with neither the suggestion
 * flag nor the logs flag set.
 */
package com.valvidor.lib.fragment;

import android.view.View;

class BugClickListener implements View.OnClickListener
{
  final FeedbackFragment owner;

  BugClickListener(FeedbackFragment feedbackFragment)
  {
    this.owner = feedbackFragment;
  }

  @Override
  public void onClick(View view)
  {
    owner.sendFeedbackEmail(false, false);
  }
}
