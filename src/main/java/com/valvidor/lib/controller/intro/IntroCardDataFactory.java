package com.valvidor.lib.controller.intro;

import android.content.res.Resources;

import com.valvidor.lib.DoIntroType;
import com.valvidor.lib.IntroAppProvider;
import com.valvidor.lib.dolib.IntroResources;

/**
 * Builds the intro's example recipe cards from the intro texts of each Do app: the titles are the
 * button names (the notes for the note app), the descriptions the app's own list.
 */
public final class IntroCardDataFactory {

    private IntroCardDataFactory() {
    }

    /**
     * Needs {@link IntroAppProvider#get} called first, which every intro view does to learn its
     * type. The position indexes the arrays, which hold one entry per slide.
     */
    public static RecipeCardData create(DoIntroType type, int position) {
        Resources resources = IntroAppProvider.getResources();
        int titles = IntroResources.intro_do_button_names;
        int descriptions;
        switch (type) {
            case DO_CAMERA:
                descriptions = IntroResources.intro_do_descriptions_array_camera;
                break;
            case DO_NOTE:
                titles = IntroResources.intro_do_note_notes;
                descriptions = IntroResources.intro_do_descriptions_array_note;
                break;
            default:
                descriptions = IntroResources.intro_do_descriptions_array_button;
                break;
        }
        return new RecipeCardData(resources.getStringArray(titles)[position],
                resources.getStringArray(descriptions)[position]);
    }
}
