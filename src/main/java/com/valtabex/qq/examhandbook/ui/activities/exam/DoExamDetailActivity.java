/*
 * Declares no members; all behaviour comes from AppCompatActivity.
 */
package com.valtabex.qq.examhandbook.ui.activities.exam;

import androidx.appcompat.app.AppCompatActivity;

public class DoExamDetailActivity extends AppCompatActivity {
}
