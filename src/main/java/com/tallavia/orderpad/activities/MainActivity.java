package com.tallavia.orderpad.activities;

/**
 * Screen started by LoginActivity once an account has been stored.
 */
public class MainActivity extends BaseActivity {
}
