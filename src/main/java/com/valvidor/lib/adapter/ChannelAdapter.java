package com.valvidor.lib.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.image.ImageLoader;

/**
 * Channel icons from a channel cursor; each row's tag names its channel.
 */
public class ChannelAdapter extends CursorAdapter {

    public ChannelAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(LayoutIds.create_recipe_select_channel_list_item, parent, false);
        row.setTag(new ChannelViewTag());
        return row;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ChannelViewTag tag = (ChannelViewTag) view.getTag();
        tag.channelId = cursor.getString(cursor.getColumnIndex("channel_id"));
        tag.channelName = cursor.getString(cursor.getColumnIndex("name"));
        ImageLoader.load(context, (ImageView) view.findViewById(IdResources.create_recipe_select_channel_list_item_icon),
                cursor.getString(cursor.getColumnIndex("image_url")));
    }
}
