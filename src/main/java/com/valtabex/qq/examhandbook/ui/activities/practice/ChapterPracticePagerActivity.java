/*
 * A screen with no members of its own; AppCompatActivity supplies all behaviour.
 */
package com.valtabex.qq.examhandbook.ui.activities.practice;

import androidx.appcompat.app.AppCompatActivity;

public class ChapterPracticePagerActivity extends AppCompatActivity {
}
