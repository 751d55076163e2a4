/*
 * Maps between layout resource ids, the tags written on layout roots and the binding classes used
 * with the Android data binding library, so an inflated view can be turned into its typed binding.
 * getLayoutId turns a root tag into a layout id, and getDataBinder turns that id plus the view
 * into the matching binding through its static bind method. convertBrIdToString turns a BR field
 * id back into its name. Unknown tags and ids produce 0 or null rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.telsarex.databinding.InviteBinding;
import com.telsarex.databinding.LoginBinding;
import com.telsarex.databinding.MainBinding;
import com.telsarex.databinding.RedeemBinding;
import com.telsarex.databinding.SignupBinding;
import com.telsarex.databinding.SuccessDialogBinding;
import com.telsarex.databinding.TransactionAdapterBinding;
import com.telsarex.databinding.TransactionBinding;
import com.telsarex.databinding.WalletBinding;
import com.telsarex.databinding.WithdrawAdapterBinding;
import com.telsarex.databinding.WithdrawBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 17;
  public DataBinderMapper() {
  }
  /**
   * Each case hands the view to the binding class for that layout and passes bindingComponent
   * through unchanged. Eleven layouts are covered; any other id, including 0 from an unmatched
   * tag, reaches the final return and yields null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case com.telsarex.R.layout.activity_invite: {
        return InviteBinding.bind(view, bindingComponent);
      }
      case com.telsarex.R.layout.activity_login: {
        return LoginBinding.bind(view, bindingComponent);
      }
      case com.telsarex.R.layout.activity_main: {
        return MainBinding.bind(view, bindingComponent);
      }
      case com.telsarex.R.layout.activity_redeem: {
        return RedeemBinding.bind(view, bindingComponent);
      }
      case com.telsarex.R.layout.activity_signup: {
        return SignupBinding.bind(view, bindingComponent);
      }
      case com.telsarex.R.layout.activity_transaction_history: {
        return TransactionBinding.bind(view, bindingComponent);
      }
      case com.telsarex.R.layout.activity_wallet: {
        return WalletBinding.bind(view, bindingComponent);
      }
      case com.telsarex.R.layout.activity_withdraw_history: {
        return WithdrawBinding.bind(view, bindingComponent);
      }
      // Binding class names do not follow the layout names here: adapter_earning binds through
      // TransactionAdapterBinding and payment_dialog through SuccessDialogBinding, so a rename has
      // to change both sides together.
      case com.telsarex.R.layout.adapter_earning: {
        return TransactionAdapterBinding.bind(view, bindingComponent);
      }
      case com.telsarex.R.layout.adapter_withdraw: {
        return WithdrawAdapterBinding.bind(view, bindingComponent);
      }
      case com.telsarex.R.layout.payment_dialog: {
        return SuccessDialogBinding.bind(view, bindingComponent);
      }
    }
    return null;
  }
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  /**
   * Returns 0 for a null or unrecognised tag, and getDataBinder then finds no case for that 0.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on the hash narrows the search to one case. The equals check inside each case is
    // still needed because a different tag can share the same hash; such a collision breaks out
    // and returns 0.
    final int code = tag.hashCode();
    switch(code) {
      case -2049723877: {
        // Tags take the form layout/<name>_0, so a tag such as layout/activity_login_1 fails every
        // equals check and returns 0.
        if(tag.equals("layout/activity_withdraw_history_0")) {
          return com.telsarex.R.layout.activity_withdraw_history;
        }
        break;
      }
      case -1567238696: {
        if(tag.equals("layout/activity_redeem_0")) {
          return com.telsarex.R.layout.activity_redeem;
        }
        break;
      }
      case -1529308624: {
        if(tag.equals("layout/adapter_withdraw_0")) {
          return com.telsarex.R.layout.adapter_withdraw;
        }
        break;
      }
      case -555205255: {
        if(tag.equals("layout/activity_transaction_history_0")) {
          return com.telsarex.R.layout.activity_transaction_history;
        }
        break;
      }
      case -474702252: {
        if(tag.equals("layout/activity_signup_0")) {
          return com.telsarex.R.layout.activity_signup;
        }
        break;
      }
      case -462664459: {
        if(tag.equals("layout/activity_wallet_0")) {
          return com.telsarex.R.layout.activity_wallet;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.telsarex.R.layout.activity_login;
        }
        break;
      }
      case -155606011: {
        if(tag.equals("layout/activity_invite_0")) {
          return com.telsarex.R.layout.activity_invite;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.telsarex.R.layout.activity_main;
        }
        break;
      }
      case 1088617815: {
        if(tag.equals("layout/payment_dialog_0")) {
          return com.telsarex.R.layout.payment_dialog;
        }
        break;
      }
      case 1703429542: {
        if(tag.equals("layout/adapter_earning_0")) {
          return com.telsarex.R.layout.adapter_earning;
        }
        break;
      }
    }
    return 0;
  }
  /**
   * The bounds check keeps the lookup from throwing. With three keys, id 2 returns withdraw, while
   * 3 or -1 return null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  private static class InnerBrLookup {
    /**
     * The array order must match the BR constants because the id is used directly as the index:
     * _all is 0, transaction is 1 and withdraw is 2.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"transaction"
      ,"withdraw"};
  }
}
