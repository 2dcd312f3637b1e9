/*
 * Maps layout resource ids to data-binding classes for the binding runtime. A static table turns
 * each of the five layouts into a local index from 1 to 5. getDataBinder looks up that index,
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding. getLayoutId goes the other way, from tag to resource id, and collectDependencies adds
 * the library's base-adapter mapper alongside this one.
 */
package com.welsavio.dralelor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.welsavio.dralelor.databinding.ActivityMainBinding;
import com.welsavio.dralelor.databinding.DashboardBinding;
import com.welsavio.dralelor.databinding.FragmentMainBinding;
import com.welsavio.dralelor.databinding.FragmentScanningBinding;
import com.welsavio.dralelor.databinding.FragmentSettingBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local indexes 1 to 5; SparseIntArray.get returns 0
   * for an unknown key, which both getDataBinder overloads treat as a layout this mapper does not
   * handle.
   */
  public static final SparseIntArray layoutIds;
  
  static  {
    SparseIntArray sparseIntArray = new SparseIntArray(5);
    layoutIds = sparseIntArray;
    sparseIntArray.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.fragment_device, 2);
    layoutIds.put(R.layout.fragment_main, 3);
    layoutIds.put(R.layout.fragment_scanning, 4);
    layoutIds.put(R.layout.fragment_setting, 5);
  }
  
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_scanning yields 4, so the fourth branch runs; a layout
    // outside the table yields 0, and the method returns null without reading the view's tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag != null) {
        // The nested inequality checks act as a switch on the index. Each branch accepts only its
        // own tag and throws otherwise, so a view inflated from a different layout fails with an
        // exception instead of receiving the wrong binding class.
        if (localizedLayoutId != 1) {
          if (localizedLayoutId != 2) {
            if (localizedLayoutId != 3) {
              if (localizedLayoutId != 4) {
                if (localizedLayoutId == 5) {
                  if ("layout/fragment_setting_0".equals(tag))
                    return new FragmentSettingBinding(component, view); 
                  throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                } 
              } else {
                if ("layout/fragment_scanning_0".equals(tag))
                  return new FragmentScanningBinding(component, view); 
                throw new IllegalArgumentException("The tag for fragment_scanning is invalid. Received: " + tag);
              } 
            } else {
              if ("layout/fragment_main_0".equals(tag))
                return new FragmentMainBinding(component, view); 
              throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            } 
          } else {
            // The fragment_device layout is bound by DashboardBinding, not by a class named after
            // the layout.
            if ("layout/fragment_device_0".equals(tag))
              return new DashboardBinding(component, view); 
            throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
          } 
        } else {
          if ("layout/activity_main_0".equals(tag))
            return new ActivityMainBinding(component, view); 
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        } 
      } else {
        throw new RuntimeException("view must have a tag");
      } 
    } 
    return null;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int resId) {
    // An empty array or an unknown layout returns null, while a known layout whose first view has
    // no tag still throws.
    if (views.length != 0) {
      int localizedLayoutId = layoutIds.get(resId);
      if (localizedLayoutId > 0) {
        Object tag = views[0].getTag();
        if (tag != null)
          return null; 
        throw new RuntimeException("view must have a tag");
      } 
    } 
    return null;
  }
  
  @Override
  public final int getLayoutId(String tag) {
    // The reverse of the tag checks above: the layout whose root carries this tag.
    if ("layout/activity_main_0".equals(tag))
      return R.layout.activity_main;
    if ("layout/fragment_device_0".equals(tag))
      return R.layout.fragment_device;
    if ("layout/fragment_main_0".equals(tag))
      return R.layout.fragment_main;
    if ("layout/fragment_scanning_0".equals(tag))
      return R.layout.fragment_scanning;
    if ("layout/fragment_setting_0".equals(tag))
      return R.layout.fragment_setting;
    // 0 means the tag matches none of the five layouts.
    return 0;
  }
  
  @Override
  public final String convertBrIdToString(int localId) {
    // The layouts declare no variables through BR; 0 is the compiler's "_all".
    return localId == 0 ? "_all" : null;
  }
}
