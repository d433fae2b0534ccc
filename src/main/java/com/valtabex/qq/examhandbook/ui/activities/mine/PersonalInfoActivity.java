/*
 * Extends AppCompatActivity without members, so all of its behaviour is inherited.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import androidx.appcompat.app.AppCompatActivity;

public class PersonalInfoActivity extends AppCompatActivity {
}
