/*
 * Runs MainActivity under Robolectric and checks its home screen: the toolbar title, the click
 * listeners on the sixteen day cards, the banner and ads setup, and the share and more-apps menu
 * items. The static helpers set state that later calls read. network() replaces what the shadow
 * ConnectivityManager reports for mobile and Wi-Fi, and offline() marks both disconnected. Whether
 * a test calls them before or after launch() decides whether startup or only later taps see no
 * connection. networkError() checks the latest dialog for the no-connection text and its Ok
 * button, and the last test drives ConnectionChecker.isConnected directly.
 */
package com.MibeMex.KneesTherapy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Ordered by day: index i is the card whose tap must start the page for day i + 1, so
     * card_msg_last, at index 15, must give Hari16/index.html.
     */
    static final int[] CARDS = {R.id.card_msg_1, R.id.card_msg_2, R.id.card_msg_3, R.id.card_msg_4,
            R.id.card_msg_5, R.id.card_msg_6, R.id.card_msg_7, R.id.card_msg_8, R.id.card_msg_9,
            R.id.card_msg_10, R.id.card_msg_11, R.id.card_msg_12, R.id.card_msg_13,
            R.id.card_msg_14, R.id.card_msg_15, R.id.card_msg_last};

    /** Sets what ConnectivityManager reports for mobile (null: no radio) and wifi. */
    static void network(NetworkInfo.State mobile, NetworkInfo.State wifi) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile state stores null for TYPE_MOBILE, as on a device without a mobile radio.
        // Otherwise the detailed state is the DetailedState of the same name, so CONNECTED gives
        // DetailedState.CONNECTED. A State with no DetailedState of that name, such as UNKNOWN,
        // makes valueOf throw.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile == null ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(mobile.name()),
                        ConnectivityManager.TYPE_MOBILE, 0, true, mobile));
        // Unlike mobile, wifi must not be null, because wifi.name() is called on it.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(wifi.name()), ConnectivityManager.TYPE_WIFI, 0, true, wifi));
    }

    static void offline() {
        network(NetworkInfo.State.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
    }

    static MainActivity launch() {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity
        // already has its layout, toolbar and listeners in place.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void networkError() {
        // If no dialog was shown, getLatestDialog gives null and the next line throws; a dialog of
        // another class fails the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Only the start of the message is fixed, so any text after that prefix passes.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith("Error! No Internet Connection."));
        assertEquals("Ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void homeScreenOnlineWiresEveryCardAndLoadsTheBanner() {
        MobileAds.id = null; // the stand-in's static outlives a test
        MainActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        // The toolbar must be the one set as the support action bar, since both titles have to
        // equal app_name.
        assertEquals(toolbar.getTitle(), activity.getSupportActionBar().getTitle());
        for (int card : CARDS) {
            assertTrue(activity.findViewById(card).hasOnClickListeners());
        }
        // This passes only if launch passed the bannerid string to MobileAds.initialize, because
        // the field was cleared before launch.
        assertEquals(activity.getString(R.string.bannerid), MobileAds.id);
        // A non-null request shows that loadAd was called on the AdView from the layout.
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
    }

    @Test
    public void offlineAtLaunchShowsTheErrorAndWiresNoCard() {
        offline();
        MainActivity activity = launch();
        networkError();
        for (int card : CARDS) {
            // With no listener, a tap on a card does nothing at all; it shows no error and starts
            // no page.
            assertFalse(activity.findViewById(card).hasOnClickListeners());
        }
    }

    @Test
    public void eachCardOpensItsDayPageFromTheAssets() throws Exception {
        MainActivity activity = launch();
        for (int i = 0; i < CARDS.length; i++) {
            activity.findViewById(CARDS[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // the intent its own tap started. For example, i = 4 must give Hari5/index.html.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(webhtml.class.getName(), started.getComponent().getClassName());
            String type = started.getStringExtra("type");
            assertEquals("Hari" + (i + 1) + "/index.html", type);
            // open throws if the asset is absent, so every card's page must exist under font/ in
            // the assets.
            activity.getAssets().open("font/" + type).close();
        }
    }

    @Test
    public void offlineAtTapOnlyTheFirstThreeCardsShowTheError() {
        MainActivity activity = launch();
        // Going offline only after launch leaves every card wired, so the network is checked at
        // tap time.
        offline();
        for (int i = 0; i < 3; i++) {
            // Clears the last dialog so that networkError() sees one that this tap showed; if the
            // tap shows none, it fails on null instead of passing on an older dialog.
            ShadowDialog.reset();
            activity.findViewById(CARDS[i]).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            networkError();
        }
        // Card 4 still starts its page while offline, which shows the check is limited to the
        // first three cards.
        activity.findViewById(R.id.card_msg_4).performClick();
        assertEquals("Hari4/index.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    static Intent pick(int item) {
        MainActivity activity = launch();
        // Runs whatever the launch posted to the main looper before the toolbar menu is searched
        // for the item.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(item, 0);
        // This is null if the menu action started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        Context context = RuntimeEnvironment.getApplication();
        Intent chooser = pick(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(context.getString(R.string.app_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the plain-text SEND intent, and both carry app_name, one as the title
        // and the other as the subject.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(context.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("*" + context.getString(R.string.app_name1) + "*"));
        // The text must hold app_name1 between asterisks and end with the store details query for
        // this package.
        assertTrue(text.endsWith("details?id=com.MibeMex.KneesTherapy"));
    }

    @Test
    public void moreAppsViewsTheDeveloperPage() {
        Intent view = pick(R.id.action_othar);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the developer-page path is checked, not the host or the id value.
        assertTrue(view.getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void connectedWhenMobileOrWifiIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        network(NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED);
        assertTrue(ConnectionChecker.isConnected(context));
        network(NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTED);
        assertTrue(ConnectionChecker.isConnected(context));
        network(NetworkInfo.State.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        assertFalse(ConnectionChecker.isConnected(context));
        // CONNECTING on both counts as offline, so of the states tried only CONNECTED counts as
        // connected.
        network(NetworkInfo.State.CONNECTING, NetworkInfo.State.CONNECTING);
        assertFalse(ConnectionChecker.isConnected(context));
        // A missing mobile entry must be read as having no mobile connection, not treated as an
        // error, so Wi-Fi alone decides.
        network(null, NetworkInfo.State.CONNECTED); // a Wi-Fi-only device
        assertTrue(ConnectionChecker.isConnected(context));
        network(null, NetworkInfo.State.DISCONNECTED);
        assertFalse(ConnectionChecker.isConnected(context));
    }
}
