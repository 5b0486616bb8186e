/*
 * Lets the user pick a channel for one part of a recipe, trigger or action, from a horizontal
 * list, while a HybridView shows that channel's choices. onAttach reads the part from the host
 * activity's intent, plus the chosen trigger's id and fields when the part is an action.
 * onActivityCreated loads the matching channel cursor and preselects the row whose channel_id is
 * "6". It also makes the first HybridView load, which is the only one given the activity's
 * CoreWebCallback. Each later pick in the list reloads the HybridView for that channel.
 */
package com.valvidor.lib.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.adapter.ChannelAdapter;
import com.valvidor.lib.adapter.ChannelViewTag;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.errors.ChannelNotFoundException;
import com.valvidor.lib.views.HorizontalListView;
import com.valvidor.lib.web.HybridView;
import com.valvidor.lib.web.WebRecipeActions;
import com.valvidor.lib.web.bridge.CoreWebCallback;

public class CreateRecipeSelectFragment extends Fragment implements AdapterView.OnItemSelectedListener
{
  private CoreWebCallback webCallback;
  private RecipePart part;
  private String triggerId;
  private String triggerFields;
  private HorizontalListView channelList;
  private TextView channelName;
  private HybridView hybridView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View result = inflater.inflate(LayoutIds.create_recipe_select_fragment, container, false);
    channelList = (HorizontalListView) result.findViewById(
        IdResources.create_recipe_select_channel_list);

    channelName = (TextView) result.findViewById(
        IdResources.create_recipe_select_channel_name);

    hybridView = (HybridView) result.findViewById(
        IdResources.create_recipe_select_channel_parts_hybrid_view);
    return result;
  }

  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    // The host activity must implement CoreWebCallback because it is handed to the first
    // HybridView load; otherwise attaching fails at once.
    if (!(activity instanceof CoreWebCallback))
    {
      throw new IllegalStateException(activity.toString() + " must implement CoreWebCallback.");
    }

    webCallback = (CoreWebCallback) activity;

    Bundle extras = getActivity().getIntent().getExtras();
    if (extras != null)
    {
      // The PART extra must spell a RecipePart constant exactly, since valueOf throws for any
      // other string.
      part = RecipePart.valueOf(extras.getString("com.valvidor.lib.web.create.select.PART"));
      // Trigger id and fields are read only when choosing an action, because the action selection
      // is loaded against them.
      if (part.equals(RecipePart.ACTION))
      {
        triggerId = extras.getString("com.valvidor.lib.web.create.select.TRIGGER_ID");
        triggerFields = extras.getString("com.valvidor.lib.web.create.select.TRIGGER_FIELDS");
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);

    FragmentActivity activity = getActivity();
    Cursor channelCursor = loadChannelCursor();
    int position = 0;
    // A null or empty channel cursor shows a toast but does not stop setup; position then stays 0.
    try
    {
      position = findChannelPosition(channelCursor, "6");
    }
    catch (ChannelNotFoundException e)
    {
      showChannelNotFound();
    }

    if (part.equals(RecipePart.TRIGGER))
    {
      WebRecipeActions.loadTriggerSelection(hybridView, webCallback, "6");
    }
    else if (part.equals(RecipePart.ACTION))
    {
      WebRecipeActions.loadActionSelection(hybridView, webCallback, "6", triggerId, triggerFields);
    }

    channelList.setOnItemSelectedListener(this);
    channelList.setSelection(position);
    ChannelAdapter channelAdapter = new ChannelAdapter(activity, channelCursor);
    channelList.setAdapter(channelAdapter);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Cursor loadChannelCursor()
  {
    switch (part)
    {
      case TRIGGER:
        return Channels.getTriggerChannels().getCursor();
      case ACTION:
        return Channels.getActionChannels().getCursor();
      default:
        throw new IllegalStateException("Recipe part " + part.name() + " not supported.");
    }
  }

  // Returns the row of the given channel, or 0 if it is absent; the cursor is left on its first row.
  private int findChannelPosition(Cursor channelCursor, String channelId)
      throws ChannelNotFoundException
  {
    // A null or empty cursor is reported by exception rather than by returning 0, so the caller
    // can tell it apart from a channel that is simply absent.
    if (channelCursor == null || channelCursor.getCount() == 0)
    {
      throw new ChannelNotFoundException(channelId);
    }

    channelCursor.moveToFirst();
    for (int i = 0; i < channelCursor.getCount(); i++)
    {
      channelCursor.moveToPosition(i);
      // Rows are compared in order on their channel_id column; with rows "2", "6", "9" and id "6",
      // the loop returns 1.
      if (channelId.equals(
          channelCursor.getString(channelCursor.getColumnIndex("channel_id"))))
      {
        channelCursor.moveToFirst();
        return i;
      }
    }
    channelCursor.moveToFirst();
    return 0;
  }

  private void showChannelNotFound()
  {
    // runOnUiThread runs the toast at once when already on the UI thread, and otherwise posts it
    // to that thread.
    getActivity().runOnUiThread(new ShowChannelNotFoundToast(this));
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // The row view's tag must be a ChannelViewTag carrying the channel's id and display name; the
    // name is copied into channelName.
    ChannelViewTag tag = (ChannelViewTag) view.getTag();
    channelName.setText(tag.channelName);

    // Unlike the first load in onActivityCreated, these reloads pass no CoreWebCallback.
    if (part.equals(RecipePart.TRIGGER))
    {
      WebRecipeActions.loadTriggerSelectionWithoutCallback(hybridView, tag.channelId);
    }
    else if (part.equals(RecipePart.ACTION))
    {
      WebRecipeActions.loadActionSelectionWithoutCallback(hybridView, tag.channelId, triggerId, triggerFields);
    }
    else
    {
      throw new IllegalStateException("SelectRecipePart " + part.name() + " is not supported.");
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
