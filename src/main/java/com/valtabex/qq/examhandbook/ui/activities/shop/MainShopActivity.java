/*
 * An AppCompatActivity subclass with an empty body and no overridden lifecycle methods.
 */
package com.valtabex.qq.examhandbook.ui.activities.shop;

import androidx.appcompat.app.AppCompatActivity;

public class MainShopActivity extends AppCompatActivity {
}
