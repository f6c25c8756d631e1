/*
 * Wires the eight service rows of a HealthServiceFragment to its onClick method and removes those
 * listeners on unbind. The constructor finds each row by id, keeps it in a field and sets a
 * debouncing listener. That listener passes the tapped view to target.onClick, where the id picks
 * the action. unbind must run only once: it clears every listener so the views stop calling into
 * the fragment, then nulls the references and target.
 */
package com.fenbetor.signfamily.fragment.healthservice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class HealthServiceFragment_ViewBinding<T extends HealthServiceFragment> implements Unbinder {
  protected T target;

  /**
   * Row views are kept only so that unbind can remove their listeners; the fragment has no fields
   * for them.
   */
  private View healthEvaluateView;

  private View epiView;

  private View healthMonitorView;

  private View recommendBuyDrugView;

  private View prepaiedGoldView;

  private View prenatalCareView;

  private View medialInsuranceView;

  private View drugSearchView;

  /**
   * target is final because each anonymous listener captures it.
   */
  public HealthServiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the row; the quoted method name appears in that error.
    view = Utils.findRequiredView(source, R.id.ll_health_evaluate, "method 'onClick'");
    healthEvaluateView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled on the
    // main thread, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_epi, "method 'onClick'");
    epiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_health_monitor, "method 'onClick'");
    healthMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_buy_drug, "method 'onClick'");
    recommendBuyDrugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prepaied_gold, "method 'onClick'");
    prepaiedGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prenatal_care, "method 'onClick'");
    prenatalCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medial_insurance, "method 'onClick'");
    medialInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drug_search, "method 'onClick'");
    drugSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its field is nulled, because the field is the only way back
    // to that view.
    healthEvaluateView.setOnClickListener(null);
    healthEvaluateView = null;
    epiView.setOnClickListener(null);
    epiView = null;
    healthMonitorView.setOnClickListener(null);
    healthMonitorView = null;
    recommendBuyDrugView.setOnClickListener(null);
    recommendBuyDrugView = null;
    prepaiedGoldView.setOnClickListener(null);
    prepaiedGoldView = null;
    prenatalCareView.setOnClickListener(null);
    prenatalCareView = null;
    medialInsuranceView.setOnClickListener(null);
    medialInsuranceView = null;
    drugSearchView.setOnClickListener(null);
    drugSearchView = null;

    this.target = null;
  }
}
