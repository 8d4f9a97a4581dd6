/*
 * Shows a list of sixteen cards, each opening one bundled HTML page in the webhtml screen, plus a
 * banner ad and an options menu. onCreate first checks connectivity through ConnectionChecker.
 * Only when online does it look up the cards, attach their click listeners and load the banner;
 * otherwise it shows an error dialog whose Ok button ends the app. Each listener writes a page
 * path into the single shared intent under the key "type" and starts webhtml, which appends that
 * path to its asset folder. The options menu builds its share and store intents on its own, apart
 * from the cards.
 */
package com.MibeMex.KneesTherapy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    /**
     * Set to the activity itself in the constructor, so anonymous listeners and the dialog code
     * can pass it wherever a Context is needed.
     */
    private Context context;
    /**
     * One Intent reused by every card; each click's putExtra replaces the previous "type" value,
     * so only the path of the card just clicked is sent.
     */
    private Intent intent;
    /**
     * Card views, assigned in onCreate only on the online branch; cardMsgLast opens the sixteenth
     * page.
     */
    private LinearLayout cardMsg1, cardMsg2,cardMsg3, cardMsg4, cardMsg5, cardMsg6, cardMsg7, cardMsg8, cardMsg9
            , cardMsg10, cardMsg11, cardMsg12, cardMsg13, cardMsg14, cardMsg15, cardMsgLast;

    /**
     * Only stores the reference; resources and views are not usable until onCreate has run.
     */
    public MainActivity() {
        context = this;
    }

    /**
     * Initializes the Mobile Ads SDK with the id from R.string.bannerid and requests one ad into
     * the adView; it must run after setContentView, or findViewById would return null.
     */
    private void loadBanner() {
        String bannerId = getResources().getString(R.string.bannerid);
        MobileAds.initialize(context, bannerId);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Builds and shows a one-button alert on the given context; it is called at startup when
     * offline and from the first three cards when a click happens offline.
     */
    public void showNetworkError(Context context) {
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(
                context);
        alertDialogBuilder.setTitle("Network Error");
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Only a positive button is set, so only BUTTON_POSITIVE reaches here;
                        // pressing Ok finishes this activity and then ends the process with status
                        // 0.
                        finish();
                        System.exit(0);
                        break;
                }
            }
        };
        alertDialogBuilder.setMessage("Error! No Internet Connection. Please ensure that your internet connection is working and retry.")
                .setPositiveButton("Ok", dialogClickListener).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, including the one inside
        // loadBanner.
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Check Internet Connection
        if (ConnectionChecker.isConnected(context)) {

            // View lookups and listeners happen only inside the online branch; if the app starts
            // offline, the cards stay unassigned and have no click handling.
            cardMsg1 = findViewById(R.id.card_msg_1);
            cardMsg2 = findViewById(R.id.card_msg_2);
            cardMsg3 = findViewById(R.id.card_msg_3);
            cardMsg4 = findViewById(R.id.card_msg_4);
            cardMsg5 = findViewById(R.id.card_msg_5);
            cardMsg6 = findViewById(R.id.card_msg_6);
            cardMsg7 = findViewById(R.id.card_msg_7);
            cardMsg8 = findViewById(R.id.card_msg_8);
            cardMsg9 = findViewById(R.id.card_msg_9);
            cardMsg10 = findViewById(R.id.card_msg_10);
            cardMsg11 = findViewById(R.id.card_msg_11);
            cardMsg12 = findViewById(R.id.card_msg_12);
            cardMsg13 = findViewById(R.id.card_msg_13);
            cardMsg14 = findViewById(R.id.card_msg_14);
            cardMsg15 = findViewById(R.id.card_msg_15);
            cardMsgLast = findViewById(R.id.card_msg_last);
            // Screen that shows the selected page
            intent = new Intent(context, webhtml.class);

            cardMsg1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (ConnectionChecker.isConnected(context)) {
                        intent.putExtra("type", "Hari1/index.html");
                        startActivity(intent);
                    } else {
                        showNetworkError(context);
                    }
                }
            });
            cardMsg2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (ConnectionChecker.isConnected(context)) {
                        intent.putExtra("type", "Hari2/index.html");
                        startActivity(intent);
                    } else {
                        showNetworkError(context);
                    }
                }
            });

            cardMsg3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (ConnectionChecker.isConnected(context)) {
                        intent.putExtra("type", "Hari3/index.html");
                        startActivity(intent);
                    } else {
                        showNetworkError(context);
                    }
                }
            });
            // From card 4 on, the listener starts the page without a connectivity check; the same
            // pattern repeats through card 15, each with its matching HariN path.
            cardMsg4.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari4/index.html");
                    startActivity(intent);
                }
            });


            cardMsg5.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari5/index.html");
                    startActivity(intent);
                }
            });
            cardMsg6.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari6/index.html");
                    startActivity(intent);
                }
            });
            cardMsg7.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari7/index.html");
                    startActivity(intent);
                }
            });
            cardMsg8.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari8/index.html");
                    startActivity(intent);
                }
            });
            cardMsg9.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari9/index.html");
                    startActivity(intent);
                }
            });
            cardMsg10.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari10/index.html");
                    startActivity(intent);
                }
            });
            cardMsg11.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari11/index.html");
                    startActivity(intent);
                }
            });
            cardMsg12.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari12/index.html");
                    startActivity(intent);
                }
            });
            cardMsg13.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari13/index.html");
                    startActivity(intent);
                }
            });
            cardMsg14.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari14/index.html");
                    startActivity(intent);
                }
            });
            cardMsg15.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari15/index.html");
                    startActivity(intent);
                }
            });
            // The last card maps to Hari16, continuing the numbering after card 15.
            cardMsgLast.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    intent.putExtra("type", "Hari16/index.html");
                    startActivity(intent);
                }
            });
            // When offline, the ad view is set to GONE so it takes no layout space.
            if (ConnectionChecker.isConnected(this)) {
                loadBanner();
            } else {
                findViewById(R.id.adView)
                        .setVisibility(View.GONE);
            }
        } else {
            // Offline at startup: only the dialog is shown, and none of the card listeners exist.
            showNetworkError(context);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_share:
                // Share: a plain-text ACTION_SEND with the app name as subject and a Play Store
                // install link as body, offered through a chooser titled with the app name.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String sAux = "Hey fan! Please click on link below to install *"+getResources().getString(R.string.app_name1)+"* Android Mobile App: \n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=com.MibeMex.KneesTherapy";
                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, getResources().getString(R.string.app_name)));
                break;
            case R.id.action_othar:
                // Opens the developer's Play Store listing in whatever app handles the https URL.
                Intent other = new Intent(Intent.ACTION_VIEW);
                other.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en"));
                startActivity(other);
                break;
        }
        // Both handled cases break out and still pass the item to the superclass, whose result is
        // returned; unknown items go straight there.
        return super.onOptionsItemSelected(item);
    }
}
