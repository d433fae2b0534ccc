/*
 * Its class body is empty, so AppCompatActivity supplies all behaviour.
 */
package com.valtabex.qq.examhandbook.ui.activities.firstpage;

import androidx.appcompat.app.AppCompatActivity;

public class ScanActivity extends AppCompatActivity {
}
