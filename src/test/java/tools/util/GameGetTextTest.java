/*
 * Checks that GameGetText's two wallpaper messages come from the default string resources through
 * the given context, both for success and for when no wallpaper setting is found.
 */
package tools.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GameGetTextTest
{
	@Test
	public void wallpaperTextsComeFromStringResources()
	{
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("Wallpaper set.", GameGetText.get_app_wallpaper_set_ok(context));
		assertEquals("No wallpaper setting found.", GameGetText.get_app_wallpaper_no_wallpaper_setting(context));
	}
}
