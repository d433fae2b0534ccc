/*
 * An activity that adds no layout or behaviour to AppCompatActivity.
 */
package com.valtabex.qq.examhandbook.utils;

import androidx.appcompat.app.AppCompatActivity;

public class CommonRichTextActivity extends AppCompatActivity {
}
