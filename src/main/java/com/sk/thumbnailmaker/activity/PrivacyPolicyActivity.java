package com.sk.thumbnailmaker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sk.thumbnailmaker.R;
import com.sk.thumbnailmaker.adview.DispatchClickListener;

/**
 * The privacy policy screen: a title row whose back button closes it.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // DispatchClickListener kind 1 finishes this activity.
        findViewById(R.id.btn_back).setOnClickListener(new DispatchClickListener(this, 1));
    }
}
