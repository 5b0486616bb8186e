/*
 * Holds the icon and auto-resizing title of a channel card row, looked up once when the holder is
 * created so binding only sets content.
 */
package com.valvidor.lib.dolib.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.valvidor.lib.dolib.Dimens;
import com.valvidor.lib.dolib.ResourceIds;
import com.valvidor.lib.views.AutoResizeTextView;

public class ChannelViewHolder extends RecyclerView.ViewHolder {
	public final ImageView icon;
	public final AutoResizeTextView title;

	public ChannelViewHolder(View itemView) {
		super(itemView);
		icon = (ImageView) itemView.findViewById(ResourceIds.channel_icon_image);
		title = (AutoResizeTextView) itemView.findViewById(ResourceIds.channel_title_text);
		// Supplies the medium and small card text size dimensions, in that order, and turns on
		// ellipsis.
		title.setTextDimenSizes(new int[] {Dimens.do_card_text_size_med, Dimens.do_card_text_size_small});
		title.setAddEllipsis(true);
	}
}
