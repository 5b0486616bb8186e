package com.valvidor.lib.dolib.view.recipe;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import com.valvidor.lib.dolib.ColorResources;
import com.valvidor.lib.dolib.controller.RecipeCardBinder;
import com.valvidor.lib.object.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipeDoCardViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static int color(View view) {
        // Both the card and its section description have ShapeDrawable backgrounds; their colour
        // is read from the paint.
        return ((ShapeDrawable) view.getBackground()).getPaint().getColor();
    }

    @Test
    public void showsTheRecipeNameOnItsActionChannelsColour() {
        Channel channel = new Channel();
        // The brand colour carries no alpha, and the card shows it opaque: "ff6600" becomes
        // 0xffff6600.
        channel.brandColor = "ff6600";
        RecipeDoCardView card = new RecipeDoCardView(context);
        RecipeCardBinder binder = new RecipeCardBinder(card);
        binder.setName("Turn on the lights");
        binder.setChannel(channel);

        assertEquals("Turn on the lights", card.getNameView().getText().toString());
        assertEquals(0xffff6600, card.getChannelColor());
        assertEquals(0xffff6600, color(card));
        // Hidden by default; only the showEdit attribute shows it.
        assertEquals(View.GONE, card.getEditIconView().getVisibility());
        // On a light brand colour such as this orange, the description gets the semi-transparent
        // black; on black it gets the white, as in the next test.
        assertEquals(context.getResources().getColor(ColorResources.do_card_semi_transparent_black),
                color(card.getSectionDescription()));
    }

    @Test
    public void aBlackChannelGetsALightDescriptionAndShowEditShowsTheEditIcon() {
        RecipeDoCardView card = new RecipeDoCardView(context, Robolectric.buildAttributeSet()
                .addAttribute(com.valvidor.lib.R.attr.showEdit, "true").build());
        Channel channel = new Channel();
        channel.brandColor = "000000";
        card.setChannel(channel);

        assertEquals(Color.BLACK, color(card));
        assertEquals(View.VISIBLE, card.getEditIconView().getVisibility());
        assertEquals(context.getResources().getColor(ColorResources.do_card_semi_transparent_white),
                color(card.getSectionDescription()));
    }
}
