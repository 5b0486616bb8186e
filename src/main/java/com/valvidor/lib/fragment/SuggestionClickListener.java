/*
 * Click handler that makes its FeedbackFragment send a suggestion email, shown under the
 * suggestion chooser title.
 */
package com.valvidor.lib.fragment;

import android.view.View;

class SuggestionClickListener implements View.OnClickListener
{
  final FeedbackFragment owner;

  SuggestionClickListener(FeedbackFragment feedbackFragment)
  {
    this.owner = feedbackFragment;
  }

  @Override
  public void onClick(View view)
  {
    owner.sendFeedbackEmail(true, false);
  }
}
