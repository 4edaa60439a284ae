/*
 * Edits or shows a sale (Venta) in a form whose items, client, discount and totals live in the
 * SessionManager singleton, which this activity reads, changes and clears. With no intent extras
 * it starts a new sale from the session's current items and chosen client. With a serialized Venta
 * it loads that sale in the background and, for estado 0, 2 or 3, makes the form read-only.
 * Article, client, barcode and location results come back through onActivityResult, each updating
 * the session or the view, and actualizarTotales redraws the totals after changes. crearVenta
 * checks delivery, client and items before handing the figures to a background save task.
 */
package com.meldarex.emprendamos.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Cliente;
import com.meldarex.emprendamos.db.entity.Entrega;
import com.meldarex.emprendamos.db.entity.Venta;
import com.meldarex.emprendamos.ui.activity.cliente.ClienteBuscadorActivity;
import com.meldarex.emprendamos.ui.adapter.VentaArticuloAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.databinding.DataBindingUtil;
import androidx.preference.PreferenceManager;

import ads.util.AdUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import app.databinding.VentaBinding;
import app.db.dao.VentaDao;
import app.export.AppSettings;
import app.export.BusinessHolder;
import app.export.CartItem;
import app.export.DialogClickListener;
import app.export.SessionManager;
import app.reports.VentaReportContext;
import app.reports.VentaReportTask;
import app.ui.listeners.ClienteLoadRunnable;
import app.ui.listeners.EntregaSaveClickListener;
import app.ui.listeners.PriceDialogConfirmListener;
import app.ui.listeners.VentaArticuloLoadRunnable;
import app.ui.listeners.VentaArticuloSwipeCallback;
import app.ui.listeners.VentaDatePickerClickListener;
import app.ui.listeners.VentaDatePickerFieldClickListener;
import app.ui.listeners.VentaDialogDismissListener;
import app.ui.listeners.VentaInvoiceReportCallback;
import app.ui.listeners.VentaLoadRunnable;
import app.ui.listeners.VentaLocationClickListener;
import app.ui.listeners.VentaPagosLoadRunnable;
import app.ui.listeners.VentaPriceRecalcClickListener;
import app.ui.listeners.VentaSaveTask;
import app.ui.listeners.VentaTimePickerListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VentaFormActivity extends AppCompatActivity {

	public final static int REQUEST_CODE_DEFAULT = 0;

	public VentaArticuloAdapter adapter;
	public VentaBinding binding;

	/**
	 * Stays null for a new sale and is set only from the VENTA_SERIALIZER extra;
	 * mostrarListCliente and onBackPressed change behaviour on whether it is set, and imprimir and
	 * registrarPago need it set.
	 */
	public Venta venta;
	/**
	 * Now for a new sale, or the sale's own date once one is opened.
	 */
	public Date fechaVenta;
	public double subtotal = 0.0;
	/**
	 * crearVenta refuses a sale with scheduled delivery while this is null, and informacionEnvio
	 * prefills its dialog from it when set.
	 */
	public Entrega entrega;

	public LatLng ubicacion;

	/**
	 * False for estado 0, 2 or 3; copied into the adapter on every item refresh so rows follow the
	 * same rule.
	 */
	public Boolean editable = Boolean.TRUE;

	/**
	 * registrarPago subtracts pagos.total from the sale total, so this must be loaded before that
	 * call.
	 */
	public VentaDao.Totals pagos;
	/**
	 * Points into the most recent delivery dialog so a location result (request 5000) can be
	 * written into it; null until informacionEnvio has shown a dialog.
	 */
	public EditText edtUbicacion;
	public BottomSheetDialog mapa;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Pickers and the payments dialog kept from an earlier instance are not restored: they
		// would come back without the listener or the payments they were shown with.
		super.onCreate(null);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_venta_form);
		fechaVenta = new Date();
		adapter = new VentaArticuloAdapter(this);
		binding.rcvArticuloDetalle.setLayoutManager(
				new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

		binding.rcvArticuloDetalle.setAdapter(adapter);
		binding.rcvArticuloDetalle.setHasFixedSize(false);

		// Starts at 0 so the total field has a value before any totals are computed.
		binding.setTotalDescuento(0.0);

		// The checkbox starts from the session's credit flag, and each click recalculates prices.
		binding.ckbVentaCredito.setChecked(SessionManager.getInstance().ventaCredito);
		binding.ckbVentaCredito.setOnClickListener(new VentaPriceRecalcClickListener(this));

		binding.lnlFechaVenta.setOnClickListener(new VentaDatePickerClickListener(this));
		binding.civCliente.setOnClickListener(this::mostrarListCliente);

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Discount and discount percentage are reset before recalculating, so a discount left in
		// the session by an earlier form is not carried into this one.
		SessionManager.getInstance().descuento = 0.00;
		SessionManager.getInstance().porcentajeDescuento = 0.00;
		SessionManager.getInstance().recalcular();

		double iva = 0.00;
		try {
			// The tax rate is stored as a string; a value that does not parse, such as "abc",
			// leaves iva at 0, which also hides the tax container below.
			iva = Double.parseDouble(preferences.getString("iva", "0"));
		} catch (Exception ex) {}

		SessionManager.getInstance().iva = iva;
		binding.cntImpuesto.setVisibility((iva > 0) ? View.VISIBLE : View.GONE);

		// No extras means a new sale; extras carry an existing sale to show or edit.
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			// A new sale can always have items swiped away.
			VentaArticuloSwipeCallback swipeCallback = new VentaArticuloSwipeCallback(this, this);
			new ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.rcvArticuloDetalle);

			fechaVenta = new Date();
			// The binding's first pass writes the (unset) sale's date into this view; it runs now,
			// so the date set below stays.
			binding.executePendingBindings();
			binding.txvFechaVenta.setText(AdUtils.formatDateWithPattern(fechaVenta, AppSettings.dateFormat));
			// The client is loaded only when one was chosen before opening the form (idCliente > 0).
			if (BusinessHolder.getInstance().idCliente > 0) {
				AsyncTask.execute(new ClienteLoadRunnable(this));
			}

			// Items already in the session, for example left from an earlier visit to a new-sale
			// form, are shown again.
			if(SessionManager.getInstance().getDetalles().size() > 0) {
				adapter.detalles = SessionManager.getInstance().getItems();
				adapter.editable = editable;
				adapter.notifyDataSetChanged();
			}

			actualizarTotales();
			// Returning here keeps the new-sale path from reaching the existing-sale setup below.
			return;
		}

		Gson serializer = new Gson();
		// When the extra is absent Gson parses "{}" into a Venta with default fields rather than
		// null.
		venta = serializer.fromJson(bundle.getString("VENTA_SERIALIZER", "{}"), Venta.class);

		if (venta == null) {
			return;
		}

		// Swipe removal is kept for estado 0 and 1 and any other value but not for 2 or 3, so an
		// estado 0 sale keeps swipe while its other controls are disabled below.
		if (venta.getEstado() != 3 && venta.getEstado() != 2) {
			VentaArticuloSwipeCallback swipeCallback = new VentaArticuloSwipeCallback(this, this);
			new ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.rcvArticuloDetalle);
		}

		// Read-only states hide save, payment and action controls and disable the credit, delivery
		// and date inputs.
		if (venta.getEstado() == 0 || venta.getEstado() == 3 ||
				venta.getEstado() == 2) {
			editable = Boolean.FALSE;
			binding.btnGuardar.setVisibility(View.GONE);
			binding.btnPago.setVisibility(View.GONE);
			binding.lnlAcciones.setVisibility(View.GONE);
			binding.ckbVentaCredito.setEnabled(false);
			binding.ckbProgramarEntrega.setEnabled(false);
			binding.lnlFechaVenta.setEnabled(false);
			binding.cntDatoEntrega.setEnabled(false);
		}

		fechaVenta = venta.getFechaVenta();
		binding.txvTitle.setText(String.format("%s-%s",
				AdUtils.formatPadded4(venta.getId()), getString(R.string.editar_venta)));

		binding.txvEstado.setText(venta.estadoToString());
		// Any estado outside 0 to 3 falls through to the gray label.
		int estado = venta.getEstado();
		// Color de la etiqueta según el estado de la venta
		binding.txvEstado.setBackground(getDrawable(
				(estado == 0) ? R.drawable.bg_label_red :
						(estado == 1) ? R.drawable.bg_label_orange :
								(estado == 2) ? R.drawable.bg_label_celeste :
										(estado == 3) ? R.drawable.bg_label_green : R.drawable.bg_label_gris));

		// The sale's details are loaded off the main thread.
		AsyncTask.execute(new VentaLoadRunnable(this));
	}

	/**
	 * Reads all figures from the session, then checks in order that delivery data exists when
	 * delivery is ticked, that a client is set and that there is at least one item; the first
	 * failing check shows a message and stops. Note that the value passed as efectivo is the
	 * session's descuento.
	 */
	public void crearVenta() {
		boolean conEntrega = binding.ckbProgramarEntrega.isChecked();
		boolean creditSale = binding.ckbVentaCredito.isChecked();

		Cliente cliente = SessionManager.getInstance().cliente;
		double subTotal = SessionManager.getInstance().subTotal;
		double efectivo = SessionManager.getInstance().descuento;
		double costoEnvio = SessionManager.getInstance().costoEnvio;
		double costo = SessionManager.getInstance().costo;

		double impuesto = SessionManager.getInstance().impuesto;
		// Total sent to the save task excludes shipping. Example: session total 115 with
		// costoEnvio 15 gives 100.
		double total = SessionManager.getInstance().total - costoEnvio;

		if (conEntrega && entrega == null) {
			AdUtils.showToast(this, "Debes de ingresar los datos de la entrega antes de crear el pedido.");
			return;
		}

		if (cliente == null) {
			Toast.makeText(getApplicationContext(),
					"Debes seleccionar el cliente de la factura", Toast.LENGTH_LONG).show();
			return;
		}

		if (SessionManager.getInstance().getDetalles().size() < 1) {
			Toast.makeText(getApplicationContext(),
					"No has ingresado ningun detalle de la venta", Toast.LENGTH_LONG).show();
			return;
		}

		// The figures read above are handed to the task as values, so later session changes do not
		// alter this save.
		AsyncTask.execute(
				new VentaSaveTask(this,
						creditSale, total, subTotal, efectivo, impuesto, costoEnvio, costo, conEntrega, cliente));
	}

	/**
	 * Fills the binding from session fields: totalAbonos gets impuesto, totalCredito subTotal,
	 * totalEfectivo descuento, totalImpuesto costoEnvio and totalDescuento the session total,
	 * which the local named descuento holds.
	 */
	public void actualizarTotales() {
		double descuento = SessionManager.getInstance().total;
		double impuesto = SessionManager.getInstance().impuesto;
		double envio = SessionManager.getInstance().costoEnvio;
		double costo = SessionManager.getInstance().costo;

		binding.setTotalAbonos(impuesto);
		binding.setTotalCredito(SessionManager.getInstance().subTotal);
		binding.setTotalEfectivo(SessionManager.getInstance().descuento);
		binding.setTotalImpuesto(SessionManager.getInstance().costoEnvio);
		binding.setTotalDescuento(descuento);

		// Saldo is what remains of the total after tax, shipping and the cost of the goods.
		// Example: total 100, impuesto 10, envio 5, costo 30 gives saldo 55, shown green. Any
		// value below 0 is shown red.
		double saldo = (descuento - impuesto - envio - costo);
		// Saldo negativo en rojo, positivo en verde
		binding.txvSaldo.setTextColor(getResources().getColor(saldo < 0 ? R.color.red : R.color.green));
		binding.setTotalSaldo(saldo);
	}

	/**
	 * The input is prefilled with the session discount, 0.0 right after onCreate's reset;
	 * PriceDialogConfirmListener applies the entered value.
	 */
	public void dialogDescuento(View view) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_descuento);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		EditText edtDescuento = dialog.findViewById(R.id.edtDescuento);
		edtDescuento.setText(String.valueOf(SessionManager.getInstance().descuento));

		AppCompatButton btnAplicar = dialog.findViewById(R.id.btnAplicarDescuento);
		btnAplicar.setOnClickListener(new PriceDialogConfirmListener(this, edtDescuento, dialog));
		dialog.show();
	}

	/**
	 * Needs an existing sale, since the report is built from venta's id; the business headers and
	 * report are produced in the background and handed to the callback.
	 */
	public void imprimir(final View view) {

		VentaReportContext context = new VentaReportContext(this, venta.getId());
		VentaInvoiceReportCallback callback = new VentaInvoiceReportCallback(this);
		HashMap<String, String> params = context.buildBusinessHeaders();

		AsyncTask.execute(new VentaReportTask(context, params, callback));
	}

	/**
	 * Ticking delivery shows its data area and opens the delivery dialog; unticking hides the area
	 * and returns without a dialog.
	 */
	@SuppressLint("SetTextI18n")
	public void informacionEnvio(View view) {
		if (binding.ckbProgramarEntrega.isChecked()) {
			binding.cntDatoEntrega.setVisibility(View.VISIBLE);
		} else {
			binding.cntDatoEntrega.setVisibility(View.GONE);
			return;
		}

		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_entrega);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Back and outside taps cannot close the dialog, so it ends only through the schedule or
		// cancel listeners.
		dialog.setCancelable(false);

		EditText edtEntFecha = dialog.findViewById(R.id.edtFecha);
		EditText edtEntHora = dialog.findViewById(R.id.edtHora);
		EditText edtEntObservacion = dialog.findViewById(R.id.edtObservacion);
		EditText edtCostoEnvio = dialog.findViewById(R.id.edtCostoEnvio);

		edtUbicacion = dialog.findViewById(R.id.edtLocationDialog);

		Cliente cliente = SessionManager.getInstance().cliente;

		// A saved client (id above 0) prefills the location with its coordinates, for example
		// "-12.05,-77.04"; an existing entrega below overwrites this.
		if(cliente != null && cliente.getId() > 0) {
			edtUbicacion.setText(String.valueOf(cliente.getLat()) + ","+String.valueOf(cliente.getLng()));
		}

		if (entrega != null) {
			edtEntFecha.setText(AdUtils.formatDateWithPattern(entrega.getFecha(), AppSettings.dateFormat));
			edtEntHora.setText(entrega.getHora());
			edtUbicacion.setText(String.format("%s,%s", entrega.getLat(), entrega.getLng()));
			// The shipping cost input is filled from the session's shipping cost.
			edtCostoEnvio.setText(SessionManager.getInstance().costoEnvio + "");
		}

		edtEntFecha.setOnClickListener(new VentaDatePickerFieldClickListener(this, edtEntFecha));
		edtEntHora.setOnClickListener(new VentaTimePickerListener(this, edtEntHora));

		ImageButton imvLocation = dialog.findViewById(R.id.imvUbicacion);
		Button btnProgramarEnvio = (AppCompatButton) dialog.findViewById(R.id.btnProgramarEnvio);
		Button btnCancelar = (AppCompatButton) dialog.findViewById(R.id.btnCancelar);

		imvLocation.setOnClickListener(new VentaLocationClickListener(this, cliente));
		btnProgramarEnvio.setOnClickListener(new EntregaSaveClickListener(
				this, edtEntFecha, edtEntHora, edtEntObservacion, edtCostoEnvio, dialog));

		btnCancelar.setOnClickListener(new VentaDialogDismissListener(this, dialog));
		dialog.show();
	}

	/**
	 * Request codes used here: 2000 article picker, 3000 client picker, 7000 barcode scanner, 5000
	 * location; each reads its result from a different extra.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case 2000:
				if (resultCode == Activity.RESULT_OK && data != null) {
					Articulo articulo = Articulo.toArticulo(data.getStringExtra("ARTICULO_SERIALIZER"));
					agregarArticulo(articulo);
				}
				break;
			case 3000:
				if (resultCode == Activity.RESULT_OK && data != null) {
					Cliente cli = Cliente.toCliente(data.getStringExtra("CLIENTE_SERIALIZER"));
					// The client is stored in the session, where crearVenta and registrarPago read
					// it, and in the binding for display.
					SessionManager.getInstance().cliente = cli;
					binding.setCliente(cli);
				}
				break;
			case 7000:
				if (resultCode == Activity.RESULT_OK && data != null) {
					String barcode = data.getStringExtra("result");
					// The scanned code is looked up off the main thread.
					AsyncTask.execute(new VentaArticuloLoadRunnable(this, barcode));
				}
				break;
			case 5000:
				// Unlike the other cases the result code is not checked; any result whose extras
				// carry a location is applied.
				if (data != null && data.getExtras() != null) {
					ubicacion = data.getExtras().getParcelable("LOCALIZACION_SERIALIZER");
					if (ubicacion != null) {
						if (edtUbicacion != null) {
							edtUbicacion.setText(ubicacion.latitude + "," + ubicacion.longitude);
						}
					}
				}

				break;
		}
	}

	/**
	 * Adds the article with quantity 1 keyed by its id as a string; a repeat, such as id 7 added
	 * twice, leaves the existing item and its quantity as they were, yet the list and totals are
	 * refreshed either way.
	 */
	public final void agregarArticulo(Articulo articulo) {

		CartItem item = new CartItem(articulo, 1);
		SessionManager sessionManager = SessionManager.getInstance();
		// Cada artículo se agrega una sola vez, indexado por su id
		if (!sessionManager.items.containsKey(String.valueOf(item.article.getId()))) {
			sessionManager.items.put(String.valueOf(item.article.getId()), item);
			sessionManager.recalcular();
		}

		adapter.detalles = SessionManager.getInstance().getItems();
		adapter.editable = editable;
		adapter.notifyDataSetChanged();
		actualizarTotales();
	}

	/**
	 * The scanner opens once Dexter finishes the camera check, without reading the report; a
	 * rationale request simply continues the system prompt.
	 */
	public void readBarcode(View view) {
		Dexter.withActivity(this)
				.withPermissions(Manifest.permission.CAMERA)
				.withListener(new MultiplePermissionsListener() {
					@Override
					public void onPermissionsChecked(MultiplePermissionsReport report) {
						startActivityForResult(new Intent(VentaFormActivity.this,
								BarcodeScannerActivity.class), 7000);
					}

					@Override
					public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
						token.continuePermissionRequest();
					}
				}).check();
	}

	@Override
	public void onBackPressed() {
		// Only an existing sale clears the session; a new sale's items stay there, which is what
		// lets onCreate show them again.
		if (venta != null) {
			SessionManager.getInstance().limpiar();
		}
		super.onBackPressed();
	}

	public void closeActivity(View view) {
		// Goes through onBackPressed so the session rule above applies here as well.
		onBackPressed();
	}

	public void validarVenta(View view) {
		// When the cost of the goods is above the total, the sale is created only after the user
		// confirms. Otherwise it is created directly.
		if (SessionManager.getInstance().costo > SessionManager.getInstance().total) {
			DialogClickListener listener = new DialogClickListener() {
				@Override
				public void onPositiveClick(DialogInterface dialog, int which) {
					crearVenta();
				}

				@Override
				public void onNegativeClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			};

			AlertDialog dialog = AdUtils.createConfirmDialog(this, getString(R.string.app_name),
					getString(R.string.alertCostoFactura), listener);

			dialog.show();
			// AlertDialog buttons exist only after show(), so coloring has to follow the show
			// call.
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
					.setTextColor(getResources().getColor(R.color.red));
			dialog.getButton(DialogInterface.BUTTON_POSITIVE)
					.setTextColor(getResources().getColor(R.color.green));
		} else {
			crearVenta();
		}
	}

	public void dialogCuponDescuento(View view) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_cupon_descuento);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.show();
	}


	public void mostrarListArticulo(View view) {
		startActivityForResult(new Intent(this, ArticuloBuscadorActivity.class), 2000);
	}

	public void mostrarListCliente(View view) {
		// The client can be chosen only for a new sale.
		if (venta == null) {
			startActivityForResult(new Intent(this, ClienteBuscadorActivity.class), 3000);
		} else {
			AdUtils.showToast(this, "No es posible modificar el cliente de una venta ya creada.");
		}
	}

	public void dialogPagos(View view) {
		// Payments are loaded off the main thread.
		AsyncTask.execute(new VentaPagosLoadRunnable(this));
	}

	public void registrarPago(View view) {
		Intent intent = new Intent(this, PagoFormActivity.class);

		Gson serializer = new Gson();
		Bundle extras = new Bundle();

		extras.putString("CLIENTE_SERIALIZER",
				serializer.toJson(SessionManager.getInstance().cliente));

		extras.putString("PAGO_COMENTARIO_SERIALIZER",
				String.format(getString(R.string.nota_pago_default),
						AdUtils.formatPadded4(venta.getId())));

		extras.putString("VENTA_SERIALIZER", serializer.toJson(venta));
		// The amount still owed is the sale total minus payments so far, for example 150 minus 100
		// gives 50.
		Double monto = venta.getTotal() - pagos.total;
		extras.putDouble("PAGO_MONTO_SERIALIZER", monto);

		intent.putExtras(extras);
		startActivity(intent);
		// The session is cleared and the form closed, so returning from the payment screen does
		// not show this sale's data.
		SessionManager.getInstance().limpiar();
		finish();
	}
}
