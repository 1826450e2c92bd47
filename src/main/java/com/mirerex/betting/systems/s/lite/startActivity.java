/*
 * Builds the start screen: it inflates the layout, gives the ad view a listener and a fixed
 * location, and wires four buttons. Only the start button does real work, storing an empty value
 * in the application object and opening MainActivity; the other three show a toast. When no
 * network is up, a dialog whose OK closes the activity is shown. A help dialog appears on every
 * launch until the user dismisses it with "Don't show any more", which saves a flag under
 * PREF_FILE_NAME that onCreate reads the next time.
 */
package com.mirerex.betting.systems.s.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.google.ads.AdView;
import com.millennialmedia.android.MMAdView;

import java.util.Hashtable;
import java.util.List;

public class startActivity extends Activity {

    /**
     * Both the read in onCreate and the write in the help dialog's negative button use this file
     * name, so the "descr" flag written by one is seen by the other.
     */
    public static final String PREF_FILE_NAME = "PrefFile";
    public AdView adView;
    private MMAdView adViewFromXml;
    ArrayAdapter<String> dataAdapter;
    List<String> numMatch;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.activity_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        new AlertDialog.Builder(this).setTitle("Description")
                .setMessage(R.string.help)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        // These fixed coordinates, not the device's position, are handed to the ad view as the
        // user location.
        Double lat = 40.737878;
        Double lon = -73.996059;

        Location l = new Location("network");
        l.setLatitude(lat);
        l.setLongitude(lon);

        // This lookup must come after setContentView; earlier it would find no view and the next
        // call would fail.
        this.adViewFromXml = findViewById(R.id.mmadview);
        AdListener1 myListener1 = new AdListener1();

        adViewFromXml.setListener(myListener1);
        adViewFromXml.updateUserLocation(l);

        // The offline dialog cannot be cancelled, so the user must press OK, which finishes the
        // activity; the rest of onCreate still runs, so the buttons are wired behind it.
        if (this.checkNet(startActivity.this) == false) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(
                    "You must be connected to the internet via wifi or 3g/4g.  Please connect and load the application again.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            startActivity.this.finish();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        }

        Button cont = findViewById(R.id.startBtnStart);
        cont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openSystemList();
            }
        });

        Button proposeSystem = findViewById(R.id.startBtnPredl);
        proposeSystem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),
                        "This option is only available in the paid version", Toast.LENGTH_LONG).show();
            }
        });

        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
        // The default of true means a fresh install with no saved value shows the help dialog.
        final Boolean uslov = settings.getBoolean("descr", true);
        Button preg = findViewById(R.id.startBtnIgrani);
        preg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),
                        "This option is only available in the paid version", Toast.LENGTH_LONG).show();
            }
        });
        Button vote = findViewById(R.id.startBtnVote);
        vote.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),
                        "This option is only available in the paid version", Toast.LENGTH_LONG).show();

            }
        });

        // The Boolean is unboxed here; it cannot be null because getBoolean returns a primitive
        // with a default.
        if (uslov == true) {
            new AlertDialog.Builder(this).setTitle("Description")
                    .setMessage(R.string.help)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })

                    .setNegativeButton("Don't show any more", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putBoolean("descr", false);
                            // commit writes at once, so the next onCreate reads false and skips
                            // this dialog; the OK button saves nothing, so the dialog comes back
                            // next time.
                            editor.commit();
                        }
                    }).show();
        }

    }

    /** Called when the user clicks the continue button */
    private void openSystemList() {
        ((globalVariables) this.getApplication()).setsys("");

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }

    // Sample audience data for ad targeting.
    static Hashtable<String, String> createMetaData() {
        // Each call builds a new table, so a caller that changes it does not affect later calls.
        final Hashtable<String, String> metaValues = new Hashtable<String, String>();
        metaValues.put("age", "45");
        metaValues.put("gender", "male");
        metaValues.put("zip", "20001");
        metaValues.put("marital", "single");
        metaValues.put("orientation", "straight");
        metaValues.put("ethnicity", "hispanic");
        metaValues.put("income", "50000");
        metaValues.put("children", "yes");
        metaValues.put("politics", "other");
        metaValues.put("keywords", "soccer");
        return metaValues;
    }

    /**
     * Returns true only when an active network exists and is both connected and available; with no
     * active network getActiveNetworkInfo gives null, which falls to the false branch.
     */
    public boolean checkNet(Context ctx) {
        ConnectivityManager conMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMgr.getActiveNetworkInfo();
        if (info != null && info.isConnected() && info.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

}
