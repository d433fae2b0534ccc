/*
 * Declares nothing, so AppCompatActivity provides all of its behaviour.
 */
package com.valtabex.qq.examhandbook.ui.activities.message;

import androidx.appcompat.app.AppCompatActivity;

public class MostNewRecommendActivity extends AppCompatActivity {
}
