package com.tallavia.orderpad.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Common superclass here; AppCompatActivity provides setSupportActionBar and getSupportActionBar.
 */
public class BaseActivity extends AppCompatActivity {
}
