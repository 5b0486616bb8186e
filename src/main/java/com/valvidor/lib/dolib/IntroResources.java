/*
 * Holds six compile-time int constants with consecutive values; javac copies each value into every
 * class that reads it.
 */
package com.valvidor.lib.dolib;

public final class IntroResources {
  public static final int envs = 0x7f0f0000;
  public static final int intro_do_button_names = 0x7f0f0001;
  public static final int intro_do_descriptions_array_button = 0x7f0f0002;
  public static final int intro_do_descriptions_array_camera = 0x7f0f0003;
  public static final int intro_do_descriptions_array_note = 0x7f0f0004;
  public static final int intro_do_note_notes = 0x7f0f0005;
}
