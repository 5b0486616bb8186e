/*
 * Click handler that makes its FeedbackFragment send a logs email, whose body is replaced by a
 * logcat dump.
 */
package com.valvidor.lib.fragment;

import android.view.View;

class LogsClickListener implements View.OnClickListener
{
  final FeedbackFragment owner;

  LogsClickListener(FeedbackFragment feedbackFragment)
  {
    this.owner = feedbackFragment;
  }

  @Override
  public void onClick(View view)
  {
    owner.sendFeedbackEmail(false, true);
  }
}
