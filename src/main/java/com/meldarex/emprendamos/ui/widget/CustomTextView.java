/*
 * Text view that appends a red asterisk to its layout text when the first attribute of its custom
 * styleable is true.
 */
package com.meldarex.emprendamos.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meldarex.emprendamos.R;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the first attribute declared in the CustomTextView styleable. recycle() at
        // the end returns this array to the shared pool.
        final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        boolean isObligatory = styledAttrs.getBoolean(0, false);
        // Only the text present at construction gets the asterisk, so a later setText shows plain
        // text.
        if (isObligatory) {
            // mark required fields with a red asterisk
            String parsedString = getText().toString();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.setText(Html.fromHtml(String.format("%s <span style='color:red'> *</span>", parsedString), Html.FROM_HTML_MODE_LEGACY));
            }else{
                this.setText(Html.fromHtml(String.format("%s <span style='color:red'> *</span>", parsedString)));
            }
        }
        styledAttrs.recycle();
    }
}
