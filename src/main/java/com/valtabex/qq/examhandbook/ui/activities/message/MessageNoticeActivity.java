/*
 * An empty AppCompatActivity subclass with no fields or methods.
 */
package com.valtabex.qq.examhandbook.ui.activities.message;

import androidx.appcompat.app.AppCompatActivity;

public class MessageNoticeActivity extends AppCompatActivity {
}
