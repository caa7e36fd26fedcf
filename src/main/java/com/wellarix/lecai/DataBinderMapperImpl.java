/*
 * Connects fifteen of the app's layouts to their generated binding classes and translates binding
 * variable ids back to names. A static SparseIntArray turns each R.layout id into a small local
 * constant from 1 to 15. getDataBinder switches on that constant and checks the root view's tag
 * string before it builds the matching BindingImpl. getLayoutId goes the other way, from a tag
 * string to an R.layout id, through a HashMap in a nested class. convertBrIdToString reads names
 * that match the BR constants. collectDependencies hands back the mappers of six library modules.
 * The tables are filled in static initializers and are only read after that.
 */
package com.wellarix.lecai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wellarix.lecai.databinding.ActivityFindPwdBindingImpl;
import com.wellarix.lecai.databinding.ActivityInitBindingImpl;
import com.wellarix.lecai.databinding.ActivityLoginHomeBindingImpl;
import com.wellarix.lecai.databinding.ActivityMainBindingImpl;
import com.wellarix.lecai.databinding.ActivityNetworkErrorBindingImpl;
import com.wellarix.lecai.databinding.ActivityPriWebBindingImpl;
import com.wellarix.lecai.databinding.ActivityPushUrlBindingImpl;
import com.wellarix.lecai.databinding.ActivityResetPwdBindingImpl;
import com.wellarix.lecai.databinding.ActivitySendCodeBindingImpl;
import com.wellarix.lecai.databinding.ActivitySettingBindingImpl;
import com.wellarix.lecai.databinding.ActivityTestBindingImpl;
import com.wellarix.lecai.databinding.ActivityWebBindingImpl;
import com.wellarix.lecai.databinding.ItemChooseCompanyBindingImpl;
import com.wellarix.lecai.databinding.ItemMainTenantBindingImpl;
import com.wellarix.lecai.databinding.PopChooseCompanyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not registered here and the checks for a value above zero rely on it.
   */
  private static final int LAYOUT_ACTIVITYFINDPWD = 1;

  private static final int LAYOUT_ACTIVITYINIT = 2;

  private static final int LAYOUT_ACTIVITYLOGINHOME = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYNETWORKERROR = 5;

  private static final int LAYOUT_ACTIVITYPRIWEB = 6;

  private static final int LAYOUT_ACTIVITYPUSHURL = 7;

  private static final int LAYOUT_ACTIVITYRESETPWD = 8;

  private static final int LAYOUT_ACTIVITYSENDCODE = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 10;

  private static final int LAYOUT_ACTIVITYTEST = 11;

  private static final int LAYOUT_ACTIVITYWEB = 12;

  private static final int LAYOUT_ITEMCHOOSECOMPANY = 13;

  private static final int LAYOUT_ITEMMAINTENANT = 14;

  private static final int LAYOUT_POPCHOOSECOMPANY = 15;

  /**
   * Keys are R.layout values and values are the local constants. For example,
   * R.layout.activity_main, 2131492913, maps to 4. The capacity of 15 equals the number of entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Only these fifteen layouts are registered. Other R.layout ids, such as dialog_app_update or
    // pop_init, look up as 0 and get no binding from this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pwd, LAYOUT_ACTIVITYFINDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_init, LAYOUT_ACTIVITYINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_home, LAYOUT_ACTIVITYLOGINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_error, LAYOUT_ACTIVITYNETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pri_web, LAYOUT_ACTIVITYPRIWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_url, LAYOUT_ACTIVITYPUSHURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_code, LAYOUT_ACTIVITYSENDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_company, LAYOUT_ITEMCHOOSECOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_tenant, LAYOUT_ITEMMAINTENANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_choose_company, LAYOUT_POPCHOOSECOMPANY);
  }

  /**
   * Resolves a single-root layout: it looks up the local constant, requires a tag on the root
   * view, then returns a new binding only if the tag is exactly the expected string. It returns
   * null for layouts that are not registered.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unregistered layoutId the lookup yields 0, the block is skipped and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts. A registered layout whose root view has no
      // tag fails with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only "layout/<name>_0". For example, layoutId R.layout.activity_main
      // gives 4 and lands on LAYOUT_ACTIVITYMAIN. A tag of "layout/activity_main_0" builds
      // ActivityMainBindingImpl, while "layout/activity_main_1" throws IllegalArgumentException
      // naming activity_main.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFINDPWD: {
          // The comparison is equals on a String literal, so a tag that is not a String never
          // matches and also leads to the throw.
          if ("layout/activity_find_pwd_0".equals(tag)) {
            return new ActivityFindPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINIT: {
          if ("layout/activity_init_0".equals(tag)) {
            return new ActivityInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_init is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINHOME: {
          if ("layout/activity_login_home_0".equals(tag)) {
            return new ActivityLoginHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKERROR: {
          if ("layout/activity_network_error_0".equals(tag)) {
            return new ActivityNetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIWEB: {
          if ("layout/activity_pri_web_0".equals(tag)) {
            return new ActivityPriWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pri_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHURL: {
          if ("layout/activity_push_url_0".equals(tag)) {
            return new ActivityPushUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPWD: {
          if ("layout/activity_reset_pwd_0".equals(tag)) {
            return new ActivityResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDCODE: {
          if ("layout/activity_send_code_0".equals(tag)) {
            return new ActivitySendCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSECOMPANY: {
          if ("layout/item_choose_company_0".equals(tag)) {
            return new ItemChooseCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINTENANT: {
          if ("layout/item_main_tenant_0".equals(tag)) {
            return new ItemMainTenantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_tenant is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCHOOSECOMPANY: {
          if ("layout/pop_choose_company_0".equals(tag)) {
            return new PopChooseCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_choose_company is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in the table, because every case either returns or
    // throws.
    return null;
  }

  /**
   * The multi-view variant returns null for a null or empty array and for unregistered layouts.
   * For a registered layout it throws if the first view has no tag, and otherwise it still returns
   * null, because it has no switch that builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of any further views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. A null tag or an unknown tag gives 0. For
   * example, "layout/activity_web_0" gives R.layout.activity_web, which is 2131492921.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary guards the unboxing: returning tmpVal directly would throw a
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, so 4 gives "vm" and 5 gives null,
    // which is passed straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added. Each call builds a new list of new
    // mapper instances, so nothing is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.wynsbin.vciv.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the same id-to-name pairs as the BR constants, 0 to 4. A variable added to BR needs a
   * matching entry here, or its id converts to null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "item");
      sKeys.put(3, "pop");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag. Each key must equal the literal checked in
   * the matching getDataBinder case; otherwise getLayoutId would accept a tag that getDataBinder
   * rejects, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_find_pwd_0", R.layout.activity_find_pwd);
      sKeys.put("layout/activity_init_0", R.layout.activity_init);
      sKeys.put("layout/activity_login_home_0", R.layout.activity_login_home);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_network_error_0", R.layout.activity_network_error);
      sKeys.put("layout/activity_pri_web_0", R.layout.activity_pri_web);
      sKeys.put("layout/activity_push_url_0", R.layout.activity_push_url);
      sKeys.put("layout/activity_reset_pwd_0", R.layout.activity_reset_pwd);
      sKeys.put("layout/activity_send_code_0", R.layout.activity_send_code);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/item_choose_company_0", R.layout.item_choose_company);
      sKeys.put("layout/item_main_tenant_0", R.layout.item_main_tenant);
      sKeys.put("layout/pop_choose_company_0", R.layout.pop_choose_company);
    }
  }
}
