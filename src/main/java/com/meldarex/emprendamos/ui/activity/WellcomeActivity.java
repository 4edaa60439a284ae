/*
 * Shows a three-card onboarding built on the AhoyOnboarder library and opens MainActivity when its
 * finish button is pressed. Merely creating the screen records SHOW_WELLCOME as true in the
 * default preferences, whether or not the user reaches the finish button.
 */
package com.meldarex.emprendamos.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.preference.PreferenceManager;

import com.codemybrainsout.onboarder.AhoyOnboarderActivity;
import com.codemybrainsout.onboarder.AhoyOnboarderCard;
import com.meldarex.emprendamos.R;

import java.util.ArrayList;

public final class WellcomeActivity extends AhoyOnboarderActivity {

    public SharedPreferences preferences;
    /**
     * Resolves lnlContainer only when first asked, so the supplier can exist before the layout
     * does.
     */
    public final ContainerLayoutSupplier containerLayout = new ContainerLayoutSupplier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences pfm = PreferenceManager.getDefaultSharedPreferences(this);
        preferences = pfm;

        AhoyOnboarderCard wellcome = new AhoyOnboarderCard(
                "Emprendamos",
                "Con Emprendamos convierte su Smartphone en una moderna herramienta de gestion de ventas.",
                R.drawable.ic_onboarding_negocio);

        wellcome.setBackgroundColor(R.color.white);
        // Every card uses description size 6; the third card's title uses 9 instead of the 10 used
        // by the first two.
        wellcome.setTitleTextSize(dpToPixels(10, this));
        wellcome.setDescriptionTextSize(dpToPixels(6, this));
        wellcome.setIconLayoutParams(512, 512, 10,  10, 10, 10);

        AhoyOnboarderCard wellcome2 = new AhoyOnboarderCard(
                "Ventas",
                "Registra y gestiona tus ventas al credito o de contado de menera sencilla.",
                R.drawable.compras);

        wellcome2.setBackgroundColor(R.color.white);
        wellcome2.setTitleTextSize(dpToPixels(10, this));
        wellcome2.setDescriptionTextSize(dpToPixels(6, this));
        wellcome2.setIconLayoutParams(512, 512, 10, 10, 10, 10);

        AhoyOnboarderCard wellcome3 = new AhoyOnboarderCard(
                "Catalogo producto",
                "Genera tu catalogo de productos en formato PDF para compartir con tus clientes.",
                R.drawable.catalogo);


        wellcome3.setBackgroundColor(R.color.white);
        wellcome3.setTitleTextSize(dpToPixels(9, this));
        wellcome3.setDescriptionTextSize(dpToPixels(6, this));
        wellcome3.setIconLayoutParams(512, 512, 10,  10, 10, 10);

        ArrayList<AhoyOnboarderCard> wellcomes = new ArrayList<>();
        wellcomes.add(wellcome);
        wellcomes.add(wellcome2);
        wellcomes.add(wellcome3);

        setColorBackground(R.color.colorPrimaryDark);
        // Activa el escalado y agranda la página visible
        setOnboardPages(wellcomes);
        setFinishButtonTitle("Continuar");

        // commit writes the flag synchronously before onCreate returns, and it is set as soon as
        // the screen is created, not when onboarding finishes.
        preferences.edit()
                .putBoolean("SHOW_WELLCOME", true)
                .commit();
    }

    @Override
    public void onFinishButtonPressed() {
        // Starts MainActivity from the last card's button.
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Finds lnlContainer on the first getValue() call and keeps it for later calls.
     */
    final class ContainerLayoutSupplier {

        /**
         * Holds the looked-up view; while a lookup returns null, each getValue call repeats it.
         */
        private LinearLayout value;

        public LinearLayout getValue() {
            if (value == null) {
                value = a();
            }
            return value;
        }

        /**
         * Uses the enclosing activity's findViewById; a view with that id that is not a
         * LinearLayout would fail the cast.
         */
        public LinearLayout a() {
            View findViewById = findViewById(R.id.lnlContainer);
            return (LinearLayout) findViewById;
        }
    }
}
