/*
 * An activity that adds no layout or behaviour to AppCompatActivity.
 */
package com.valtabex.qq.examhandbook.ui.activities.simulate;

import androidx.appcompat.app.AppCompatActivity;

public class SuccessListActivity extends AppCompatActivity {
}
