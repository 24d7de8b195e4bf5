/*
 * Binds the views of a SharedCar_All layout into the target's fields and sends clicks on the start
 * date, end date, date button and search button to the target's onViewClicked. The constructor
 * looks up each required view by id, casts it to the expected widget type and stores it on the
 * target. It also keeps its own reference to each clickable view so that unbind can remove the
 * listeners. unbind may run once; it clears both the target's fields and these kept views.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class SharedCar_All_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; set to null by unbind, which is how a second unbind
   * is detected.
   */
  private SharedCar_All target;

  /**
   * Kept only so unbind can detach the click listeners; the target's fields point at the same view
   * objects.
   */
  private View mStartDateView;
  private View mEndDateView;
  private View mIBDateView;
  private View mBtnSearchView;

  @UiThread
  public SharedCar_All_ViewBinding(final SharedCar_All target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method in that error.
    View startDate = Utils.findRequiredView(source, R.id.mStartDate, "field 'mStartDate' and method 'onViewClicked'");
    target.mStartDate = Utils.castView(startDate, R.id.mStartDate, "field 'mStartDate'", TextView.class);
    mStartDateView = startDate;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, then forwards the clicked view to the fragment.
    startDate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View endDate = Utils.findRequiredView(source, R.id.mEndDate, "field 'mEndDate' and method 'onViewClicked'");
    target.mEndDate = Utils.castView(endDate, R.id.mEndDate, "field 'mEndDate'", TextView.class);
    mEndDateView = endDate;
    endDate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_Date, "field 'llDate'", LinearLayout.class);
    View ibDate = Utils.findRequiredView(source, R.id.mIB_Date, "field 'mIBDate', method 'onViewClicked', and method 'onViewClicked'");
    target.mIBDate = Utils.castView(ibDate, R.id.mIB_Date, "field 'mIBDate'", ImageButton.class);
    mIBDateView = ibDate;
    // The date button runs both overloads in order: first onViewClicked(View) with the clicked
    // view, then the no-argument onViewClicked.
    ibDate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
        target.onViewClicked();
      }
    });
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.mDeviceId, "field 'mDeviceId'", EditText.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    View btnSearch = Utils.findRequiredView(source, R.id.mBtn_Search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(btnSearch, R.id.mBtn_Search, "field 'mBtnSearch'", ImageButton.class);
    mBtnSearchView = btnSearch;
    btnSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.mNotice, "field 'mNotice'", TextView.class);
    target.mSettlementList = Utils.findRequiredViewAsType(source, R.id.mSettlementList, "field 'mSettlementList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedCar_All target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartDate = null;
    target.mEndDate = null;
    target.llDate = null;
    target.mIBDate = null;
    target.mDeviceId = null;
    target.mSearch = null;
    target.mBtnSearch = null;
    target.mNotice = null;
    target.mSettlementList = null;

    // Removing the listeners drops the view's link to the anonymous listener, which still holds
    // the fragment.
    mStartDateView.setOnClickListener(null);
    mStartDateView = null;
    mEndDateView.setOnClickListener(null);
    mEndDateView = null;
    mIBDateView.setOnClickListener(null);
    mIBDateView = null;
    mBtnSearchView.setOnClickListener(null);
    mBtnSearchView = null;
  }
}
