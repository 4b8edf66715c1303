/*
 * Looks up the wallpaper result messages in the app's string resources, localized through the
 * Context each static helper receives.
 */
package tools.util;

import android.content.Context;

import com.telvator.dpcotbrgoogfull.R;

public class GameGetText {
  public static String get_app_wallpaper_set_ok(Context ctx) {
	  return ctx.getString(R.string.app_wallpaper_set_ok);
  }
  public static String get_app_wallpaper_no_wallpaper_setting(Context ctx) {
	  return ctx.getString(R.string.app_wallpaper_no_wallpaper_setting);
  }
}
