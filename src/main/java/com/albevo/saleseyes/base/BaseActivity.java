package com.albevo.saleseyes.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.tsengvn.typekit.TypekitContextWrapper;

/**
 * Every screen draws its text with the fonts that SalesEyesApplication registers with Typekit.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Wrapping the context before it is attached makes every view this activity inflates use the
     * registered fonts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(TypekitContextWrapper.wrap(newBase));
    }
}
