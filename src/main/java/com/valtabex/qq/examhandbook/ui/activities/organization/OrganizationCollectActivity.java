/*
 * Declares no code, so opening it runs only what AppCompatActivity provides.
 */
package com.valtabex.qq.examhandbook.ui.activities.organization;

import androidx.appcompat.app.AppCompatActivity;

public class OrganizationCollectActivity extends AppCompatActivity {
}
