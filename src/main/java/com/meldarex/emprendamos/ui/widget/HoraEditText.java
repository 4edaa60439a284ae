/*
 * Time field that inserts a colon after the hour digits, moving toward the hh:mm shape.
 * onTextChanged computes the text and afterTextChanged writes it back, with the updating flag
 * stopping that rewrite from triggering itself.
 */
package com.meldarex.emprendamos.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class HoraEditText extends AppCompatEditText implements TextWatcher {

    public boolean updating;
    public String text;
    public String pattern;

    public HoraEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pattern = "hh:mm";
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String field = s.toString();
        if (field.equals(this.text) || updating) {
            return;
        }
        // append the separator once the hour has been typed
        if(count > 0 && (field.length() == 2)){
            field += ":";
        }
        this.text = field;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(updating){
            return;
        }
        updating = true;
        s.clear();
        s.insert(0, this.text);
        updating = false;
    }

}
