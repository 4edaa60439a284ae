package com.meldarex.emprendamos.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meldarex.emprendamos.R;

import g.v.j_2;

import java.util.ArrayList;

import o.c;
import o.p.b.f_2;

/**
 * Onboarding screen with three pages. Finishing it opens MainActivity.
 */
public final class WellcomeActivity extends i.d.a.a {

    public SharedPreferences preferences;
    /**
     * The container view is looked up lazily, on first use, after the layout exists.
     */
    public final c containerLayout = m.a.a.a.z(new ContainerLayoutSupplier());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences pfm = j_2.a(this);
        preferences = pfm;

        i.d.a.c wellcome = new i.d.a.c(
                "Emprendamos",
                "Con Emprendamos convierte su Smartphone en una moderna herramienta de gestion de ventas.",
                R.drawable.ic_onboarding_negocio);

        wellcome.d = R.color.white;
        // Title and description colors use indexes 10 and 6, except the third page's title, which
        // uses 9.
        wellcome.e = E(10, this);
        wellcome.f = E(6, this);
        wellcome.a(512, 512, 10,  10, 10, 10);

        i.d.a.c wellcome2 = new i.d.a.c(
                "Ventas",
                "Registra y gestiona tus ventas al credito o de contado de menera sencilla.",
                R.drawable.compras);

        wellcome2.d = R.color.white;
        wellcome2.e = E(10, this);
        wellcome2.f = E(6, this);
        wellcome2.a(512, 512, 10, 10, 10, 10);

        i.d.a.c wellcome3 = new i.d.a.c(
                "Catalogo producto",
                "Genera tu catalogo de productos en formato PDF para compartir con tus clientes.",
                R.drawable.catalogo);


        wellcome3.d = R.color.white;
        wellcome3.e = E(9, this);
        wellcome3.f = E(6, this);
        wellcome3.a(512, 512, 10,  10, 10, 10);

        ArrayList<i.d.a.c> wellcomes = new ArrayList<>();
        wellcomes.add(wellcome);
        wellcomes.add(wellcome2);
        wellcomes.add(wellcome3);

        B.setBackgroundColor(g.i.c.a.b(WellcomeActivity.this, R.color.colorPrimaryDark));
        E = wellcomes;
        v = new i.d.a.b(E, u(), E(0, this), null);
        i.d.a.f.a transformer = new i.d.a.f.a(u, v);
        D = transformer;
        // Activa el escalado y agranda la página visible
        if (!transformer.h) {
            FrameLayout layout = ((i.d.a.b) transformer.f).k(u.getCurrentItem());
            if (layout != null) {
                layout.animate().scaleY(1.1F);
                layout.animate().scaleX(1.1F);
            }
        }
        transformer.h = true;
        u.setAdapter(v);

        u.x(false, D);
        t.setPageIndicators(wellcomes.size());
        w.setText("Continuar");

        // Set as soon as the screen is created, not when the user finishes. commit() writes
        // synchronously.
        preferences.edit()
                .putBoolean("SHOW_WELLCOME", true)
                .commit();
    }

    @Override
    public void I() {
        startActivity(new Intent(this, MainActivity.class));
    }

    final class ContainerLayoutSupplier extends f_2 implements o.p.a.a<LinearLayout> {

        ContainerLayoutSupplier() {
            super(0);
        }

        @Override
        public LinearLayout a() {
            View findViewById = findViewById(R.id.lnlContainer);
            return (LinearLayout) findViewById;
        }
    }
}
