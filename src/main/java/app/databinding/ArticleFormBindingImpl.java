/*
 * Fills the article form from an Articulo and a Proveedor through data binding. setArticle and
 * setSupplier store their object, set a dirty bit under the object's lock and request a rebind.
 * executeBindings later takes and clears all bits at once and writes only the views whose inputs
 * changed. Bit 0x4, set by the constructor and by invalidateAll, stands for everything, so the
 * first pass fills every field even before any variable is set. Prices go through
 * AdUtils.formatCurrency, stock goes through Integer.toString, and the active check depends on
 * whether the article id is positive.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meldarex.emprendamos.R;
import com.meldarex.emprendamos.db.entity.Articulo;
import com.meldarex.emprendamos.db.entity.Proveedor;

import ads.util.AdUtils;

public class ArticleFormBindingImpl extends ArticleFormBinding  {

    /**
     * Layout ids of views that carry no bound expression, mapped to their slots 11–16 in the
     * bindings array; slot 0 is the root and slots 1–10 are the bound inputs and check box.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.txvTitle, 12);
        sViewsWithIds.put(R.id.imvArticulo, 13);
        sViewsWithIds.put(R.id.imvExistencia, 14);
        sViewsWithIds.put(R.id.cpgTags, 15);
        sViewsWithIds.put(R.id.btnGuardarArticulo, 16);
    }
    /**
     * Root CoordinatorLayout taken from slot 0.
     */
    public final CoordinatorLayout mboundView0;

    public ArticleFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the slot count, covering indices 0 to 16 used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ArticleFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.CheckBox) bindings[10]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the layout tags that mapBindings used to find the bound views.
        this.activeCheck.setTag(null);
        this.stockInput.setTag(null);
        this.codeInput.setTag(null);
        this.barcodeInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.nameInput.setTag(null);
        this.purchasePriceInput.setTag(null);
        this.salePriceInput.setTag(null);
        this.creditPriceInput.setTag(null);
        this.supplierInput.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // Starts with only the all bit so the first pass writes every field; the all-ones
        // initializer of mDirtyFlags has already run by now and is overwritten here.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Same as the first pass: the "all" bit rewrites every field.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns false for ids this layout does not declare, which lets the caller tell that the
     * variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 and 13 are the ids that setArticle and setSupplier pass for their variables.
        if (variableId == 2) {
            setArticle((Articulo) variable);
        } else if (variableId == 13) {
            setSupplier((Proveedor) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    /**
     * Marks bit 0x1, which together with the all bit gates every article field and the active
     * check; the supplier field is left alone.
     */
    @Override
    public void setArticle(Articulo Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    @Override
    public void setSupplier(Proveedor Supplier) {
        this.mSupplier = Supplier;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Articulo article = mArticle;
        Proveedor supplier = mSupplier;
        // 0x5 is the article bit plus the all bit.
        long articleFlags = dirtyFlags & 0x5L;
        String precioCompraText;
        int isArticleId;
        String codigoBarra;
        String descripcion;
        String nombre;
        String precioVentaText;
        String codigo;
        String precioVentaCreditoText;
        String cantidadText;

        if (articleFlags != 0) {
            double precioCompra = 0.0;
            int articleId;
            double precioVenta;
            double precioVentaCredito;
            int articleCantidad;
            if (article != null) {
                // read article.precioCompra
                precioCompra = article.getPrecioCompra();
                // read article.codigoBarra
                codigoBarra = article.getCodigoBarra();
                // read article.descripcion
                descripcion = article.getDescripcion();
                // read article.nombre
                nombre = article.getNombre();
                // read article.id
                articleId = article.getId();
                // read article.codigo
                codigo = article.getCodigo();
                // read article.precioVenta
                precioVenta = article.getPrecioVenta();
                // read article.precioVentaCredito
                precioVentaCredito = article.getPrecioVentaCredito();
                // read article.cantidad
                articleCantidad = article.getCantidad();
            } else {
                // With no article every text becomes null, the stock shows "0" and the three
                // prices show formatCurrency(0.0); the purchase price already starts at 0.0.
                precioVenta = 0.0;
                precioVentaCredito = 0.0;
                codigoBarra = null;
                descripcion = null;
                nombre = null;
                articleId = 0;
                codigo = null;
                articleCantidad = 0;
            }
            precioCompraText = AdUtils.formatCurrency(precioCompra);
            // read article.id > 0
            isArticleId = ((articleId) > (0)) ? 1 : 0;
            precioVentaText = AdUtils.formatCurrency(precioVenta);
            precioVentaCreditoText = AdUtils.formatCurrency(precioVentaCredito);
            cantidadText = java.lang.Integer.toString(articleCantidad);
            // Records in the local flags whether the id is positive (0x10) or not (0x8); only the
            // 0x10 bit lets the active state be read below.
            if (articleFlags != 0) {
                if (isArticleId != 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
            precioCompraText = null;
            isArticleId = 0;
            codigoBarra = null;
            descripcion = null;
            nombre = null;
            precioVentaText = null;
            codigo = null;
            precioVentaCreditoText = null;
            cantidadText = null;
        }
        long supplierFlags = dirtyFlags & 0x6L;
        // 0x6 is the supplier bit plus the all bit; a null supplier clears supplierInput.
        String supplierName = supplierFlags != 0 && supplier != null ? supplier.getNombreCompleto() : null;
        // isActivo is read only on a pass where the article is dirty and has a positive id;
        // otherwise this value is false and goes unused.
        boolean isArticleActivo = (dirtyFlags & 0x10L) != 0 && article != null ? article.isActivo() : false;
        long bindFlags = dirtyFlags & 0x5L;
        // an article that is not saved yet is shown as active
        boolean activeChecked = bindFlags != 0 ? isArticleId != 0 ? isArticleActivo : true : false;

        if (bindFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.activeCheck, activeChecked);
            TextViewBindingAdapter.setText(this.stockInput, cantidadText);
            TextViewBindingAdapter.setText(this.codeInput, codigo);
            TextViewBindingAdapter.setText(this.barcodeInput, codigoBarra);
            TextViewBindingAdapter.setText(this.descriptionInput, descripcion);
            TextViewBindingAdapter.setText(this.nameInput, nombre);
            TextViewBindingAdapter.setText(this.purchasePriceInput, precioCompraText);
            TextViewBindingAdapter.setText(this.salePriceInput, precioVentaText);
            TextViewBindingAdapter.setText(this.creditPriceInput, precioVentaCreditoText);
        }
        // The supplier text is written on its own mask, so setting only the supplier does not
        // rewrite the article fields.
        if (supplierFlags != 0) {
            TextViewBindingAdapter.setText(this.supplierInput, supplierName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): supplier
        flag 2 (0x4L): all
        flag 3 (0x8L): article.id <= 0
        flag 4 (0x10L): article.id > 0
    flag mapping end*/
}
