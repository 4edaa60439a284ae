/*
 * Runs end-to-end Robolectric scenarios for articles and CSV import against the app's database,
 * acting as a user would. The tests tap views, read the intents that were started and feed their
 * results back with receiveResult. Direct SQL inserts the fixtures and checks rows as pipe-joined
 * strings. The helpers at the bottom run in order on the form that openForm returns: fill, then
 * takePhoto or scanBarcode, then save. tearDown clears the camera frame that scanBarcode sets, so
 * a scanned code does not carry over to the next test.
 */
package com.meldarex.emprendamos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.android.material.chip.Chip;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.meldarex.emprendamos.db.EmprendamosDataBase;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.meldarex.emprendamos.ui.activity.ArticuloFormActivity;
import com.meldarex.emprendamos.ui.activity.BarcodeScannerActivity;
import com.meldarex.emprendamos.ui.activity.CropImageActivity;
import com.meldarex.emprendamos.ui.activity.ImportActivity;
import com.meldarex.emprendamos.ui.activity.MainActivity;
import com.meldarex.emprendamos.ui.activity.ProveedorBuscadorActivity;
import com.meldarex.emprendamos.ui.fragment.ArticuloFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.converter.JsonConverter;
import app.export.FileUtils;
import app.ui.handlers.CropImageFragment;

/**
 * Articles and CSV import, each run from the app's start: the article section of the
 * drawer, its form with tags, supplier, photo (camera, crop) and barcode (scanner), the article menu
 * that deactivates, and the import screen reached from the client and article option menus.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticlesImportJobsTest {

    /**
     * Set in setUp after returningUser; sql() opens its writable database for fixtures and checks.
     */
    EmprendamosDataBase db;

    @Before
    public void setUp() throws Throwable {
        TestApp.returningUser();
        // Camera and storage are granted before any screen opens, so the photo and scanner steps
        // run with both permissions already in place.
        shadowOf(TestApp.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        db = TestApp.db();
    }

    @After
    public void tearDown() {
        // setCameraFrame is a static call, so the frame would outlive this test unless it is reset
        // to null.
        CodeScanner.setCameraFrame(null);
    }

    /** Three articles through the form, the first with a photo, the second with a scanned barcode. */
    @Test
    @Config(qualifiers = "w360dp-h1100dp")
    public void newArticlesWithTagsSupplierPhotoAndBarcode() throws Exception {
        // Two tag rows give the form two chips. fill checks the chip it is named, and openForm
        // waits until the chip count matches the number of tag rows.
        sql().execSQL("INSERT INTO tag (descripcion, tipo) VALUES ('Bebidas', 1), ('Snacks', 1)");
        insertProveedor("Distribuidora", "Lopez");
        MainActivity main = openArticulos();
        ArticuloFragment.instance.btnAdd.performClick();
        // The add button only starts the form, so the intent is taken from the shadow and the
        // activity is built by openForm.
        Intent formIntent = shadowOf(main).getNextStartedActivity();

        ArticuloFormActivity form = openForm(formIntent);
        fill(form, "A1", "Gaseosa", "5", "Bebidas");
        Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(230, 120, 30));
        // Registering a resolver for the capture action gives the camera intent an activity to
        // answer it.
        shadowOf(TestApp.app().getPackageManager()).addResolveInfoForIntent(new Intent("android.media.action.IMAGE_CAPTURE"), resolveInfo("camera"));
        // The result carries the bitmap under "data", the extra a capture app uses for its
        // thumbnail; takePhoto then has it cropped square.
        takePhoto(form, R.id.imvIconCamara, new Intent().putExtra("data", picture));
        TestApp.shot(form, "article-form.png");
        Intent again = save(form, "Articulo ingresado con exito");
        // "save and add another": the form opens again with the same intent while credits last
        assertEquals(ArticuloFormActivity.class.getName(), again.getComponent().getClassName());

        // The same intent is reused for the next two articles, matching the form the save started.
        form = openForm(again);
        fill(form, "A2", "Galleta", "7", "Snacks");
        scanBarcode(form, "7501234567893");
        save(form, "Articulo ingresado con exito");

        form = openForm(again);
        fill(form, "A3", "Agua", "9", "Bebidas");
        // The second chip, which the expected row shows as Snacks, is added to the Bebidas chip
        // that fill checked, giving this article two tags.
        form.binding.tagGroup.getChildAt(1).performClick();
        // a photo from the gallery, then removed again
        File gallery = new File(form.getCacheDir(), "galeria.png");
        try (FileOutputStream out = new FileOutputStream(gallery)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // takePhoto returns the cropped file. After the delete icon on the photo sheet that file
        // must be gone, and the saved row has no photo.
        File copy = takePhoto(form, R.id.imvIconGaleria, new Intent().setData(Uri.fromFile(gallery)));
        form.binding.articleImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imvIconEliminar).performClick();
        assertFalse(copy.exists());
        save(form, "Articulo ingresado con exito");

        // Rows come from articuloRows. A3 has empty barcode and photo cells, and every article
        // carries the one inserted supplier because fill always picks the first row of the search.
        assertEquals(Arrays.asList(
                "A1|Gaseosa||photo|Distribuidora Lopez|[Bebidas]",
                "A2|Galleta|7501234567893||Distribuidora Lopez|[Snacks]",
                "A3|Agua|||Distribuidora Lopez|[Bebidas, Snacks]"), articuloRows());
        assertEquals("Galleta", db.articuloDao().searchByBarCode("7501234567893").getNombre());
        // new articles spend no credit (the save only reloads the business data)
        assertEquals(10, credit());
        // The list fills in later than the save, so the test waits for the three rows to reach the
        // adapter instead of reading it once.
        TestApp.waitFor(() -> ArticuloFragment.instance.articuloAdapter.getItemCount() == 3);
    }

    /** The list, its search, deactivation from the menu (not offered for a sold article) and the inactive box. */
    @Test
    public void listSearchDeactivateAndInactive() throws Exception {
        // The articles are inserted straight through the DAO, so the list shows them without any
        // form step.
        db.articuloDao().insertAll(Arrays.asList(articulo("A1", "Gaseosa"), articulo("A2", "Galleta"), articulo("A3", "Agua")));
        MainActivity main = openArticulos();
        ArticuloFragment fragment = ArticuloFragment.instance;
        TestApp.waitFor(() -> shownNames(fragment).size() == 3);
        // The list is alphabetical and not in insertion order (A1 Gaseosa, A2 Galleta, A3 Agua),
        // so index 0 is Agua.
        assertEquals(Arrays.asList("Agua", "Galleta", "Gaseosa"), shownNames(fragment));
        assertEquals("3 artículos", main.txvSubTitle.getText().toString());
        // Agua was sold: its sale line holds the article as it was then
        sql().execSQL("INSERT INTO ventadetalle (id_venta, id_articulo, articulo, cantidad, precio, descuento) VALUES (1, 3, ?, 1, 15, 0)",
                new Object[]{new JsonConverter().articuloToJson(fragment.articulos.get(0))});

        // The upper-case "GA" still finds Galleta and Gaseosa, so the search ignores case.
        // Clearing the text restores the full list for the menu steps that follow.
        fragment.edtBuscador.setText("GA");
        assertEquals(Arrays.asList("Galleta", "Gaseosa"), shownNames(fragment));
        fragment.edtBuscador.setText("");

        // the sold article's menu offers no deactivation
        View eliminar = openMenu(fragment, "Agua");
        // The delete entry disappears only once the sale check has run, hence the wait instead of
        // an immediate assertion.
        TestApp.waitFor(() -> eliminar.getVisibility() == View.GONE);
        fragment.statusDialog.dismiss();

        // inactive box on and off, then Galleta is deactivated: the grid keeps showing active ones only
        fragment.ckbInactivo.performClick();
        TestApp.idle();
        fragment.ckbInactivo.performClick();
        TestApp.idle();
        View eliminarGalleta = openMenu(fragment, "Galleta");
        assertEquals(View.VISIBLE, eliminarGalleta.getVisibility());
        eliminarGalleta.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deactivation only sets activo to 0; the row stays, and ids 1 to 3 keep the insertion
        // order.
        TestApp.waitFor(() -> rows("SELECT nombre, activo FROM articulo ORDER BY id").equals(Arrays.asList("Gaseosa|1", "Galleta|0", "Agua|1")));
        TestApp.waitFor(() -> shownNames(fragment).size() == 2);
        // After the count drops, a pause and a drain let any pending list update land before the
        // exact names are compared.
        Thread.sleep(300);
        TestApp.idle();
        assertEquals(Arrays.asList("Agua", "Gaseosa"), shownNames(fragment));

        // Turning the inactive box on again brings Galleta back, so the count returns to 3.
        fragment.ckbInactivo.performClick();
        TestApp.waitFor(() -> shownNames(fragment).size() == 3);
    }

    /** Removing the photo of an article that never had one (an imported one), the edit still saves. */
    @Test
    public void removingAMissingPhotoStillSaves() {
        Articulo imported = articulo("B1", "Cafe");
        // A null foto gives the article no photo path, which is the state the delete step has to
        // tolerate.
        imported.setFoto(null);
        db.articuloDao().insertAll(Arrays.asList(imported));
        MainActivity main = openArticulos();
        rowView(ArticuloFragment.instance, "Cafe").performClick();
        ArticuloFormActivity form = openForm(shadowOf(main).getNextStartedActivity());
        form.binding.articleImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imvIconEliminar).performClick();
        form.binding.stockInput.setText("8");
        save(form, "Cambios efectuados con exito");
        // The empty last cell means foto was saved as an empty string; rows() would join a NULL
        // column as the text "null".
        assertEquals(Arrays.asList("Cafe|8|"), rows("SELECT nombre, cantidad, foto FROM articulo"));
    }

    /** An article sold before the sale lowered its stock is still sold: its menu offers no deactivation. */
    @Test
    public void soldArticleWithLowerStockCannotBeDeactivated() {
        db.articuloDao().insertAll(Arrays.asList(articulo("A1", "Gaseosa")));
        Articulo sold = articulo("A1", "Gaseosa");
        sold.setId(1);
        sql().execSQL("INSERT INTO ventadetalle (id_venta, id_articulo, articulo, cantidad, precio, descuento) VALUES (1, 1, ?, 2, 15, 0)",
                new Object[]{new JsonConverter().articuloToJson(sold)});
        // The sale line keeps a JSON snapshot of article 1 as articulo() built it. Lowering the
        // stored stock to 3 afterwards must not hide that the article was sold.
        sql().execSQL("UPDATE articulo SET cantidad = 3 WHERE id = 1");
        openArticulos();
        View eliminar = openMenu(ArticuloFragment.instance, "Gaseosa");
        TestApp.waitFor(() -> eliminar.getVisibility() == View.GONE);
    }

    /** Deactivating an article from its menu leaves its tags. */
    @Test
    public void deactivatingKeepsTheTags() {
        db.articuloDao().insertAll(Arrays.asList(articulo("A1", "Gaseosa")));
        sql().execSQL("INSERT INTO tag (descripcion, tipo) VALUES ('Bebidas', 1)");
        // Article 1 and tag 1 are linked by hand here, as the form would link them.
        sql().execSQL("INSERT INTO mtm_articulo_tag (id_articulo, id_tag) VALUES (1, 1)");
        openArticulos();
        ArticuloFragment fragment = ArticuloFragment.instance;
        openMenu(fragment, "Gaseosa").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The menu closes once the deactivation has run to its end.
        TestApp.waitFor(() -> !fragment.statusDialog.isShowing());
        assertEquals(Arrays.asList("0"), rows("SELECT activo FROM articulo"));
        assertEquals(Arrays.asList("1|1"), rows("SELECT id_articulo, id_tag FROM mtm_articulo_tag"));
    }

    /** A three-row client file and a three-row article file imported from their option menus. */
    @Test
    public void importClientsAndArticles() throws Exception {
        MainActivity main = TestApp.launchMain();
        main.rootNav.getLayout().findViewById(R.id.txvItemCliente).performClick();
        TestApp.idle();
        ImportActivity importer = openImport(main, 1);
        assertEquals("Nombres\tApellidos\tDireccion\tTelefono\tEmail\tSaldo\tCredito\tObservacion\n", sharedTemplate(importer));
        // the second data row lacks columns and is skipped, as the code checks
        pickFile(importer, "clientes.csv", "Nombres\tApellidos\tDireccion\tTelefono\tEmail\tSaldo\tCredito\tObservacion\n"
                + "Ana\tPerez\tManagua\t88880001\tana@correo.com\t0\t500\tFrecuente\n"
                + "Sin apellido\n"
                + "Luis\tGomez\tLeon\n"
                + "Marta\tRuiz\tMasaya\t88880003\t\t120.5\t1000\t\n");
        // Three of the four data rows count: the one-column row is dropped, while the three-column
        // Luis row is kept, so a row with three of the eight columns is still accepted.
        assertEquals("3", importer.txvCantidad.getText().toString());
        importer.btnImportar.performClick();
        TestApp.waitFor(importer::isFinishing);
        assertEquals("Se han importados 3 clientes con exito.", ShadowToast.getTextOfLatestToast());
        // The first client row already exists before the import, so the imported rows start at id
        // 2. Saldo and Credito that are missing read back as 0.
        assertEquals(Arrays.asList("Cliente|Varios|0|0", "Ana|Perez|0|500", "Luis|Gomez|0|0", "Marta|Ruiz|120.5|1000"),
                rows("SELECT nombres, apellidos, saldo, credito FROM cliente ORDER BY id"));
        // one credit for the whole batch
        assertEquals(9, credit());

        main.rootNav.getLayout().findViewById(R.id.txvItemArticulo).performClick();
        TestApp.idle();
        importer = openImport(main, 2);
        assertEquals("Codigo\tNombre\tDescripcion\tPrecio compra\tPrecio venta\tPrecio credito\tExistencia\n", sharedTemplate(importer));
        pickFile(importer, "articulos.csv", "Codigo\tNombre\tDescripcion\tPrecio compra\tPrecio venta\tPrecio credito\tExistencia\n"
                + "B1\tCafe\tMolido 400 g\t80\t110\t120\t12\n"
                + "B2\tAzucar\n"
                + "\n"
                + "B3\tArroz\tQuintal\t900\t1100\t1200\t3\n");
        // Three rows count again: the empty line is dropped, but B2, which has only a code and a
        // name, is kept.
        assertEquals("3", importer.txvCantidad.getText().toString());
        importer.btnImportar.performClick();
        TestApp.waitFor(importer::isFinishing);
        assertEquals("Se han importados 3 articulos con exito.", ShadowToast.getTextOfLatestToast());
        // B2's missing prices and stock come back as 0 and its missing description as empty, and
        // every imported article is active.
        assertEquals(Arrays.asList("B1|Cafe|Molido 400 g|80|110|120|12|1", "B2|Azucar||0|0|0|0|1", "B3|Arroz|Quintal|900|1100|1200|3|1"),
                rows("SELECT codigo, nombre, descripcion, precioCompra, precioVenta, precioVentaCredito, cantidad, activo FROM articulo ORDER BY id"));
        // The article list has to pick up the import and show all three new rows.
        TestApp.waitFor(() -> ArticuloFragment.instance.articuloAdapter.getItemCount() == 3);
    }

    /**
     * The form's rules: a blank name and zero prices keep it from saving; a code another article
     * holds is refused with its message; a new article spends no credit; with no credit left the section hides its add
     * buttons and the form opened after it does not open again; an edit keeps its own code and tags
     * and spends no credit.
     */
    @Test
    public void formRefusalsEditAndCreditGate() throws Exception {
        db.articuloDao().insertAll(Arrays.asList(articulo("A1", "Gaseosa")));
        sql().execSQL("INSERT INTO tag (descripcion, tipo) VALUES ('Bebidas', 1)");
        sql().execSQL("INSERT INTO mtm_articulo_tag (id_articulo, id_tag) VALUES (1, 1)");
        // With one credit left the add buttons stay visible. The test later sets the credit to 0
        // by hand, because saving an article does not spend it.
        sql().execSQL("UPDATE negocio SET credito_disponible = 1");
        MainActivity main = openArticulos();
        ArticuloFragment fragment = ArticuloFragment.instance;
        assertEquals(View.VISIBLE, fragment.btnAdd.getVisibility());

        fragment.btnAdd.performClick();
        ArticuloFormActivity form = openForm(shadowOf(main).getNextStartedActivity());
        // Only code and stock are filled, so one tap flags both the blank name and the zero sale
        // price, and no row is added.
        form.binding.codeInput.setText("A1");
        form.binding.stockInput.setText("3");
        form.findViewById(R.id.btnGuardarArticulo).performClick();
        assertEquals(form.getString(R.string.campo_requerido), form.binding.nameInput.getError().toString());
        assertEquals(form.getString(R.string.mayor_cero), form.binding.salePriceInput.getError().toString());
        assertEquals(1, rows("SELECT id FROM articulo").size());
        // a stock that is no whole number is flagged
        fill(form, "A2", "Otra gaseosa", "-", null);
        form.findViewById(R.id.btnGuardarArticulo).performClick();
        assertEquals(form.getString(R.string.formato_invalido), form.binding.stockInput.getError().toString());
        assertEquals(1, rows("SELECT id FROM articulo").size());

        // The duplicate code A1 passes the field checks and is refused only after a lookup, which
        // is why the test waits for the toast.
        fill(form, "A1", "Otra gaseosa", "3", null);
        form.findViewById(R.id.btnGuardarArticulo).performClick();
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Ya existe un articulo con este mismo código. Revise tambien los articulos inactivos.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("SELECT id FROM articulo").size());

        form.binding.codeInput.setText("A2");
        // Changing the code to A2 lets the same filled form save; next holds the form that was
        // started for another article.
        Intent next = save(form, "Articulo ingresado con exito");
        assertEquals(1, credit());
        // with the last credit spent elsewhere, the section hides its add buttons
        sql().execSQL("UPDATE negocio SET credito_disponible = 0");
        // The observers are told about a change that was made through raw SQL, so the fragment
        // sees the new credit.
        db.getInvalidationTracker().refreshVersionsAsync();
        TestApp.waitFor(() -> fragment.btnAdd.getVisibility() == View.GONE && fragment.fbAgregar.getVisibility() == View.GONE);
        // the form that follows sees no credit (NegocioCreditoObserver) and does not open again
        ArticuloFormActivity last = openForm(next);
        // isActive turning false marks a form that will not go on to another article. Its save
        // still toasts but starts no further form, hence the null.
        TestApp.waitFor(() -> !last.isActive);
        fill(last, "A3", "Agua", "4", null);
        assertNull(save(last, "Articulo ingresado con exito"));

        // editing Gaseosa from the list keeps its code and spends nothing
        int credit = credit();
        TestApp.waitFor(() -> shownNames(fragment).size() == 3);
        rowView(fragment, "Gaseosa").performClick();
        form = openForm(shadowOf(main).getNextStartedActivity());
        assertEquals("A1", form.binding.codeInput.getText().toString());
        ArticuloFormActivity edit = form;
        // The edit's tag chip is checked only after the article's links load, so the wait confirms
        // that tag 1 was restored before the save.
        TestApp.waitFor(() -> ((Chip) edit.binding.tagGroup.getChildAt(0)).isChecked());
        form.binding.stockInput.setText("40");
        save(form, "Cambios efectuados con exito");
        // Agua (A3) was saved by the last form even though it did not continue, and Gaseosa keeps
        // code A1 with its new stock.
        assertEquals(Arrays.asList("A1|Gaseosa|40", "A2|Otra gaseosa|3", "A3|Agua|4"), rows("SELECT codigo, nombre, cantidad FROM articulo ORDER BY id"));
        assertEquals(credit, credit());
        assertEquals(Arrays.asList("1|1"), rows("SELECT id_articulo, id_tag FROM mtm_articulo_tag"));
    }

    // ---- steps as the user takes them ----

    MainActivity openArticulos() {
        MainActivity main = TestApp.launchMain();
        main.rootNav.getLayout().findViewById(R.id.txvItemArticulo).performClick();
        TestApp.idle();
        return main;
    }

    ArticuloFormActivity openForm(Intent intent) {
        ArticuloFormActivity form = Robolectric.buildActivity(ArticuloFormActivity.class, intent).setup().get();
        // The tags load after setup, so the wait holds until there is one chip per tag row; with
        // no tags the condition already holds.
        TestApp.waitFor(() -> form.binding.tagGroup.getChildCount() == rows("SELECT id FROM tag").size());
        return form;
    }

    /** Fills the fields, checks the tag's chip and picks the first supplier on the supplier search. */
    void fill(ArticuloFormActivity form, String code, String name, String stock, String tag) {
        form.binding.codeInput.setText(code);
        form.binding.nameInput.setText(name);
        form.binding.purchasePriceInput.setText("10");
        form.binding.salePriceInput.setText("15");
        form.binding.creditPriceInput.setText("18");
        form.binding.stockInput.setText(stock);
        // Every chip whose text equals tag is clicked; with a null tag no chip matches.
        for (int i = 0; i < form.binding.tagGroup.getChildCount(); i++) {
            Chip chip = (Chip) form.binding.tagGroup.getChildAt(i);
            if (chip.getText().toString().equals(tag)) {
                chip.performClick();
            }
        }
        // The supplier is picked only when a tag is given, so a fill with a null tag leaves the
        // supplier empty.
        if (tag != null) {
            form.binding.supplierInput.performClick();
            Intent pick = shadowOf(form).getNextStartedActivity();
            ProveedorBuscadorActivity buscador = Robolectric.buildActivity(ProveedorBuscadorActivity.class, pick).setup().get();
            TestApp.waitFor(() -> buscador.rcvListProveedor.getChildCount() > 0);
            // The first row of the search is clicked, and the search screen's result is fed back
            // to the form as if that screen had returned.
            buscador.rcvListProveedor.getChildAt(0).performClick();
            shadowOf(form).receiveResult(pick, shadowOf(buscador).getResultCode(), shadowOf(buscador).getResultIntent());
        }
    }

    /** Taps save, waits for the toast and returns the form started next ("save and add another"), if any. */
    Intent save(ArticuloFormActivity form, String toast) {
        // Resetting the toasts makes the wait below see only the toast from this save.
        ShadowToast.reset();
        form.findViewById(R.id.btnGuardarArticulo).performClick();
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // A form that saved without starting another one returns null here.
        return shadowOf(form).getNextStartedActivity();
    }

    /** Camera or gallery from the photo sheet: the app started hands back the result, the crop screen cuts it. */
    File takePhoto(ArticuloFormActivity form, int icon, Intent result) {
        form.binding.articleImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(icon).performClick();
        TestApp.idle();
        Intent source = shadowOf(form).getNextStartedActivity();
        // The camera or gallery intent that was started gets the given result; the form then
        // starts the crop screen, which is read next.
        shadowOf(form).receiveResult(source, Activity.RESULT_OK, result);

        Intent cropIntent = shadowOf(form).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        TestApp.idle();
        ((CropImageFragment) crop.getSupportFragmentManager().findFragmentById(R.id.frmCrop)).btnRecortar.performClick();
        // The crop button makes the crop activity set its result, which is handed back to the form
        // as if that activity had returned.
        shadowOf(form).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Bitmap cropped = BitmapFactory.decodeFile(form.photoFile.getAbsolutePath());
        // The 160×120 picture must come out square, and its center pixel must still have the fill
        // color.
        assertEquals("a square cut", cropped.getWidth(), cropped.getHeight());
        assertEquals(Color.rgb(230, 120, 30), cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2));
        return form.photoFile;
    }

    /** The barcode field opens the scanner; the camera sees an EAN-13 code. */
    void scanBarcode(ArticuloFormActivity form, String code) throws Exception {
        form.binding.barcodeInput.performClick();
        TestApp.idle();
        Intent scan = shadowOf(form).getNextStartedActivity();
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, scan).setup().get();
        // The code is drawn into a 300×120 black-and-white frame module by module, so the scanner
        // decodes an EAN-13 image instead of being handed the text.
        BitMatrix matrix = new MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, 300, 120);
        Bitmap frame = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 120; y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        CodeScanner.setCameraFrame(frame);
        TestApp.idle();
        // Setting the frame and draining the looper are enough for the scanner to read the code
        // and finish.
        assertTrue(scanner.isFinishing());
        shadowOf(form).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(code, form.binding.barcodeInput.getText().toString());
    }

    View openMenu(ArticuloFragment fragment, String name) {
        View row = rowView(fragment, name);
        row.findViewById(R.id.imvMenu).performClick();
        TestApp.idle();
        // Returns the delete entry of the row's dialog, so callers can check whether it shows or
        // click it.
        return fragment.statusDialog.findViewById(R.id.txvEliminar);
    }

    View rowView(ArticuloFragment fragment, String name) {
        // A one-element array lets the lambda store the match, because a lambda cannot assign a
        // local variable of the enclosing method.
        View[] found = new View[1];
        TestApp.waitFor(() -> {
            // Only rows currently laid out as children are searched, so the wait repeats until the
            // row is bound; if several rows match, the last one wins.
            for (int i = 0; i < fragment.rcvArticulos.getChildCount(); i++) {
                View row = fragment.rcvArticulos.getChildAt(i);
                if (name.equals(((TextView) row.findViewById(R.id.txvNombre)).getText().toString())) {
                    found[0] = row;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    List<String> shownNames(ArticuloFragment fragment) {
        TestApp.idle();
        List<String> names = new ArrayList<>();
        // A null adapter list, before the first load, reads as no names.
        if (fragment.articuloAdapter.articulos != null) {
            for (Articulo a : fragment.articuloAdapter.articulos) {
                names.add(a.getNombre());
            }
        }
        return names;
    }

    ImportActivity openImport(MainActivity main, int serializer) {
        // Both sections use the action_import_cliente item; the IMPORT_SERIALIZER extra, 1 for
        // clients and 2 for articles, tells which import was started.
        shadowOf(main).clickMenuItem(R.id.action_import_cliente);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(serializer, intent.getIntExtra("IMPORT_SERIALIZER", 0));
        return Robolectric.buildActivity(ImportActivity.class, intent).setup().get();
    }

    /** Taps the template button and reads the file the share intent hands on. */
    String sharedTemplate(ImportActivity importer) throws Exception {
        importer.btnDownloadFormat.performClick();
        Intent chooser = shadowOf(importer).getNextStartedActivity();
        // The button starts a chooser that wraps a send intent, and its EXTRA_STREAM Uri names the
        // template file in the app's documents folder.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(importer.fileName, stream.getLastPathSegment());
        File shared = new File(importer.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), stream.getLastPathSegment());
        return new String(Files.readAllBytes(shared.toPath()), "UTF-8");
    }

    /** "Seleccionar": the document chooser hands back the file. */
    void pickFile(ImportActivity importer, String name, String content) throws Exception {
        File file = new File(importer.getCacheDir(), name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
        }
        // The resolver registered for the CSV chooser intent lets the pick start; the chooser then
        // gets the file's Uri back.
        shadowOf(TestApp.app().getPackageManager()).addResolveInfoForIntent(FileUtils.getFileChooserIntent(FileUtils.getMimeTypes("csv")), resolveInfo("files"));
        importer.btnSeleccionar.performClick();
        TestApp.idle();
        Intent chooser = shadowOf(importer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(importer).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    // ---- input and rows ----

    SupportSQLiteDatabase sql() {
        // Raw SQL goes through Room's open helper, so fixtures and checks bypass the DAOs.
        return db.getOpenHelper().getWritableDatabase();
    }

    void insertProveedor(String nombres, String apellidos) {
        Proveedor proveedor = new Proveedor();
        proveedor.setNombres(nombres);
        proveedor.setApellidos(apellidos);
        proveedor.setActivo(true);
        db.proveedorDao().insert(proveedor);
    }

    static Articulo articulo(String codigo, String nombre) {
        // Every test article gets the same fixed prices and values and is set active; only the
        // code and the name differ.
        Articulo articulo = new Articulo(codigo, "", nombre, 15, 18, 10, "", "", 5, null, null);
        articulo.setActivo(true);
        return articulo;
    }

    int credit() {
        // Reads the credit from the first negocio row.
        return Integer.parseInt(rows("SELECT credito_disponible FROM negocio").get(0));
    }

    /** Code|name|barcode|"photo" when its file exists|supplier|tags of every article. */
    List<String> articuloRows() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = sql().query("SELECT id, codigo, nombre, codigoBarra, foto, proveedor FROM articulo ORDER BY id")) {
            while (cursor.moveToNext()) {
                // A photo counts only when the path points at an existing file, so a deleted crop
                // shows as an empty cell.
                String foto = cursor.getString(4) != null && new File(cursor.getString(4)).isFile() ? "photo" : "";
                // The supplier column is parsed with Proveedor.toProveedor and compared by full
                // name. Tags are read with a nested rows() call ordered by description, giving for
                // example [Bebidas, Snacks].
                rows.add(cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3) + "|" + foto + "|"
                        + Proveedor.toProveedor(cursor.getString(5)).getNombreCompleto() + "|"
                        + rows("SELECT t.descripcion FROM mtm_articulo_tag m JOIN tag t ON t.id = m.id_tag WHERE m.id_articulo = "
                        + cursor.getInt(0) + " ORDER BY t.descripcion"));
            }
        }
        return rows;
    }

    List<String> rows(String query) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = sql().query(query)) {
            while (cursor.moveToNext()) {
                List<String> cells = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // A NULL column comes back as null, and String.join writes it as the text
                    // "null".
                    cells.add(cursor.getString(i));
                }
                rows.add(String.join("|", cells));
            }
        }
        return rows;
    }

    static ResolveInfo resolveInfo(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // The package name is made up, so the package manager can resolve the intent without any
        // real app installed.
        info.activityInfo.packageName = "com.example." + name;
        info.activityInfo.name = "com.example." + name + ".Main";
        return info;
    }
}
