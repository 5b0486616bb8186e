/*
 * Shows whatever Dialog was handed to setDialog. onCreateDialog returns the stored field
 * unchanged, so setDialog must be called before the fragment is shown.
 */
package com.valvidor.lib.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ErrorDialogFragment extends DialogFragment
{
  private Dialog dialog;

  public ErrorDialogFragment()
  {
    dialog = null;
  }

  public void setDialog(Dialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    return dialog;
  }
}
