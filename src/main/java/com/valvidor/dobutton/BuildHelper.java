package com.valvidor.dobutton;

import com.valvidor.lib.BuildType;

/**
 * The build type of this app, handed to the library at start and asked by the push setup.
 */
public class BuildHelper {
  /**
   * Handed to AccountManager2.init at start; isReleaseBuild returns false while this is
   * DEVELOPMENT.
   */
  public static final BuildType BUILD_TYPE = BuildType.DEVELOPMENT;

  public static boolean isReleaseBuild() {
    return BuildType.RELEASE.equals(BUILD_TYPE);
  }
}
