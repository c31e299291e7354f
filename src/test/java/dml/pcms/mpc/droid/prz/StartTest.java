/*
 * Robolectric tests of the first screens. One test runs the splash, lets its timed step pass and
 * checks that it starts LanguageSelectionActivity, whose list then offers two languages with
 * English second. The other test backs out of the splash and destroys it, then checks that nothing
 * is started once the same time has passed.
 */
package dml.pcms.mpc.droid.prz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import dml.pcms.mpc.droid.prz.ui.LanguageSelectionActivity;
import dml.pcms.mpc.droid.prz.ui.SplashActivity;
import dml.pcms.mpc.droid.prz.ui.eghtesadNovin.R;

/** The start: the launcher's splash opens language selection on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensLanguageSelectionWithTwoLanguages() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Moves the main looper's clock 3.1 seconds on, so delayed work that the splash posted
		// runs now.
		ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());

		// The language screen is built from the very intent the splash sent, so it gets whatever
		// that intent carries.
		LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class, next).setup().get();
		ListView list = languages.findViewById(R.id.languageList);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("English", list.getAdapter().getItem(1));
	}

	@Test
	public void leavingTheSplashWithBackOpensNothingLater() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		splash.get().onBackPressed();
		// The teardown has to finish before the clock moves, so the assert checks that no
		// still-posted work opens a screen afterwards.
		splash.pause().stop().destroy();
		ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
