/*
 * Started for a result, with request code 190, from an exam paper row; its body is empty.
 */
package com.valtabex.qq.examhandbook.ui.activities.firstpage;

import androidx.appcompat.app.AppCompatActivity;

public class UpgradeVipActivity extends AppCompatActivity {
}
