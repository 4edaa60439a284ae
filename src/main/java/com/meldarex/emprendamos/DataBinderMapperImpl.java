package com.meldarex.emprendamos;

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

import g.l.b;
import g.l.c;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends b {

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
  public List<b> a() {
    ArrayList<b> result = new ArrayList<b>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(c bindingComponent, View view, int layoutId) {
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
  public ViewDataBinding c(c bindingComponent, View[] views, int layoutId) {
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
}
