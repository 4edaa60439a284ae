/*
 * Shows one client's profile with two tabs built from VentaPagoFragment. On the first resume it
 * decodes the client from the JSON extra "CLIENTE_SERIALIZER", binds it, shows its photo and
 * builds the pager. On later resumes it hands the activity to a ClienteDetailLoader on a
 * background thread instead. Edit and payment actions send the client onward as JSON under the
 * same extra key. crearVenta passes the client through the SessionManager singleton instead.
 */
package com.meldarex.emprendamos.ui.activity.cliente;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.ui.activity.PagoFormActivity;
import com.meldarex.emprendamos.ui.activity.VentaFormActivity;
import com.meldarex.emprendamos.ui.fragment.VentaPagoFragment;

import app.databinding.ClientProfileBinding;
import app.export.SessionManager;

import client.listeners.ClienteDetailLoader;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ClienteDetalleActivity extends AppCompatActivity {

    public Cliente cliente;
    public ClientProfileBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tabs kept from an earlier instance are not restored: setupViewPager builds them afresh
        // for the client, and a kept tab would come back without its client or mode.
        super.onCreate(null);
        // Only the layout is inflated here. The client and the tabs are set up in onResume, after
        // the extras are read.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cliente_detalle);
    }

    /**
     * Configura las pestañas de ventas y pagos del cliente.
     */
    public final void setupViewPager() {
        // Linking the tabs before setAdapter lets TabLayout pick up the adapter change and take
        // its tab titles from getPageTitle.
        binding.tabs.setupWithViewPager(binding.viewPager);
        ClienteDetalleActivity.FragmentAdapter adapter = new ClienteDetalleActivity.FragmentAdapter(getSupportFragmentManager());
        // Both tabs receive the same client, which onResume must assign before calling this
        // method. They differ only in the second argument, 1000 for the first tab and 2000 for the
        // second.
        VentaPagoFragment ventaFragment = new VentaPagoFragment(this, 1000, cliente);
        adapter.fragments.add(ventaFragment);
        adapter.titles.add("VENTAS");
        VentaPagoFragment pagoFragment = new VentaPagoFragment(this, 2000, cliente);
        adapter.fragments.add(pagoFragment);
        adapter.titles.add("PAGOS");
        binding.viewPager.setAdapter(adapter);
        binding.closeImage.setOnClickListener(this::closeActivity);
    }

    public void crearVenta(View v) {
        // The session is cleared and then given only this client before the sale form opens.
        SessionManager.getInstance().clear();
        SessionManager.getInstance().cliente = cliente;
        Intent intent = new Intent(this, VentaFormActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The client is null only until this branch assigns it. Without extras it stays null, so
        // every resume comes back here and builds the tabs again with a null client.
        if (cliente == null) {
            Bundle bundle = this.getIntent().getExtras();
            Gson json = new Gson();
            if (bundle != null) {
                // A missing key falls back to "{}", which Gson turns into a Cliente with default
                // field values rather than null.
                cliente = json.fromJson(bundle.getString("CLIENTE_SERIALIZER", "{}"), Cliente.class);
                binding.setClient(cliente);
                if (cliente.getFoto() != null && !cliente.getFoto().isEmpty()) {
                    binding.profileImage.setImageURI(Uri.parse(cliente.getFoto()));
                }
            }
            setupViewPager();
        } else {
            // On later resumes, for example after returning from the edit form, the reload runs
            // off the main thread through AsyncTask's serial executor.
            AsyncTask.execute(new ClienteDetailLoader(this));
        }
    }

    public void closeActivity (View v) {
        onBackPressed();
    }

    public void editarCliente(View v) {
        Intent intent = new Intent(this, ClienteFormActivity.class);
        Gson json = new Gson();
        Bundle bundle = new Bundle();
        // The form reads the same key in its onCreate, so the JSON written here is how it receives
        // the client to edit.
        bundle.putString("CLIENTE_SERIALIZER", json.toJson(cliente));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openPago(View v) {
        Intent intent = new Intent(this, PagoFormActivity.class);
        Gson json = new Gson();
        Bundle bundle = new Bundle();
        bundle.putString("CLIENTE_SERIALIZER", json.toJson(cliente));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public class FragmentAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm) {
            // With this behaviour only the visible tab reaches RESUMED, and the other tab is held
            // at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // fragments and titles are parallel lists. Each fragment must be added together with
            // its title so that the same position indexes both.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
