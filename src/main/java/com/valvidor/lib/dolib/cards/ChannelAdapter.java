/*
 * Feeds a RecyclerView with channels, optionally preceded by a block of top channels and a section
 * header row. When the header is shown, positions run top channels first, then the header at index
 * topChannels.size(), then the regular channels; when it is hidden only regular channels appear.
 * ChannelFilter drives search: it toggles the header with setShowHeader and then reshapes the
 * regular list in place with updateChannels, which issues per-item notify calls. Row taps go to
 * the ChannelListener through ChannelClickListener, and header flips are reported to the optional
 * DataChangeListener.
 */
package com.valvidor.lib.dolib.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;

import com.valvidor.lib.AppUtils;
import com.valvidor.lib.dolib.LayoutRes;
import com.valvidor.lib.dolib.StringIds;
import com.valvidor.lib.image.ImageLoader;
import com.valvidor.lib.object.Channel;
import com.valvidor.lib.views.AutoResizeTextView;
import com.valvidor.lib.views.ColorUtils;
import com.valvidor.lib.views.ShadeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

	private final List<Channel> channels;
	private final List<Channel> topChannels;

	final DataChangeListener changeListener;
	final ChannelListener clickListener;

	private final Context context;
	private final LayoutInflater inflater;

	// Mutable fields.
	private boolean showHeader;

	public ChannelAdapter(Context context, List<Channel> channels, List<Channel> topChannels,
			ChannelListener listener, DataChangeListener changeListener, boolean showHeader) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.channels = channels;
		this.topChannels = topChannels;
		this.showHeader = showHeader;
		this.clickListener = listener;
		this.changeListener = changeListener;
	}

	/**
	 * The top channels and the header are notified as one range at position 0, e.g. 4 top channels
	 * give a range of 5; this must run before updateChannels so toAdapterPosition uses the new
	 * offset.
	 */
	void setShowHeader(boolean showHeader) {
		if (this.showHeader != showHeader) {
			this.showHeader = showHeader;
			if (this.showHeader) {
				notifyItemRangeInserted(0, topChannels.size() + 1);
			} else {
				notifyItemRangeRemoved(0, topChannels.size() + 1);
			}
			if (changeListener != null) {
				changeListener.onDataChanged();
			}
		}
	}

	@Override public int getItemViewType(int position) {
		return resolveViewType(position);
	}

	/**
	 * For example, 10 channels and 4 top channels give 15 rows with the header shown and 10
	 * without it.
	 */
	@Override public int getItemCount() {
		int count = channels.size();
		return showHeader ? count + topChannels.size() + 1 : count;
	}

	/**
	 * Equals topChannels.size() while the header shows, because the header sits right after the
	 * top channels, and ListView.INVALID_POSITION otherwise.
	 */
	public int getTopCount() {
		return getHeaderPosition();
	}

	private int getHeaderPosition() {
		return !showHeader ? ListView.INVALID_POSITION : topChannels.size();
	}

	/**
	 * Type 0 is the header, 1 a top channel card and 2 a regular channel; with the header hidden
	 * every position is type 2.
	 */
	private int resolveViewType(int position) {
		if (showHeader) {
			if (position == getHeaderPosition()) {
				return 0;
			} else if (position < topChannels.size()) {
				return 1;
			}
		}
		return 2;
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;

		if (viewType == 0) {
			View view = inflater.inflate(LayoutRes.section, parent, false);
			viewHolder = new SectionViewHolder(view);
		} else {
			View view = inflater.inflate(LayoutRes.channel_card_layout, parent, false);
			// Types 1 and 2 share one layout; only the holder class differs.
			viewHolder = viewType == 1 ?
					new ChannelCardViewHolder(view) : new ChannelViewHolder(view);
		}

		return viewHolder;
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		Channel channel;
		int viewType = resolveViewType(position);
		if (viewType == 0) {
			return;
		} else if (viewType == 1) {
			channel = topChannels.get(position);
		} else {
			// Regular channels start after the top channels and the header, e.g. with 4 top
			// channels position 5 maps to channels index 0.
			channel = channels.get(showHeader ?
					position - (topChannels.size() + 1) : position);
		}

		final ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
		final int defColor = AppUtils.channelColorWithDefault(channel, context);

		// A circle in the channel colour, or its default, is supplied for both drawable arguments
		// of the icon's state background.
		ColorUtils.setBackgroundCompat(holder.icon, ColorUtils.createStateDrawable(context, defColor,
				ShadeType.LIGHTER, 255, createCircle(defColor), createCircle(defColor)));
		String iconUrl = channel.largeVariantImageUrl;
		ImageLoader.load(context, holder.icon, iconUrl, true);
		holder.icon.setContentDescription(context.getString(StringIds.channel_card_icon_content_description,
				channel.name));

		holder.title.setText(channel.name);
		holder.title.resizeText(holder.title.getWidth(), holder.title.getHeight());

		holder.itemView.setOnClickListener(new ChannelClickListener(this, channel));
	}

	@Override public Filter getFilter() {
		return new ChannelFilter(this);
	}

	/**
	 * Mutates the list given to the constructor until it matches newChannels in order, relying on
	 * Channel.equals to match items.
	 */
	void updateChannels(List<Channel> newChannels) {
		// First remove items that are no longer present
		List<Integer> removedPositions = new ArrayList<Integer>();
		int pos = 0;
		for (Iterator<Channel> iterator = channels.iterator(); iterator.hasNext(); ++pos) {
			Channel channel = iterator.next();
			if (!newChannels.contains(channel)) {
				iterator.remove();
				removedPositions.add(pos);
			}
		}

		int removedPosSize = removedPositions.size();
		// Positions were recorded against the original list, so notifying from the highest down
		// keeps each earlier index valid, e.g. removals at 1 and 3 notify 3 before 1.
		for (int i = removedPosSize - 1; i >= 0; --i) {
			notifyItemRemoved(toAdapterPosition(removedPositions.get(i)));
		}

		// Add and move items
		for (int i = 0; i < newChannels.size(); ++i) {
			Channel channel = newChannels.get(i);
			int newPosition = toAdapterPosition(i);
			// Example without the header: channels [A, C] after removal and newChannels [C, A]; at
			// i 0, C is found at index 1 and moved to 0, giving [C, A] and notifyItemMoved(1, 0);
			// at i 1, A already matches.
			if (i < channels.size() && channel.equals(channels.get(i))) {
				// nothing
			} else {
				int oldIndex = channels.indexOf(channel);
				// Computed before the branch but only used when the channel already exists in the
				// list.
				int oldPosition = toAdapterPosition(oldIndex);
				if (oldIndex < 0) {
					channels.add(i, channel);
					notifyItemInserted(newPosition);
				} else {
					channels.add(i, channels.remove(oldIndex));
					notifyItemMoved(oldPosition, newPosition);
				}
			}
		}
	}

	/**
	 * Turns a channels index into an adapter position by skipping the top channels and the header
	 * while they are shown.
	 */
	private int toAdapterPosition(int position) {
		return showHeader ? position + topChannels.size() + 1 : position;
	}

	private static Drawable createCircle(int color) {
		ShapeDrawable base = new ShapeDrawable(new OvalShape());
		base.getPaint().setColor(color);
		return base;
	}
}
