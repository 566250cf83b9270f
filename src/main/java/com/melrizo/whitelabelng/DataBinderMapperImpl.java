/*
 * Resolves Android data binding layouts for this app: given a layout resource ID and the root view
 * inflated from it, it picks the matching binding class and constructs it, and it converts between
 * root tag strings, layout IDs and binding property IDs. Each layout resource ID is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into an internal number from 1 to 63, which drives
 * the switch in getDataBinder; the root view's tag is then checked against the expected tag string
 * before the binding is built. getLayoutId goes the other way, from a tag string to a layout
 * resource ID through InnerLayoutIdLookup, and convertBrIdToString turns a numeric property ID
 * into its name through InnerBrLookup. All tables are filled in static initializers and only read
 * afterwards, and the class has no instance fields, so the overrides share no mutable state.
 * collectDependencies supplies one further mapper from the androidx data binding library.
 */
package com.melrizo.whitelabelng;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrizo.whitelabelng.databinding.ActivityAddCreditBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivityAddPaymentMethodBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivityCallBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivityChangeCallTypeBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivityContactDetailsBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivityMarketingOptInBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivityMatBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivityMgmBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivityMgmIntroBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivityNavBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivityNoInternetBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivityPaymentOptionsBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivitySetUpBindingImpl;
import com.melrizo.whitelabelng.databinding.ActivityVerifyBindingImpl;
import com.melrizo.whitelabelng.databinding.DeleteaccDialogBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogAddPaymentMethodResultBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogBackBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogChangeCallTypeBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogContactPhoneNoSelectorBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogContactPhoneNoSelectorRowBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogFreeCreditSuccessBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogGoToSettingsBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogInsuffBalanceBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogInvalidNumberBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogMatResultBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogPaymentOptionsMenuBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogPaymentResultBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogPermissionRationaleBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogRateAppBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogRateAppNotHappyBindingImpl;
import com.melrizo.whitelabelng.databinding.DialogTwoOptionsBindingImpl;
import com.melrizo.whitelabelng.databinding.EditProfileDialogBindingImpl;
import com.melrizo.whitelabelng.databinding.FragmentContactsBindingImpl;
import com.melrizo.whitelabelng.databinding.FragmentContactsListBindingImpl;
import com.melrizo.whitelabelng.databinding.FragmentHomeBindingImpl;
import com.melrizo.whitelabelng.databinding.FragmentKeypadBindingImpl;
import com.melrizo.whitelabelng.databinding.FragmentMatProductSummaryBindingImpl;
import com.melrizo.whitelabelng.databinding.FragmentMatSelectDestinationBindingImpl;
import com.melrizo.whitelabelng.databinding.FragmentMatSelectProductBindingImpl;
import com.melrizo.whitelabelng.databinding.FragmentMatSelectProviderBindingImpl;
import com.melrizo.whitelabelng.databinding.FragmentProfileBindingImpl;
import com.melrizo.whitelabelng.databinding.FragmentRecentsBindingImpl;
import com.melrizo.whitelabelng.databinding.HelpSupportDialogBindingImpl;
import com.melrizo.whitelabelng.databinding.ItemAmountBindingImpl;
import com.melrizo.whitelabelng.databinding.ItemContactRecentCallBindingImpl;
import com.melrizo.whitelabelng.databinding.ItemPaymentMethodBindingImpl;
import com.melrizo.whitelabelng.databinding.ItemPhoneNumberBindingImpl;
import com.melrizo.whitelabelng.databinding.ItemSpinnerBindingImpl;
import com.melrizo.whitelabelng.databinding.LayoutPulsateFeedItemBindingImpl;
import com.melrizo.whitelabelng.databinding.MatHelpDialogBindingImpl;
import com.melrizo.whitelabelng.databinding.RcvItemCountryBindingImpl;
import com.melrizo.whitelabelng.databinding.SettingsDialogBindingImpl;
import com.melrizo.whitelabelng.databinding.ViewHolderContactBindingImpl;
import com.melrizo.whitelabelng.databinding.ViewHolderMatContactBindingImpl;
import com.melrizo.whitelabelng.databinding.ViewHolderMatContactNumberBindingImpl;
import com.melrizo.whitelabelng.databinding.ViewHolderMatCountryBindingImpl;
import com.melrizo.whitelabelng.databinding.ViewHolderMatProductBindingImpl;
import com.melrizo.whitelabelng.databinding.ViewHolderMatProductCategoryBindingImpl;
import com.melrizo.whitelabelng.databinding.ViewHolderMatProviderBindingImpl;
import com.melrizo.whitelabelng.databinding.ViewHolderTopContactBindingImpl;
import com.melrizo.whitelabelng.databinding.ViewholderRecentSimpleBindingImpl;
import com.melrizo.whitelabelng.databinding.ViewholderRecentcallBindingImpl;
import com.melrizo.whitelabelng.databinding.ViewholderRecentmatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding runtime calls these overrides when it inflates or binds a layout. Every layout
 * handled here appears in four places that must be changed together: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder with its tag literal and
 * binding class, and a tag entry in InnerLayoutIdLookup. Leaving one out makes that layout either
 * unknown to this mapper or rejected with an exception at bind time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats only values above 0 as hits; a layout numbered 0 would look exactly like
   * an unknown one. Duplicate values would not compile, since each constant is also a case label.
   * The numbers follow the alphabetical order of the layout names, so inserting a layout in that
   * order means renumbering every later constant; the values only need to be distinct and
   * positive.
   */
  private static final int LAYOUT_ACTIVITYADDCREDIT = 1;

  private static final int LAYOUT_ACTIVITYADDPAYMENTMETHOD = 2;

  private static final int LAYOUT_ACTIVITYCALL = 3;

  private static final int LAYOUT_ACTIVITYCHANGECALLTYPE = 4;

  private static final int LAYOUT_ACTIVITYCONTACTDETAILS = 5;

  private static final int LAYOUT_ACTIVITYMARKETINGOPTIN = 6;

  private static final int LAYOUT_ACTIVITYMAT = 7;

  private static final int LAYOUT_ACTIVITYMGM = 8;

  private static final int LAYOUT_ACTIVITYMGMINTRO = 9;

  private static final int LAYOUT_ACTIVITYNAV = 10;

  private static final int LAYOUT_ACTIVITYNOINTERNET = 11;

  private static final int LAYOUT_ACTIVITYPAYMENTOPTIONS = 12;

  private static final int LAYOUT_ACTIVITYSETUP = 13;

  private static final int LAYOUT_ACTIVITYVERIFY = 14;

  /**
   * The dialog layouts take 15 to 32: deleteacc_dialog at 15 and edit_profile_dialog at 32 bracket
   * the dialog_ names at 16 to 31 because of how the names sort.
   */
  private static final int LAYOUT_DELETEACCDIALOG = 15;

  private static final int LAYOUT_DIALOGADDPAYMENTMETHODRESULT = 16;

  private static final int LAYOUT_DIALOGBACK = 17;

  private static final int LAYOUT_DIALOGCHANGECALLTYPE = 18;

  private static final int LAYOUT_DIALOGCONTACTPHONENOSELECTOR = 19;

  private static final int LAYOUT_DIALOGCONTACTPHONENOSELECTORROW = 20;

  private static final int LAYOUT_DIALOGFREECREDITSUCCESS = 21;

  private static final int LAYOUT_DIALOGGOTOSETTINGS = 22;

  private static final int LAYOUT_DIALOGINSUFFBALANCE = 23;

  private static final int LAYOUT_DIALOGINVALIDNUMBER = 24;

  private static final int LAYOUT_DIALOGMATRESULT = 25;

  private static final int LAYOUT_DIALOGPAYMENTOPTIONSMENU = 26;

  private static final int LAYOUT_DIALOGPAYMENTRESULT = 27;

  private static final int LAYOUT_DIALOGPERMISSIONRATIONALE = 28;

  private static final int LAYOUT_DIALOGRATEAPP = 29;

  private static final int LAYOUT_DIALOGRATEAPPNOTHAPPY = 30;

  private static final int LAYOUT_DIALOGTWOOPTIONS = 31;

  private static final int LAYOUT_EDITPROFILEDIALOG = 32;

  /**
   * Fragment layouts take 33 to 42; the four fragment_mat_ entries sit together at 37 to 40
   * because of the name ordering.
   */
  private static final int LAYOUT_FRAGMENTCONTACTS = 33;

  private static final int LAYOUT_FRAGMENTCONTACTSLIST = 34;

  private static final int LAYOUT_FRAGMENTHOME = 35;

  private static final int LAYOUT_FRAGMENTKEYPAD = 36;

  private static final int LAYOUT_FRAGMENTMATPRODUCTSUMMARY = 37;

  private static final int LAYOUT_FRAGMENTMATSELECTDESTINATION = 38;

  private static final int LAYOUT_FRAGMENTMATSELECTPRODUCT = 39;

  private static final int LAYOUT_FRAGMENTMATSELECTPROVIDER = 40;

  private static final int LAYOUT_FRAGMENTPROFILE = 41;

  private static final int LAYOUT_FRAGMENTRECENTS = 42;

  /**
   * help_support_dialog gets 43, between the fragments and the items, because its name sorts there
   * and not among the dialog_ layouts.
   */
  private static final int LAYOUT_HELPSUPPORTDIALOG = 43;

  private static final int LAYOUT_ITEMAMOUNT = 44;

  private static final int LAYOUT_ITEMCONTACTRECENTCALL = 45;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 46;

  private static final int LAYOUT_ITEMPHONENUMBER = 47;

  private static final int LAYOUT_ITEMSPINNER = 48;

  private static final int LAYOUT_LAYOUTPULSATEFEEDITEM = 49;

  private static final int LAYOUT_MATHELPDIALOG = 50;

  private static final int LAYOUT_RCVITEMCOUNTRY = 51;

  private static final int LAYOUT_SETTINGSDIALOG = 52;

  /**
   * Layouts named view_holder_ take 53 to 60; the viewholder_ ones, without the middle underscore,
   * follow at 61 to 63 because an underscore sorts before a letter.
   */
  private static final int LAYOUT_VIEWHOLDERCONTACT = 53;

  private static final int LAYOUT_VIEWHOLDERMATCONTACT = 54;

  private static final int LAYOUT_VIEWHOLDERMATCONTACTNUMBER = 55;

  private static final int LAYOUT_VIEWHOLDERMATCOUNTRY = 56;

  private static final int LAYOUT_VIEWHOLDERMATPRODUCT = 57;

  private static final int LAYOUT_VIEWHOLDERMATPRODUCTCATEGORY = 58;

  private static final int LAYOUT_VIEWHOLDERMATPROVIDER = 59;

  private static final int LAYOUT_VIEWHOLDERTOPCONTACT = 60;

  private static final int LAYOUT_VIEWHOLDERRECENTSIMPLE = 61;

  private static final int LAYOUT_VIEWHOLDERRECENTCALL = 62;

  /**
   * 63 is the highest number and also the count of layouts, matching the capacities of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWHOLDERRECENTMAT = 63;

  /**
   * Maps layout resource IDs from R.layout to the internal numbers above. The initial capacity of
   * 63 equals the number of entries, so it holds them all without growing. A lookup of any other
   * ID returns 0, which getDataBinder reads as a layout this mapper does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Filled once, when the class is initialized, before any getDataBinder call can read it. Each
    // R.layout key must map to the constant whose case builds that layout's binding; pairing a
    // layout with the wrong number would send its view into another layout's case, where the tag
    // comparison fails and IllegalArgumentException is thrown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_credit, LAYOUT_ACTIVITYADDCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_payment_method, LAYOUT_ACTIVITYADDPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_call_type, LAYOUT_ACTIVITYCHANGECALLTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_details, LAYOUT_ACTIVITYCONTACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_opt_in, LAYOUT_ACTIVITYMARKETINGOPTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mat, LAYOUT_ACTIVITYMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mgm, LAYOUT_ACTIVITYMGM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mgm_intro, LAYOUT_ACTIVITYMGMINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nav, LAYOUT_ACTIVITYNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_internet, LAYOUT_ACTIVITYNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_options, LAYOUT_ACTIVITYPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_up, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify, LAYOUT_ACTIVITYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deleteacc_dialog, LAYOUT_DELETEACCDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_payment_method_result, LAYOUT_DIALOGADDPAYMENTMETHODRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_back, LAYOUT_DIALOGBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_call_type, LAYOUT_DIALOGCHANGECALLTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact_phone_no_selector, LAYOUT_DIALOGCONTACTPHONENOSELECTOR);
    // dialog_contact_phone_no_selector and its _row layout are separate R.layout fields with
    // separate keys here, so each reaches its own case and binding class even though one name is a
    // prefix of the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact_phone_no_selector_row, LAYOUT_DIALOGCONTACTPHONENOSELECTORROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_credit_success, LAYOUT_DIALOGFREECREDITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_go_to_settings, LAYOUT_DIALOGGOTOSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_insuff_balance, LAYOUT_DIALOGINSUFFBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invalid_number, LAYOUT_DIALOGINVALIDNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mat_result, LAYOUT_DIALOGMATRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_options_menu, LAYOUT_DIALOGPAYMENTOPTIONSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_result, LAYOUT_DIALOGPAYMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_rationale, LAYOUT_DIALOGPERMISSIONRATIONALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app, LAYOUT_DIALOGRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_app_not_happy, LAYOUT_DIALOGRATEAPPNOTHAPPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_options, LAYOUT_DIALOGTWOOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_dialog, LAYOUT_EDITPROFILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts_list, LAYOUT_FRAGMENTCONTACTSLIST);
    // Example: R.layout.fragment_home is stored with value 35, so getDataBinder for a view
    // inflated from that layout lands in case LAYOUT_FRAGMENTHOME and accepts only the tag
    // layout/fragment_home_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad, LAYOUT_FRAGMENTKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mat_product_summary, LAYOUT_FRAGMENTMATPRODUCTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mat_select_destination, LAYOUT_FRAGMENTMATSELECTDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mat_select_product, LAYOUT_FRAGMENTMATSELECTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mat_select_provider, LAYOUT_FRAGMENTMATSELECTPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recents, LAYOUT_FRAGMENTRECENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_support_dialog, LAYOUT_HELPSUPPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amount, LAYOUT_ITEMAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_recent_call, LAYOUT_ITEMCONTACTRECENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_number, LAYOUT_ITEMPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner, LAYOUT_ITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pulsate_feed_item, LAYOUT_LAYOUTPULSATEFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mat_help_dialog, LAYOUT_MATHELPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_item_country, LAYOUT_RCVITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_dialog, LAYOUT_SETTINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_contact, LAYOUT_VIEWHOLDERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_mat_contact, LAYOUT_VIEWHOLDERMATCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_mat_contact_number, LAYOUT_VIEWHOLDERMATCONTACTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_mat_country, LAYOUT_VIEWHOLDERMATCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_mat_product, LAYOUT_VIEWHOLDERMATPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_mat_product_category, LAYOUT_VIEWHOLDERMATPRODUCTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_mat_provider, LAYOUT_VIEWHOLDERMATPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_top_contact, LAYOUT_VIEWHOLDERTOPCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_recent_simple, LAYOUT_VIEWHOLDERRECENTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_recentcall, LAYOUT_VIEWHOLDERRECENTCALL);
    // Last of the 63 puts; each R.layout field appears in exactly one put and each constant from 1
    // to 63 is used exactly once as a value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_recentmat, LAYOUT_VIEWHOLDERRECENTMAT);
  }

  /**
   * Builds the binding for a single root view. The layout ID is translated to an internal number;
   * when that number is 0 the layout is not one of the 63 listed here and null is returned,
   * telling the caller this mapper does not handle it. For a known layout the root view's tag must
   * be present and equal to the expected tag string, otherwise an exception is thrown instead of a
   * binding being built on an unexpected view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 from SparseIntArray.get, so unknown layout IDs fall out at the next
    // test without reading the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // getTag returns whatever object was stored on the view; only a String with exactly the
      // expected text passes the comparison in the chosen case.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws RuntimeException before the switch; the same
      // untagged view passed with a layout ID unknown here never reaches this check and just gets
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares a fixed string literal with the tag through String.equals, so a tag
      // that is not a String, or a String with different text, fails the match. There is no
      // default branch, and none is reached in practice, because every value stored in
      // INTERNAL_LAYOUT_ID_LOOKUP, 1 through 63, has a case below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCREDIT: {
          // Example: a view inflated from activity_add_credit whose tag is
          // layout/activity_add_credit_0 gets a new ActivityAddCreditBindingImpl wrapping the
          // given component and view, while a tag such as layout/activity_call_0 on that same
          // layout ID throws, naming the received tag in the message.
          if ("layout/activity_add_credit_0".equals(tag)) {
            // A new binding object is created on each call; nothing in this class keeps or reuses
            // it.
            return new ActivityAddCreditBindingImpl(component, view);
          }
          // The message carries the received tag, and getLayoutId can map that tag back to the
          // layout whose root view was actually passed in, which helps locate a mismatched
          // inflate.
          throw new IllegalArgumentException("The tag for activity_add_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPAYMENTMETHOD: {
          if ("layout/activity_add_payment_method_0".equals(tag)) {
            return new ActivityAddPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALL: {
          if ("layout/activity_call_0".equals(tag)) {
            return new ActivityCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECALLTYPE: {
          if ("layout/activity_change_call_type_0".equals(tag)) {
            return new ActivityChangeCallTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_call_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTDETAILS: {
          if ("layout/activity_contact_details_0".equals(tag)) {
            return new ActivityContactDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGOPTIN: {
          if ("layout/activity_marketing_opt_in_0".equals(tag)) {
            return new ActivityMarketingOptInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_opt_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAT: {
          if ("layout/activity_mat_0".equals(tag)) {
            return new ActivityMatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMGM: {
          if ("layout/activity_mgm_0".equals(tag)) {
            return new ActivityMgmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mgm is invalid. Received: " + tag);
        }
        // activity_mgm_intro has its own number and tag apart from activity_mgm; equals compares
        // whole strings, so the shorter tag layout/activity_mgm_0 never satisfies this case or the
        // reverse.
        case  LAYOUT_ACTIVITYMGMINTRO: {
          if ("layout/activity_mgm_intro_0".equals(tag)) {
            return new ActivityMgmIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mgm_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAV: {
          if ("layout/activity_nav_0".equals(tag)) {
            return new ActivityNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOINTERNET: {
          if ("layout/activity_no_internet_0".equals(tag)) {
            return new ActivityNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTOPTIONS: {
          if ("layout/activity_payment_options_0".equals(tag)) {
            return new ActivityPaymentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_set_up_0".equals(tag)) {
            return new ActivitySetUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFY: {
          if ("layout/activity_verify_0".equals(tag)) {
            return new ActivityVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify is invalid. Received: " + tag);
        }
        // The binding class DeleteaccDialogBindingImpl keeps the layout name's spelling, as every
        // class in this switch follows its layout name.
        case  LAYOUT_DELETEACCDIALOG: {
          if ("layout/deleteacc_dialog_0".equals(tag)) {
            return new DeleteaccDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deleteacc_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDPAYMENTMETHODRESULT: {
          if ("layout/dialog_add_payment_method_result_0".equals(tag)) {
            return new DialogAddPaymentMethodResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_payment_method_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACK: {
          if ("layout/dialog_back_0".equals(tag)) {
            return new DialogBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_back is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGECALLTYPE: {
          if ("layout/dialog_change_call_type_0".equals(tag)) {
            return new DialogChangeCallTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_call_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTACTPHONENOSELECTOR: {
          if ("layout/dialog_contact_phone_no_selector_0".equals(tag)) {
            return new DialogContactPhoneNoSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contact_phone_no_selector is invalid. Received: " + tag);
        }
        // The row layout has its own case, distinct from dialog_contact_phone_no_selector above;
        // the selector's tag layout/dialog_contact_phone_no_selector_0 differs from this literal
        // and so throws here.
        case  LAYOUT_DIALOGCONTACTPHONENOSELECTORROW: {
          if ("layout/dialog_contact_phone_no_selector_row_0".equals(tag)) {
            return new DialogContactPhoneNoSelectorRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contact_phone_no_selector_row is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFREECREDITSUCCESS: {
          if ("layout/dialog_free_credit_success_0".equals(tag)) {
            return new DialogFreeCreditSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_free_credit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOTOSETTINGS: {
          if ("layout/dialog_go_to_settings_0".equals(tag)) {
            return new DialogGoToSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_go_to_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINSUFFBALANCE: {
          if ("layout/dialog_insuff_balance_0".equals(tag)) {
            return new DialogInsuffBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_insuff_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVALIDNUMBER: {
          if ("layout/dialog_invalid_number_0".equals(tag)) {
            return new DialogInvalidNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invalid_number is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMATRESULT: {
          if ("layout/dialog_mat_result_0".equals(tag)) {
            return new DialogMatResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mat_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYMENTOPTIONSMENU: {
          if ("layout/dialog_payment_options_menu_0".equals(tag)) {
            return new DialogPaymentOptionsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_options_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYMENTRESULT: {
          if ("layout/dialog_payment_result_0".equals(tag)) {
            return new DialogPaymentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONRATIONALE: {
          if ("layout/dialog_permission_rationale_0".equals(tag)) {
            return new DialogPermissionRationaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_rationale is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRATEAPP: {
          if ("layout/dialog_rate_app_0".equals(tag)) {
            return new DialogRateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_app is invalid. Received: " + tag);
        }
        // dialog_rate_app_not_happy and dialog_rate_app are separate cases; a view tagged for one
        // and passed with the other's layout ID throws IllegalArgumentException rather than
        // getting the other binding.
        case  LAYOUT_DIALOGRATEAPPNOTHAPPY: {
          if ("layout/dialog_rate_app_not_happy_0".equals(tag)) {
            return new DialogRateAppNotHappyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_app_not_happy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWOOPTIONS: {
          if ("layout/dialog_two_options_0".equals(tag)) {
            return new DialogTwoOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_options is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILEDIALOG: {
          if ("layout/edit_profile_dialog_0".equals(tag)) {
            return new EditProfileDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTS: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        // fragment_contacts_list is matched separately from fragment_contacts at 33; the two tags
        // differ only by the _list part, and the comparison is exact.
        case  LAYOUT_FRAGMENTCONTACTSLIST: {
          if ("layout/fragment_contacts_list_0".equals(tag)) {
            return new FragmentContactsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPAD: {
          if ("layout/fragment_keypad_0".equals(tag)) {
            return new FragmentKeypadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATPRODUCTSUMMARY: {
          if ("layout/fragment_mat_product_summary_0".equals(tag)) {
            return new FragmentMatProductSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mat_product_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATSELECTDESTINATION: {
          if ("layout/fragment_mat_select_destination_0".equals(tag)) {
            return new FragmentMatSelectDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mat_select_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATSELECTPRODUCT: {
          if ("layout/fragment_mat_select_product_0".equals(tag)) {
            return new FragmentMatSelectProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mat_select_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATSELECTPROVIDER: {
          if ("layout/fragment_mat_select_provider_0".equals(tag)) {
            return new FragmentMatSelectProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mat_select_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTS: {
          if ("layout/fragment_recents_0".equals(tag)) {
            return new FragmentRecentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recents is invalid. Received: " + tag);
        }
        case  LAYOUT_HELPSUPPORTDIALOG: {
          if ("layout/help_support_dialog_0".equals(tag)) {
            return new HelpSupportDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_support_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAMOUNT: {
          if ("layout/item_amount_0".equals(tag)) {
            return new ItemAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTRECENTCALL: {
          if ("layout/item_contact_recent_call_0".equals(tag)) {
            return new ItemContactRecentCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_recent_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTMETHOD: {
          if ("layout/item_payment_method_0".equals(tag)) {
            return new ItemPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONENUMBER: {
          if ("layout/item_phone_number_0".equals(tag)) {
            return new ItemPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPINNER: {
          if ("layout/item_spinner_0".equals(tag)) {
            return new ItemSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPULSATEFEEDITEM: {
          if ("layout/layout_pulsate_feed_item_0".equals(tag)) {
            return new LayoutPulsateFeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pulsate_feed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATHELPDIALOG: {
          if ("layout/mat_help_dialog_0".equals(tag)) {
            return new MatHelpDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mat_help_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RCVITEMCOUNTRY: {
          if ("layout/rcv_item_country_0".equals(tag)) {
            return new RcvItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rcv_item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSDIALOG: {
          if ("layout/settings_dialog_0".equals(tag)) {
            return new SettingsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCONTACT: {
          if ("layout/view_holder_contact_0".equals(tag)) {
            return new ViewHolderContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMATCONTACT: {
          if ("layout/view_holder_mat_contact_0".equals(tag)) {
            return new ViewHolderMatContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_mat_contact is invalid. Received: " + tag);
        }
        // view_holder_mat_contact_number and view_holder_mat_contact at 54 are separate cases with
        // separate binding classes, again told apart only by the full tag text.
        case  LAYOUT_VIEWHOLDERMATCONTACTNUMBER: {
          if ("layout/view_holder_mat_contact_number_0".equals(tag)) {
            return new ViewHolderMatContactNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_mat_contact_number is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMATCOUNTRY: {
          if ("layout/view_holder_mat_country_0".equals(tag)) {
            return new ViewHolderMatCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_mat_country is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMATPRODUCT: {
          if ("layout/view_holder_mat_product_0".equals(tag)) {
            return new ViewHolderMatProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_mat_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMATPRODUCTCATEGORY: {
          if ("layout/view_holder_mat_product_category_0".equals(tag)) {
            return new ViewHolderMatProductCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_mat_product_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMATPROVIDER: {
          if ("layout/view_holder_mat_provider_0".equals(tag)) {
            return new ViewHolderMatProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_mat_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERTOPCONTACT: {
          if ("layout/view_holder_top_contact_0".equals(tag)) {
            return new ViewHolderTopContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_top_contact is invalid. Received: " + tag);
        }
        // These last three tags use viewholder without an underscore, as in their layout names, so
        // they cannot be confused with the view_holder_ tags above; their classes start with
        // Viewholder to match.
        case  LAYOUT_VIEWHOLDERRECENTSIMPLE: {
          if ("layout/viewholder_recent_simple_0".equals(tag)) {
            return new ViewholderRecentSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_recent_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERRECENTCALL: {
          if ("layout/viewholder_recentcall_0".equals(tag)) {
            return new ViewholderRecentcallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_recentcall is invalid. Received: " + tag);
        }
        // Last of the 63 cases; every case either returns a new binding or throws, so none falls
        // through to the final return.
        case  LAYOUT_VIEWHOLDERRECENTMAT: {
          if ("layout/viewholder_recentmat_0".equals(tag)) {
            return new ViewholderRecentmatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_recentmat is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP, since each known ID
    // ends inside its case.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. A null or empty array yields null
   * at once, before the lookup, so the views[0] read below never meets an empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: an unknown layout ID gives 0 and ends in null
    // without any view being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view control passes
      // straight to the final return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout ID through InnerLayoutIdLookup. A null tag and a
   * tag not in the table both give 0, the value Android uses for no resource.
   */
  @Override
  public int getLayoutId(String tag) {
    // With a null tag the method returns before InnerLayoutIdLookup is touched, so its table is
    // not built for that call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs its static block, filling all 63 tag
    // entries. Values are boxed, so a miss comes back as null rather than 0. Example:
    // layout/fragment_home_0 returns R.layout.fragment_home, while fragment_home without the
    // layout/ prefix and _0 suffix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes a hit; a miss becomes 0 here, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under a numeric property ID in InnerBrLookup: 3 gives balance and 0
   * gives _all. Any ID outside 0 to 114, negative ones included, comes back as null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like the layout tag table, InnerBrLookup is built by its static initializer on the first
    // call that reads sKeys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that the data binding runtime consults alongside this one. A new list
   * is built on each call, sized for its single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library mapper from androidx.databinding.library.baseAdapters is
    // created on each call; this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the ID-to-name table for convertBrIdToString in a nested class, so, by Java class
   * initialization rules, the table is built the first time sKeys is read rather than when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 115 matches the 115 keys written below, 0 through 114 with no gaps, so the array
     * does not need to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(115);

    static {
      // All 115 names, _all included, are stored in ascending character-code order, with uppercase
      // letters and underscores sorting by code: callUsNumber comes before callsSelected, and
      // referralIconRes before referral_code. Each ID is written once, so no entry overwrites
      // another.
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptedTerms");
      sKeys.put(2, "autoTopUpData");
      sKeys.put(3, "balance");
      sKeys.put(4, "black");
      sKeys.put(5, "bottomTextRed");
      sKeys.put(6, "call");
      sKeys.put(7, "callContact");
      sKeys.put(8, "callType");
      sKeys.put(9, "callUsNumber");
      sKeys.put(10, "callsSelected");
      sKeys.put(11, "categoryName");
      sKeys.put(12, "confirmed");
      sKeys.put(13, "contact");
      sKeys.put(14, "country");
      sKeys.put(15, "countryFlagUrl");
      sKeys.put(16, "dataAvailable");
      sKeys.put(17, "desc");
      sKeys.put(18, "description");
      sKeys.put(19, "disconnected");
      sKeys.put(20, "display");
      sKeys.put(21, "displayNumber");
      sKeys.put(22, "email");
      sKeys.put(23, "errorBadNumber");
      sKeys.put(24, "errorDialingCode");
      sKeys.put(25, "expanded");
      sKeys.put(26, "formattedPrice");
      sKeys.put(27, "fromKeypad");
      sKeys.put(28, "hasActivation");
      sKeys.put(29, "hasActivationPin");
      sKeys.put(30, "hasActivationSerial");
      sKeys.put(31, "hasActivationText");
      sKeys.put(32, "hasCallsEntries");
      sKeys.put(33, "hasContactsPermission");
      sKeys.put(34, "hasHistoryCalls");
      sKeys.put(35, "hasHistoryMats");
      sKeys.put(36, "hasMatsEntries");
      sKeys.put(37, "hasPaymentOptions");
      sKeys.put(38, "hasProducts");
      sKeys.put(39, "hasProviders");
      sKeys.put(40, "hasResults");
      sKeys.put(41, "hasTop5");
      sKeys.put(42, "hideCallIcon");
      sKeys.put(43, "hideReferralCodeSection");
      sKeys.put(44, "historyExpanded");
      sKeys.put(45, "historyToggle");
      sKeys.put(46, "imageUrl");
      sKeys.put(47, "inEditMode");
      sKeys.put(48, "isCallsTab");
      sKeys.put(49, "isDataCall");
      // isEnabled at 50 and isExpanded at 51 are separate IDs from the plain expanded at 25; names
      // that differ by a prefix or one letter each get their own number.
      sKeys.put(50, "isEnabled");
      sKeys.put(51, "isExpanded");
      sKeys.put(52, "isFirstForTheDay");
      sKeys.put(53, "isFirstItem");
      sKeys.put(54, "isLastItem");
      sKeys.put(55, "isMarketing");
      sKeys.put(56, "isMute");
      sKeys.put(57, "isSelected");
      sKeys.put(58, "isSelectedContacts");
      sKeys.put(59, "isSpeaker");
      sKeys.put(60, "isSuccess");
      sKeys.put(61, "keypadShown");
      sKeys.put(62, "matProduct");
      sKeys.put(63, "message");
      sKeys.put(64, "messageBonusResponse");
      sKeys.put(65, "needsActivation");
      sKeys.put(66, "negative");
      sKeys.put(67, "number");
      sKeys.put(68, "openHoursText");
      sKeys.put(69, "phoneNumber");
      sKeys.put(70, "pm");
      sKeys.put(71, "positive");
      sKeys.put(72, "postSuccessIsEnabled");
      sKeys.put(73, "promo");
      sKeys.put(74, "promoCodeApplyEnabled");
      sKeys.put(75, "promoCodeErrorMessage");
      sKeys.put(76, "provider");
      sKeys.put(77, "pstnAvailable");
      sKeys.put(78, "rate");
      sKeys.put(79, "recentCall");
      sKeys.put(80, "recentCallDestinationPhoneNumber");
      sKeys.put(81, "recentMat");
      sKeys.put(82, "recentMatPhoneNumber");
      sKeys.put(83, "red");
      sKeys.put(84, "referralBackgroundRes");
      sKeys.put(85, "referralIconRes");
      // Names are stored exactly as written, so referral_code and the reward_banner_ entries keep
      // their underscores while most others are camel case; convertBrIdToString returns the string
      // unchanged.
      sKeys.put(86, "referral_code");
      sKeys.put(87, "remaining");
      sKeys.put(88, "reward_banner_description");
      sKeys.put(89, "reward_banner_title");
      sKeys.put(90, "ringing");
      sKeys.put(91, "selectedCountry");
      sKeys.put(92, "selectedNumber");
      sKeys.put(93, "selectedPhoneNumber");
      sKeys.put(94, "selectedProduct");
      sKeys.put(95, "selectedProvider");
      sKeys.put(96, "selectedTabIndex");
      sKeys.put(97, "shouldShowAutoTopup");
      sKeys.put(98, "shouldShowClose");
      sKeys.put(99, "shouldShowMat");
      sKeys.put(100, "shouldShowMgm");
      sKeys.put(101, "showReferralPopup");
      sKeys.put(102, "simpleView");
      sKeys.put(103, "stateContactsList");
      sKeys.put(104, "status");
      sKeys.put(105, "storedAt");
      sKeys.put(106, "success");
      sKeys.put(107, "textColorRed");
      sKeys.put(108, "timerfinished");
      sKeys.put(109, "title");
      sKeys.put(110, "type");
      sKeys.put(111, "typed");
      sKeys.put(112, "version");
      sKeys.put(113, "wcFormat");
      // 114 is the highest ID; any larger ID makes convertBrIdToString return null.
      sKeys.put(114, "wifiAvailable");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, the reverse of the pairing that getDataBinder checks:
   * each key is the exact tag string one of its cases expects, and each value is the R.layout ID
   * whose internal number selects that case. Being nested, it is built only on the first read of
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Created with capacity 63 for the 63 tags. Keys are compared with String.equals, so case and
     * punctuation in a tag must match exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Every key has the same form, layout/ then the layout name then _0, and must stay identical
      // to the literal in the matching case of getDataBinder; if the two differed, getLayoutId
      // would name a layout whose binding then rejects the same tag.
      sKeys.put("layout/activity_add_credit_0", R.layout.activity_add_credit);
      sKeys.put("layout/activity_add_payment_method_0", R.layout.activity_add_payment_method);
      sKeys.put("layout/activity_call_0", R.layout.activity_call);
      sKeys.put("layout/activity_change_call_type_0", R.layout.activity_change_call_type);
      sKeys.put("layout/activity_contact_details_0", R.layout.activity_contact_details);
      sKeys.put("layout/activity_marketing_opt_in_0", R.layout.activity_marketing_opt_in);
      sKeys.put("layout/activity_mat_0", R.layout.activity_mat);
      sKeys.put("layout/activity_mgm_0", R.layout.activity_mgm);
      sKeys.put("layout/activity_mgm_intro_0", R.layout.activity_mgm_intro);
      sKeys.put("layout/activity_nav_0", R.layout.activity_nav);
      sKeys.put("layout/activity_no_internet_0", R.layout.activity_no_internet);
      sKeys.put("layout/activity_payment_options_0", R.layout.activity_payment_options);
      sKeys.put("layout/activity_set_up_0", R.layout.activity_set_up);
      sKeys.put("layout/activity_verify_0", R.layout.activity_verify);
      sKeys.put("layout/deleteacc_dialog_0", R.layout.deleteacc_dialog);
      sKeys.put("layout/dialog_add_payment_method_result_0", R.layout.dialog_add_payment_method_result);
      sKeys.put("layout/dialog_back_0", R.layout.dialog_back);
      sKeys.put("layout/dialog_change_call_type_0", R.layout.dialog_change_call_type);
      sKeys.put("layout/dialog_contact_phone_no_selector_0", R.layout.dialog_contact_phone_no_selector);
      sKeys.put("layout/dialog_contact_phone_no_selector_row_0", R.layout.dialog_contact_phone_no_selector_row);
      sKeys.put("layout/dialog_free_credit_success_0", R.layout.dialog_free_credit_success);
      sKeys.put("layout/dialog_go_to_settings_0", R.layout.dialog_go_to_settings);
      sKeys.put("layout/dialog_insuff_balance_0", R.layout.dialog_insuff_balance);
      sKeys.put("layout/dialog_invalid_number_0", R.layout.dialog_invalid_number);
      sKeys.put("layout/dialog_mat_result_0", R.layout.dialog_mat_result);
      sKeys.put("layout/dialog_payment_options_menu_0", R.layout.dialog_payment_options_menu);
      sKeys.put("layout/dialog_payment_result_0", R.layout.dialog_payment_result);
      sKeys.put("layout/dialog_permission_rationale_0", R.layout.dialog_permission_rationale);
      sKeys.put("layout/dialog_rate_app_0", R.layout.dialog_rate_app);
      sKeys.put("layout/dialog_rate_app_not_happy_0", R.layout.dialog_rate_app_not_happy);
      sKeys.put("layout/dialog_two_options_0", R.layout.dialog_two_options);
      sKeys.put("layout/edit_profile_dialog_0", R.layout.edit_profile_dialog);
      sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      sKeys.put("layout/fragment_contacts_list_0", R.layout.fragment_contacts_list);
      // Round trip: getLayoutId on layout/fragment_home_0 gives R.layout.fragment_home, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 35, whose case accepts this same tag and builds
      // FragmentHomeBindingImpl.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_keypad_0", R.layout.fragment_keypad);
      sKeys.put("layout/fragment_mat_product_summary_0", R.layout.fragment_mat_product_summary);
      sKeys.put("layout/fragment_mat_select_destination_0", R.layout.fragment_mat_select_destination);
      sKeys.put("layout/fragment_mat_select_product_0", R.layout.fragment_mat_select_product);
      sKeys.put("layout/fragment_mat_select_provider_0", R.layout.fragment_mat_select_provider);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_recents_0", R.layout.fragment_recents);
      sKeys.put("layout/help_support_dialog_0", R.layout.help_support_dialog);
      sKeys.put("layout/item_amount_0", R.layout.item_amount);
      sKeys.put("layout/item_contact_recent_call_0", R.layout.item_contact_recent_call);
      sKeys.put("layout/item_payment_method_0", R.layout.item_payment_method);
      sKeys.put("layout/item_phone_number_0", R.layout.item_phone_number);
      sKeys.put("layout/item_spinner_0", R.layout.item_spinner);
      sKeys.put("layout/layout_pulsate_feed_item_0", R.layout.layout_pulsate_feed_item);
      sKeys.put("layout/mat_help_dialog_0", R.layout.mat_help_dialog);
      sKeys.put("layout/rcv_item_country_0", R.layout.rcv_item_country);
      sKeys.put("layout/settings_dialog_0", R.layout.settings_dialog);
      sKeys.put("layout/view_holder_contact_0", R.layout.view_holder_contact);
      sKeys.put("layout/view_holder_mat_contact_0", R.layout.view_holder_mat_contact);
      sKeys.put("layout/view_holder_mat_contact_number_0", R.layout.view_holder_mat_contact_number);
      sKeys.put("layout/view_holder_mat_country_0", R.layout.view_holder_mat_country);
      sKeys.put("layout/view_holder_mat_product_0", R.layout.view_holder_mat_product);
      sKeys.put("layout/view_holder_mat_product_category_0", R.layout.view_holder_mat_product_category);
      sKeys.put("layout/view_holder_mat_provider_0", R.layout.view_holder_mat_provider);
      sKeys.put("layout/view_holder_top_contact_0", R.layout.view_holder_top_contact);
      sKeys.put("layout/viewholder_recent_simple_0", R.layout.viewholder_recent_simple);
      sKeys.put("layout/viewholder_recentcall_0", R.layout.viewholder_recentcall);
      // Last of the 63 tag entries, matching case LAYOUT_VIEWHOLDERRECENTMAT; each layout listed
      // in INTERNAL_LAYOUT_ID_LOOKUP has exactly one tag here.
      sKeys.put("layout/viewholder_recentmat_0", R.layout.viewholder_recentmat);
    }
  }
}
