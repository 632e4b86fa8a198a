/*
 * Robolectric tests for the help screen opened from the drawer. Each UI test logs in through
 * AppSteps and stores the result in screen, which every helper reads, so logIn must come first.
 * syncHelp then runs the help-sync service until it stops itself, and openHelp shows the pager.
 * The assertions read the pager's child fragments, the indicator dots, the video overlay and the
 * stored HelpPage rows. One test skips the UI and feeds a hand-built JSON response straight to
 * HelpPageSyncer.parse.
 */
package com.tallavia.orderpad;

import android.app.Service;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.tallavia.orderpad.models.HelpPage;
import com.tallavia.orderpad.utils.HelpPageSyncer;

import cz.mitalor.translations.service.SpecialService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help from the drawer, showing the help pages the translations server sent. */
public class HelpJobsTest extends AppTest {

    /**
     * Assigned at the start of each UI test; syncHelp, openHelp, page and currentFragment all
     * dereference it, so they cannot run before that assignment.
     */
    private Screen screen;

    @Test
    public void helpShowsTheSyncedPagesWithTheirDotsAfterTheVideoPage() {
        screen = AppSteps.logIn();
        syncHelp();
        openHelp();

        LinearLayout dots = screen.view(R.id.ll_indicator);
        // Three dot children are expected, one per synced page, and the first is selected because
        // the pager starts at position 0.
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        assertTrue(text(page(0), R.id.tv_text).startsWith("Zákazníky si uložte do adresáře"));

        ((ViewPager) screen.view(R.id.vp_pager)).setCurrentItem(1);
        // The page's image arrives asynchronously, so the test polls for up to 5000 ms until the
        // ImageView holds a BitmapDrawable before it checks the dots and the text.
        screen.waitFor(() -> ((ImageView) page(1).findViewById(R.id.iv_image)).getDrawable() instanceof BitmapDrawable, 5000);
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        assertEquals("Psaní objednávky", text(page(1), R.id.tv_title));
        assertTrue(text(page(1), R.id.tv_text).startsWith("Zadejte kód produktu z katalogu"));
    }

    @Test
    public void tappingTheVideoPlaysItFullscreenUnderTheOverlayAndBackLeavesFullscreen() {
        screen = AppSteps.logIn();
        syncHelp();
        openHelp();
        View overlay = screen.view(R.id.v_overlay);
        View thumbnail = page(0).findViewById(R.id.iv_youtube);
        assertFalse(overlay.isShown());

        // The 300 ms settle lets the tap's view changes run before visibility is checked.
        screen.tap(thumbnail).settle(300);
        assertTrue(overlay.isShown());
        assertFalse(thumbnail.isShown());
        assertFalse(page(0).findViewById(R.id.iv_play).isShown());

        // Back while fullscreen only restores the page; the fragment tag check proves Help itself
        // was not left.
        screen.back();
        assertFalse(overlay.isShown());
        assertTrue(thumbnail.isShown());
        assertTrue(page(0).findViewById(R.id.iv_play).isShown());
        assertEquals("HelpFragment", currentFragment().getTag());
    }

    @Test
    public void leavingHelpBeforeAPagesImageLoadsKeepsTheAppRunning() {
        List<Runnable> loads = new ArrayList<Runnable>();
        // AsyncTask work is captured in loads instead of being executed, so image loads stay
        // pending until after Help has been left.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        screen = AppSteps.logIn();
        syncHelp();
        openHelp();
        screen.back().settle(300);

        // A non-empty list proves a load was queued; running it after back delivers its result to
        // a screen that is gone, and the app must not finish because of it.
        assertFalse(loads.isEmpty());
        loads.forEach(Runnable::run);
        screen.settle(300);
        assertFalse(screen.activity.isFinishing());
    }

    @Test
    public void aHelpBodyWithoutAWholePageKeepsTheStoredPagesAndReportsNothingNew() throws Exception {
        HelpPage stored = new HelpPage();
        // One page is stored before parsing, so the count afterwards shows whether parse deleted
        // or added rows.
        stored.save();
        JSONObject body = new JSONObject().put("Page_Body", "<div><h1>Title only</h1></div>");
        JSONObject page = new JSONObject().put("LastUpdated", "2026-11-30T12:00:00.0000000").put("Values", body);
        JSONObject response = new JSONObject().put("Items", new JSONObject().put("AboutPage", page));
        // It starts non-null, so the later assertNull only passes if the callback really ran and
        // reported null.
        Date[] reported = {new Date()};

        new HelpPageSyncer().parse(RuntimeEnvironment.getApplication(), response, timestamp -> reported[0] = timestamp);
        assertNull(reported[0]);
        assertEquals(1, new Select().from(HelpPage.class).execute().size());
    }

    @Test
    public void withNoHelpStoredHelpShowsTheNoHelpMessage() {
        screen = AppSteps.logIn();
        // No syncHelp here, so no help pages are stored.
        openHelp();

        assertEquals("Zatím nejsou k dispozici žádné stránky nápovědy.", screen.toast());
        assertFalse(screen.view(R.id.ll_indicator).isShown());
    }

    @Test
    public void aMarketWithoutHelpOfItsOwnGetsTheInternationalPages() {
        screen = AppSteps.submitLogin(AppSteps.chooseMarket("en-GB"), "2002", "secret2")
                .waitFor(com.tallavia.orderpad.activities.MainActivity.class);
        syncHelp();
        openHelp();

        ((ViewPager) screen.view(R.id.vp_pager)).setCurrentItem(2);
        screen.settle(300);
        assertEquals("Sending orders", text(page(2), R.id.tv_title));
    }

    // ---- steps ----

    /** Runs the help-page service the app started, as Android would, until it stops itself. */
    private void syncHelp() {
        Service service = Screen.runStarted(SpecialService.class);
        // Waits up to 15000 ms for the service to call stopSelf, which marks the end of the sync.
        screen.waitFor(() -> shadowOf(service).isStoppedBySelf(), 15000);
    }

    /** Taps the Help row of the drawer list. */
    private void openHelp() {
        // Row index 4 of the drawer list is the Help row.
        AppSteps.drawer(screen, 4);
    }

    private Fragment currentFragment() {
        return ((AppCompatActivity) screen.activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The view of the help pager's page at the position. */
    private View page(int position) {
        Fragment page = currentFragment().getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_pager + ":" + position);
        // Fails with the position in the message when the pager has not created that page yet, for
        // example a distant position before setCurrentItem.
        assertNotNull("no help page " + position, page);
        return page.getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
