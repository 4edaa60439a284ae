package com.meldarex.emprendamos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ArticleFormBindingImpl;
import app.databinding.ClientFormBindingImpl;
import app.databinding.ClientProfileBindingImpl;
import app.databinding.DashboardBinding2;
import app.databinding.DeliveryDetailBindingImpl;
import app.databinding.NegocioEditBinding;
import app.databinding.PaymentDetailBindingImpl;
import app.databinding.ProveedorBindingImpl;
import app.databinding.VentaBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.activity_articulo_form, 1);
    layoutIds.put(R.layout.activity_cliente_detalle, 2);
    layoutIds.put(R.layout.activity_cliente_form, 3);
    layoutIds.put(R.layout.activity_entrega_detalle, 4);
    layoutIds.put(R.layout.activity_pago_form, 5);
    layoutIds.put(R.layout.activity_proveedor_form, 6);
    layoutIds.put(R.layout.activity_venta_form, 7);
    layoutIds.put(R.layout.fragment_dashboard, 8);
    layoutIds.put(R.layout.fragment_negocio, 9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_articulo_form_0".equals(tag)) {
            return new ArticleFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_articulo_form is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_cliente_detalle_0".equals(tag)) {
            return new ClientProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cliente_detalle is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_cliente_form_0".equals(tag)) {
            return new ClientFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cliente_form is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_entrega_detalle_0".equals(tag)) {
            return new DeliveryDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_entrega_detalle is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_pago_form_0".equals(tag)) {
            return new PaymentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pago_form is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_proveedor_form_0".equals(tag)) {
            return new ProveedorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_proveedor_form is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_venta_form_0".equals(tag)) {
            return new VentaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_venta_form is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new DashboardBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_negocio_0".equals(tag)) {
            return new NegocioEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_negocio is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Binding variable ids -> names, as the setters of the bindings number them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // 0 is "all properties"; 1 is not used by any binding.
      sKeys.put(0, "_all");
      sKeys.put(2, "article");
      sKeys.put(3, "client");
      sKeys.put(4, "dashboard");
      sKeys.put(5, "totalEfectivo");
      sKeys.put(6, "delivery");
      sKeys.put(7, "totalImpuesto");
      sKeys.put(8, "totalSaldo");
      sKeys.put(9, "totalAbonos");
      sKeys.put(10, "negocio");
      sKeys.put(11, "payment");
      sKeys.put(12, "location");
      sKeys.put(13, "supplier");
      sKeys.put(14, "totalCredito");
      sKeys.put(15, "totalDescuento");
      sKeys.put(16, "sale");
    }
  }

  /**
   * Root tag of each bound layout -> its layout id (the tags checked in getDataBinder).
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_articulo_form_0", R.layout.activity_articulo_form);
      sKeys.put("layout/activity_cliente_detalle_0", R.layout.activity_cliente_detalle);
      sKeys.put("layout/activity_cliente_form_0", R.layout.activity_cliente_form);
      sKeys.put("layout/activity_entrega_detalle_0", R.layout.activity_entrega_detalle);
      sKeys.put("layout/activity_pago_form_0", R.layout.activity_pago_form);
      sKeys.put("layout/activity_proveedor_form_0", R.layout.activity_proveedor_form);
      sKeys.put("layout/activity_venta_form_0", R.layout.activity_venta_form);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_negocio_0", R.layout.fragment_negocio);
    }
  }
}
