/*
 * An activity that adds no layout or behaviour to AppCompatActivity.
 */
package com.valtabex.qq.examhandbook.ui.activities.special;

import androidx.appcompat.app.AppCompatActivity;

public class MySpecialListActivity extends AppCompatActivity {
}
