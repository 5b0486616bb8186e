/*
 * Runnable that shows the channel-not-found message as a toast in the fragment's activity;
 * CreateRecipeSelectFragment posts it with runOnUiThread.
 */
package com.valvidor.lib.fragment;

import android.widget.Toast;

import com.valvidor.lib.StringIds2;

class ShowChannelNotFoundToast implements Runnable
{
  final CreateRecipeSelectFragment fragment;

  ShowChannelNotFoundToast(CreateRecipeSelectFragment createRecipeSelectFragment)
  {
    this.fragment = createRecipeSelectFragment;
  }

  @Override
  public void run()
  {
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(fragment.getActivity(),
                   fragment.getString(StringIds2.message_channel_not_found), 0).show();
  }
}
