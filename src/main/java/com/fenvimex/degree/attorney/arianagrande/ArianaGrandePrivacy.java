/*
 * A single activity with no logic of its own: everything it shows comes from the layout it sets in
 * onCreate.
 */
package com.fenvimex.degree.attorney.arianagrande;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy text, R.string.privacy_policy.
 */
public class ArianaGrandePrivacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ariana_grande_privacy);
    }
}
