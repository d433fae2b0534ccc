/*
 * Started by the simulation exam screen's upload button; it declares no members.
 */
package com.valtabex.qq.examhandbook.ui.activities.firstpage;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateQuestionActivity extends AppCompatActivity {
}
