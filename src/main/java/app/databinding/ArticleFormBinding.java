/*
 * Abstract data-binding base for the article form: it keeps typed references to the form's check
 * box, tag chip group, text inputs, article image and photo button, and it holds the Articulo and
 * Proveedor currently bound. ArticleFormBindingImpl supplies the setters and the binding pass that
 * copies those two objects into the inputs.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Proveedor;
import com.google.android.material.chip.ChipGroup;

public abstract class ArticleFormBinding extends ViewDataBinding {

    public final CheckBox activeCheck;

    public final ChipGroup tagGroup;

    public final EditText stockInput;

    public final EditText codeInput;

    public final EditText barcodeInput;

    public final EditText descriptionInput;

    public final EditText nameInput;

    public final EditText purchasePriceInput;

    public final EditText salePriceInput;

    public final EditText creditPriceInput;

    public final EditText supplierInput;

    public final ImageView articleImage;

    public final ImageButton photoButton;

    /**
     * Article last passed to setArticle, which the subclass reads again on every binding pass. It
     * may be null, and then the text fields are cleared and the prices show a formatted zero.
     */
    public Articulo mArticle;

    /**
     * Supplier last passed to setSupplier; only its getNombreCompleto value is shown, in
     * supplierInput.
     */
    public Proveedor mSupplier;

    /**
     * Receives every view the layout names but keeps only the form inputs, the image and the photo
     * button; the save button, toolbar and title parameters are not stored.
     */
    public ArticleFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnGuardarArticulo, CheckBox chkActivo, ChipGroup cpgTags, EditText edtExistencia, EditText edtCodigo, EditText edtCodigoBarra, EditText edtDescripcion, EditText edtNombre, EditText edtPrecioCompra, EditText edtPrecioVenta, EditText edtPrecioVentaCredito, EditText edtProveedor, ImageView imvArticulo, ImageButton imvExistencia, Toolbar toolbar, TextView txvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeCheck = chkActivo;
        this.tagGroup = cpgTags;
        this.stockInput = edtExistencia;
        this.codeInput = edtCodigo;
        this.barcodeInput = edtCodigoBarra;
        this.descriptionInput = edtDescripcion;
        this.nameInput = edtNombre;
        this.purchasePriceInput = edtPrecioCompra;
        this.salePriceInput = edtPrecioVenta;
        this.creditPriceInput = edtPrecioVentaCredito;
        this.supplierInput = edtProveedor;
        this.articleImage = imvArticulo;
        this.photoButton = imvExistencia;
    }

    public abstract void setArticle(Articulo article);

    public abstract void setSupplier(Proveedor supplier);
}
