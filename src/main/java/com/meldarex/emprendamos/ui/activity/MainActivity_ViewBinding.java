/*
 * Fills MainActivity's four view fields from a given view tree. Each id is looked up as a required
 * view and cast to the field's type, and the field name is passed for the error reported when the
 * view is missing or of another type. All binding happens in the constructor, once, when
 * ButterKnife builds this object.
 */
package com.meldarex.emprendamos.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldarex.emprendamos.R;
import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {

	public MainActivity_ViewBinding(MainActivity target, View source) {
		target.txvTitle = Utils.castView(
				Utils.findRequiredView(source, R.id.txvTitle,
						"field 'txvTitle'"),
				R.id.txvTitle, "field 'txvTitle'", TextView.class);
		target.txvSubTitle = Utils.castView(
				Utils.findRequiredView(source, R.id.txvSubTitle,
						"field 'txvSubTitle'"),
				R.id.txvSubTitle, "field 'txvSubTitle'", TextView.class);
		target.adView = Utils.castView(
				Utils.findRequiredView(source, R.id.adView, "field 'adView'"),
				R.id.adView, "field 'adView'", AdView.class);
		target.toolbar = Utils.castView(
				Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
				R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	public void unbind() {
	}
}
