/*
 * An AppCompatActivity subclass with an empty body; everything comes from its superclass.
 */
package com.valtabex.qq.examhandbook.ui.activities.mine;

import androidx.appcompat.app.AppCompatActivity;

public class ManagerInfoBusinessActivity extends AppCompatActivity {
}
