/*
 * Adds no layout, state or callbacks; AppCompatActivity's defaults apply throughout.
 */
package com.valtabex.qq.examhandbook.ui.activities.shop;

import androidx.appcompat.app.AppCompatActivity;

public class MallOrderListActivity extends AppCompatActivity {
}
