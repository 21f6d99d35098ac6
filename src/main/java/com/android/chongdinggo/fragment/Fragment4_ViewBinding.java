/*
 * Binds the views of a Fragment4 layout to the fragment's fields, wires up click handling, and
 * undoes both on unbind. The constructor looks up each view by resource id in source through the
 * Finder and stores the typed views on the target. Every clickable view gets a debouncing listener
 * that passes the tapped View to target.onClick, so one method handles all of these taps.
 * Clickable views are also kept in private fields so unbind can remove their listeners. unbind is
 * meant to run once after construction; a second call throws.
 */
package com.android.chongdinggo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

/**
 * Holds the bound target until unbind; the type parameter lets a subclass of Fragment4 be bound
 * through the same code.
 */
public class Fragment4_ViewBinding<T extends Fragment4> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these View fields holds one view that received a click listener in the constructor,
   * including views the target never gets a field for, so unbind can detach every listener it
   * attached.
   */
  private View userAvatarView;

  private View mineExitView;

  private View setSettingView;

  private View mineSignInView;

  private View mineAllView;

  private View llCoinView;

  private View rechargeView;

  private View mineShoppingAddressView;

  private View mineMerVoucherView;

  private View mineDirectbuyOrderView;

  private View mineInvitationView;

  private View clickResetnetworkRefreshView;

  private View mineNewerGuideView;

  private View mineAuctioningNowView;

  private View mineGroupView;

  private View userLlView;

  private View mineAboutView;

  private View mineRankView;

  private View mineFansView;

  private View mineQuestionView;

  private View mineVerifyView;

  private View mineAuctioningMineView;

  private View mineWaitingAuctonView;

  private View mineObligationView;

  /**
   * Binding order follows the constructor body. The first missing view, or one of the wrong type,
   * makes the Finder throw, and binding stops partway, with earlier fields already set on the
   * target.
   */
  public Fragment4_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; the quoted description only feeds the error
    // message when the id is absent or the view is not a TextView.
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // This view is needed both as a field and as a click source, so it is found once untyped, then
    // cast separately, and the same instance is reused for the listener.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    // The untyped reference is kept apart from target.userAvatar so unbind can clear the listener
    // even though the target's field is nulled first.
    userAvatarView = view;
    // ButterKnife's debouncing listener drops a burst of repeated taps and calls doClick only for
    // the first one; doClick just forwards the view, so target.onClick must tell sources apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same field-plus-click pattern as the avatar, but the target field is typed as a Button.
    view = finder.findRequiredView(source, R.id.mine_exit, "field 'mineExit' and method 'onClick'");
    target.mineExit = finder.castView(view, R.id.mine_exit, "field 'mineExit'", Button.class);
    mineExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are display-only: they are assigned to the target and get no listener, so unbind
    // only nulls them.
    target.money_auction = finder.findRequiredViewAsType(source, R.id.money_auction, "field 'money_auction'", TextView.class);
    target.money_sending = finder.findRequiredViewAsType(source, R.id.money_sending, "field 'money_sending'", TextView.class);
    target.myscore = finder.findRequiredViewAsType(source, R.id.myscore, "field 'myscore'", TextView.class);
    target.numAll = finder.findRequiredViewAsType(source, R.id.num_all, "field 'numAll'", TextView.class);
    target.num_Auctioning_now = finder.findRequiredViewAsType(source, R.id.num_auctioning_now, "field 'num_Auctioning_now'", TextView.class);
    target.num_Auctioning_mine = finder.findRequiredViewAsType(source, R.id.num_auctioning_mine, "field 'num_Auctioning_mine'", TextView.class);
    target.numWaiting_aucton = finder.findRequiredViewAsType(source, R.id.num_waiting_aucton, "field 'numWaiting_aucton'", TextView.class);
    target.numMine_obligation = finder.findRequiredViewAsType(source, R.id.num_mine_obligation, "field 'numMine_obligation'", TextView.class);
    target.num_msg = finder.findRequiredViewAsType(source, R.id.num_msg, "field 'num_msg'", TextView.class);
    // progress, clickResetnetwork and noData are the loading, retry and empty-state containers;
    // they are distinct from the click_resetnetwork_refresh view bound further down.
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    // Third and last view that is both a target field and a click source; it is cast to ImageView.
    view = finder.findRequiredView(source, R.id.set_setting, "field 'set_setting' and method 'onClick'");
    target.set_setting = finder.castView(view, R.id.set_setting, "field 'set_setting'", ImageView.class);
    setSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound only for clicks: the target gets no field for them, and
    // this class keeps the only reference, used later by unbind.
    view = finder.findRequiredView(source, R.id.mine_sign_in, "method 'onClick'");
    mineSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_all, "method 'onClick'");
    mineAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coin, "method 'onClick'");
    llCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_shopping_address, "method 'onClick'");
    mineShoppingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_mer_voucher, "method 'onClick'");
    mineMerVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_directbuy_order, "method 'onClick'");
    mineDirectbuyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_invitation, "method 'onClick'");
    mineInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh control inside the retry area uses its own id, so a tap here reaches onClick
    // with this view, not with the clickResetnetwork container bound above.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_newer_guide, "method 'onClick'");
    mineNewerGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_auctioning_now, "method 'onClick'");
    mineAuctioningNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_group, "method 'onClick'");
    mineGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The user_ll container also forwards to onClick, so a tap on it and a tap on the avatar
    // inside it arrive as different views.
    view = finder.findRequiredView(source, R.id.user_ll, "method 'onClick'");
    userLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_about, "method 'onClick'");
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_rank, "method 'onClick'");
    mineRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_fans, "method 'onClick'");
    mineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_question, "method 'onClick'");
    mineQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_verify, "method 'onClick'");
    mineVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_auctioning_mine, "method 'onClick'");
    mineAuctioningMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_waiting_aucton, "method 'onClick'");
    mineWaitingAuctonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click binding; any view added to this list also needs its own field and a matching pair
    // of lines in unbind.
    view = finder.findRequiredView(source, R.id.mine_obligation, "method 'onClick'");
    mineObligationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and detaches every listener this binding added, so the
   * views no longer hold the target through the anonymous listeners.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the null check and the clearing below all act on the same
    // reference.
    T target = this.target;
    // Guards against a second unbind, because the view fields below would already be null and the
    // listener calls would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set on the target, covering both display-only views and
    // those that also take clicks.
    target.userName = null;
    target.userAvatar = null;
    target.mineExit = null;
    target.money_auction = null;
    target.money_sending = null;
    target.myscore = null;
    target.numAll = null;
    target.num_Auctioning_now = null;
    target.num_Auctioning_mine = null;
    target.numWaiting_aucton = null;
    target.numMine_obligation = null;
    target.num_msg = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.noDataTv = null;
    target.noData = null;
    target.set_setting = null;

    // Each listener is removed before the reference is dropped; the order matters because the held
    // View is the only handle left for these method-only bindings.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    mineExitView.setOnClickListener(null);
    mineExitView = null;
    setSettingView.setOnClickListener(null);
    setSettingView = null;
    mineSignInView.setOnClickListener(null);
    mineSignInView = null;
    mineAllView.setOnClickListener(null);
    mineAllView = null;
    llCoinView.setOnClickListener(null);
    llCoinView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    mineShoppingAddressView.setOnClickListener(null);
    mineShoppingAddressView = null;
    mineMerVoucherView.setOnClickListener(null);
    mineMerVoucherView = null;
    mineDirectbuyOrderView.setOnClickListener(null);
    mineDirectbuyOrderView = null;
    mineInvitationView.setOnClickListener(null);
    mineInvitationView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    mineNewerGuideView.setOnClickListener(null);
    mineNewerGuideView = null;
    mineAuctioningNowView.setOnClickListener(null);
    mineAuctioningNowView = null;
    mineGroupView.setOnClickListener(null);
    mineGroupView = null;
    userLlView.setOnClickListener(null);
    userLlView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
    mineRankView.setOnClickListener(null);
    mineRankView = null;
    mineFansView.setOnClickListener(null);
    mineFansView = null;
    mineQuestionView.setOnClickListener(null);
    mineQuestionView = null;
    mineVerifyView.setOnClickListener(null);
    mineVerifyView = null;
    mineAuctioningMineView.setOnClickListener(null);
    mineAuctioningMineView = null;
    mineWaitingAuctonView.setOnClickListener(null);
    mineWaitingAuctonView = null;
    mineObligationView.setOnClickListener(null);
    mineObligationView = null;

    // Cleared last, so a failure above leaves target set and a later unbind would run again
    // instead of reporting already cleared.
    this.target = null;
  }
}
