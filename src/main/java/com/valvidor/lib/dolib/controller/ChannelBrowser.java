package com.valvidor.lib.dolib.controller;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.api.ChannelApi;
import com.valvidor.lib.apps.InstalledApps;
import com.valvidor.lib.browse.BrowseManager;
import com.valvidor.lib.database.Channels;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.dolib.cards.ChannelAdapter;
import com.valvidor.lib.login.ViewController;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.views.ColorUtils;
import com.valvidor.lib.views.IMEDetectEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of channels with a search bar that scrolls away with the list and slides back in when idle.
 */
public class ChannelBrowser extends ViewController {
  final Activity activity;
  final TextView emptyView;
  final IMEDetectEditText searchEditText;
  final RecyclerView channelRecycler;
  final ChannelAdapter adapter;
  final android.support.v7.widget.GridLayoutManager layoutManager;
  final RecyclerView.OnScrollListener scrollListener = new SearchBarScrollListener(this);

  private final List<Channel> allChannels;
  private final List<Channel> selectedChannels;

  public ChannelBrowser(Activity activity, ViewGroup container) {
    this.activity = activity;
    // Channels tied to installed app packages of the current account; later picks must be in this
    // list.
    allChannels = Channels.findChannelsByIds(
        InstalledApps.getAppPackages(AccountManager2.getInstance(activity).getAppType())).asList();

    View view = LayoutInflater.from(activity)
        .inflate(LayoutRes.controller_browse_channels, container, false);
    setContentView(view);
    emptyView = (TextView) view.findViewById(ResourceIds.empty_view);
    searchEditText = (IMEDetectEditText) view.findViewById(ResourceIds.channel_search_edit_text);
    channelRecycler = (RecyclerView) view.findViewById(ResourceIds.channel_recycler);
    List<Channel> channels = getAvailableChannels();
    selectedChannels = new ArrayList<>();
    adapter = new ChannelAdapter(activity, channels, selectedChannels, new ChannelSelectionForwarder(this),
        new SearchResultsListener(this), true);
    channelRecycler.setAdapter(adapter);
    layoutManager = new android.support.v7.widget.GridLayoutManager(activity, 2);
    layoutManager.setSpanSizeLookup(new ChannelSpanSizeLookup(this));
    channelRecycler.setLayoutManager(layoutManager);
    channelRecycler.setOnScrollListener(scrollListener);
    // Hidden until the column count is known after layout.
    channelRecycler.setVisibility(View.GONE);
    // The column count depends on the container width, which only exists after layout.
    ColorUtils.runWhenLaidOut(container, new ColumnLayoutRunnable(this, container, channels));
    ColorUtils.runWhenLaidOut(searchEditText, new SearchPaddingRunnable(this));
    searchEditText.addTextChangedListener(new SearchTextWatcher(this));
  }

  /**
   * Snaps the search bar fully open or fully hidden. It hides only when over half of it is already
   * off screen and the list is not at the top; forceOn always shows it.
   */
  void animateSearchBar(boolean forceOn) {
    View searchBar = searchEditText;
    int barHeight = searchBar.getHeight();
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) searchBar.getLayoutParams();
    int startMargin = params.topMargin;
    // With barHeight 100 the bar hides only once topMargin reaches -50 or less.
    boolean hideSearchBar = !forceOn && params.topMargin <= -barHeight / 2 && channelRecycler.canScrollVertically(-1);
    int targetMargin = hideSearchBar ? -barHeight : 0;
    Animation animation = new MarginAnimation(this, params, startMargin, targetMargin - startMargin, searchBar);
    animation.setDuration(200L);
    searchBar.startAnimation(animation);
  }

  /**
   * Seeds the list with activated channels, then tops it up from installed apps until the target
   * count is reached.
   */
  void addChannels(List<Channel> selected) {
    for (Channel channel : selected) {
      if (channel.activated && allChannels.contains(channel)) {
        selectedChannels.add(channel);
      }
    }

    if (selectedChannels.size() < getTargetCount()) {
      List<Channel> installedChannels = InstalledApps.getInstalledChannels(activity.getPackageManager());
      // Removes channels already chosen so none is added twice.
      installedChannels.removeAll(selectedChannels);
      for (Channel channel : installedChannels) {
        if (selectedChannels.size() >= getTargetCount()) {
          break;
        }
        if (allChannels.contains(channel)) {
          selectedChannels.add(channel);
        }
      }
    }
    adapter.notifyItemRangeInserted(0, selectedChannels.size());
  }

  /**
   * At least three full rows, and never fewer than the channels already selected.
   */
  private int getTargetCount() {
    int columns = layoutManager.getSpanCount();
    int min = Math.max(columns * 3, selectedChannels.size());
    // With 2 columns and 7 selected: max(6, 7) = 7, plus 7 % 2 = 8.
    min += min % columns;
    return min;
  }

  private List<Channel> getAvailableChannels() {
    return Channels.getAllChannels().asList();
  }

  /**
   * Fills the rest from cached browse names, or fetches popular channels when no cache exists.
   */
  final void loadChannelsIfNeeded() {
    if (selectedChannels.size() < getTargetCount()) {
      List<String> names = BrowseManager.getInstance(activity).getChannelNames();
      if (names != null) {
        addChannelsByName(names);
      } else {
        // A weak reference so a pending request does not keep this controller alive.
        new ChannelApi(activity).fetchPopularChannel(new ChannelsLoadCallback(new WeakReference<>(this)));
      }
    }
  }

  final void addChannelsByName(List<String> names) {
    List<Channel> channels = Channels.findChannelsByIds(names).asList();
    channels.removeAll(selectedChannels);
    // Remembered so only the newly added range is reported to the adapter.
    int start = selectedChannels.size();
    for (Channel channel : channels) {
      if (selectedChannels.size() >= getTargetCount()) {
        break;
      }
      if (allChannels.contains(channel)) {
        selectedChannels.add(channel);
      }
    }
    adapter.notifyItemRangeInserted(start, selectedChannels.size() - start);
  }
}
