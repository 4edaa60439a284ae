/*
 * Form for recording or editing one payment (Pago) of a client, optionally tied to a sale.
 * onCreate binds the layout. When the intent has extras it decodes the payment and client from
 * JSON and starts PagoLoadRunnable in the background; without extras it hides the edit section.
 * crearActualizarPago validates the inputs, caps the amount at saldo, fills `pago` and hands
 * saving to PagoSaveRunnable. The type dialog, the client search (request code 3000) and the
 * receipt task all read or change the shared fields pago, cliente, venta, saldo and tipoPago.
 */
package com.meldarex.emprendamos.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Pago;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteBuscadorActivity;
import com.google.gson.Gson;

import ads.util.AdUtils;
import app.databinding.PaymentFormBinding;
import app.reports.PagoReportContext;
import app.reports.PagoReportTask;
import app.ui.listeners.PagoTipoClickListener;
import app.ui.listeners.PagoSaveRunnable;
import app.ui.listeners.PagoLoadRunnable;
import app.ui.listeners.PagoReportPrinter;

import java.util.HashMap;

public class PagoFormActivity extends AppCompatActivity {

    public String tag = PagoFormActivity.class.getSimpleName();
    public PaymentFormBinding binding;
    public Pago pago;
    public Cliente cliente;
    public Venta venta;
    /**
     * Remaining balance of the linked sale. At zero or below, crearActualizarPago skips the amount
     * cap.
     */
    public double saldo = 0;
    /**
     * Payment type code: 1 selects the first entry of Pago.TIPOS_PAGO, and any other value selects
     * the second.
     */
    public int tipoPago = 1;

    /**
     * The first check assigns hasErrors outright and the later checks only set it, so all failing
     * fields get their error before the single early return.
     */
    public void crearActualizarPago(View v) {
        boolean hasErrors = false;

        binding.amountInput.setError(null);
        if (binding.amountInput.getText().toString().trim().isEmpty()) {
            hasErrors = true;
            binding.amountInput.setError(getString(R.string.campo_requerido));
        } else {
            hasErrors = false;
        }

        try {
            if(binding.noteInput.getText().toString().trim().isEmpty()) {
                hasErrors = true;
                binding.noteInput.setError(getString(R.string.campo_requerido));
            } else if((Double.parseDouble(binding.noteInput.getText().toString().replaceAll(",", ""))) < 1){
                hasErrors = true;
                binding.noteInput.setError(getString(R.string.mayor_cero));
            }
        }catch (Exception e){
            hasErrors = true;
            Toast.makeText(getApplicationContext(), getString(R.string.formError), Toast.LENGTH_LONG).show();
        }

        if (binding.referenceInput.getText().toString().trim().isEmpty()) {
            hasErrors = true;
            binding.referenceInput.setError(getString(R.string.campo_requerido));
        }

        if (hasErrors) {
            return;
        }

        try {
            String montoStr = binding.noteInput.getEditableText().toString().replaceAll(",", "");
            String comment = binding.dueDateInput.getEditableText().toString();

            // Example: with saldo 500, an amount of 600 is refused and `pago` is left untouched,
            // while exactly 500 is accepted.
            if (saldo > 0) {
                double monto = Double.parseDouble(montoStr);
                if (monto > saldo) {
                    AdUtils.showToast(PagoFormActivity.this, String.format("El monto del pago no debe superar al saldo restante(%s) de la venta base", saldo));
                    return;
                }
            }

            // While editing, the object decoded in onCreate is updated in place; otherwise a new
            // payment is created.
            if (pago == null) {
                pago = new Pago();
            }

            pago.setMonto(Double.parseDouble(montoStr));
            pago.setComentario(comment);
            pago.setTipo(tipoPago);
            // cliente comes from the extras or from the client search. If it is null, the
            // exception lands in the catch below and its message is shown as a toast.
            pago.setIdCliente(cliente.getId());

            // The sale link is set only for a sale with a positive id.
            if (venta != null && venta.getId() > 0) {
                pago.setIdVenta(venta.getId());
            }

            // Saving runs off the main thread, given this activity and the clicked view; this
            // method returns without waiting.
            AsyncTask.execute(new PagoSaveRunnable(this, v));

        } catch (Exception e) {
            Log.d(tag, new StringBuilder("ERROR!! ").append(e.getMessage()).toString());
            AdUtils.showToast(this, "Ocurrio un error al registrar el pago: " + e.getMessage());
        }
    }

    public void mostrarRecibo(View v) {
        // Headers are built on the calling thread; PagoReportTask then renders the current payment
        // in the background and passes the result to the printer.
        PagoReportContext reportContext = new PagoReportContext(this);
        Pago pago = this.pago;
        PagoReportPrinter printer = new PagoReportPrinter(this);
        HashMap<String, String> headers = reportContext.buildHeaders();
        AsyncTask.execute(new PagoReportTask(reportContext, pago, headers, printer));
    }

    public void mostrarTipoPago(View v) {
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        singleChoiceDialog.setTitle("Seleccionar tipo de pago");
        // Preselects the list row for the current type: code 1 maps to row 0, any other code to
        // row 1. Row clicks go to PagoTipoClickListener, and OK writes the label for tipoPago into
        // referenceInput.
        int checkedItem = (tipoPago == 1) ? 0 : 1;
        PagoTipoClickListener clickListener = new PagoTipoClickListener(this);
        singleChoiceDialog.setSingleChoiceItems(Pago.TIPOS_PAGO, checkedItem, clickListener);

        singleChoiceDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                binding.referenceInput.setText((tipoPago == 1) ? Pago.TIPOS_PAGO[0] : Pago.TIPOS_PAGO[1]);
            }
        });

        AlertDialog dialog = singleChoiceDialog.create();
        dialog.show();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Sets the layout and returns its generated binding, which every handler uses to reach the
        // inputs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pago_form);

        Bundle extras;
        // Any extras at all take this path. A missing PAGO_SERIALIZER decodes "{}" into a Pago
        // with default fields, and cliente is replaced only when its key is present.
        if ((extras = getIntent().getExtras()) != null) {
            // Create a new Gson instance
            Gson gson = new Gson();
            // deserialize the Json string to a Java object using Gson
            String json = extras.getString("PAGO_SERIALIZER", "{}");
            pago = gson.fromJson(json, Pago.class);

            if (extras.containsKey("CLIENTE_SERIALIZER")) {
                json = extras.getString("CLIENTE_SERIALIZER", "{}");
                cliente = gson.fromJson(json, Cliente.class);
            }
            tipoPago = pago.getTipo();

            // PagoLoadRunnable gets the raw extras and the same Gson instance and runs off the
            // main thread.
            AsyncTask.execute(new PagoLoadRunnable(this, extras, gson));

        } else {
            // A new payment opened without extras hides the edit section too.
            binding.editSection.setVisibility(View.INVISIBLE);
        }
    }

    public void closeActivity(View v) {
        onBackPressed();
    }

    public void mostrarListCliente(View v) {
        Intent intentBuscarCliente = new Intent(this, ClienteBuscadorActivity.class);
        // The request code 3000 is matched in onActivityResult.
        startActivityForResult(intentBuscarCliente, 3000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only accepted results that carry data replace cliente; setting it on the binding makes
        // the layout show the chosen client.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            if (data != null) {
                String json = data.getStringExtra("CLIENTE_SERIALIZER");
                cliente = Cliente.toCliente(json);
                binding.setClient(cliente);
            }
        }
    }
}
