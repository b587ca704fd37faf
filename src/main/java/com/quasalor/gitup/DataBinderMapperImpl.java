/*
 * Picks the binding class for an inflated layout and converts between layout tags, layout resource
 * ids and bindable property ids. getDataBinder first maps the resource id to a local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, then requires the root view's tag to name the exact layout
 * file, taking the landscape class when the tag begins with layout-land. getLayoutId and
 * convertBrIdToString read two tables kept in nested holder classes that are built on first use.
 * collectDependencies returns one further mapper, from the base adapters library.
 */
package com.quasalor.gitup;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.quasalor.gitup.databinding.ActivityAlbumBindingImpl;
import com.quasalor.gitup.databinding.ActivityAlbumLargePictureBindingImpl;
import com.quasalor.gitup.databinding.ActivityLiveviewBindingImpl;
import com.quasalor.gitup.databinding.ActivityLiveviewBindingLandImpl;
import com.quasalor.gitup.databinding.ActivitySettingsBindingImpl;
import com.quasalor.gitup.databinding.CommonSetupItemBindingImpl;
import com.quasalor.gitup.databinding.ContentAlbumBindingImpl;
import com.quasalor.gitup.databinding.ContentAlbumLargeBindingImpl;
import com.quasalor.gitup.databinding.ContentLiveviewBindingImpl;
import com.quasalor.gitup.databinding.ContentLiveviewBindingLandImpl;
import com.quasalor.gitup.databinding.ContentSettingsBindingImpl;
import com.quasalor.gitup.databinding.ItemAlbumBindingImpl;
import com.quasalor.gitup.databinding.ItemMenuBindingImpl;
import com.quasalor.gitup.databinding.ItemSliderViewBindingImpl;
import com.quasalor.gitup.databinding.MenuChangePhotoModeBindingImpl;
import com.quasalor.gitup.databinding.MenuChangeVideoModeBindingImpl;
import com.quasalor.gitup.databinding.MenuPhotoNormalBindingImpl;
import com.quasalor.gitup.databinding.MenuPhotoSelftimerBindingImpl;
import com.quasalor.gitup.databinding.MenuPhotoTimelapseBindingImpl;
import com.quasalor.gitup.databinding.MenuVideoTimeLapseBindingImpl;
import com.quasalor.gitup.databinding.TitlebarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the resource id is not one of these nineteen layouts.
   */
  private static final int LAYOUT_ACTIVITYALBUM = 1;

  private static final int LAYOUT_ACTIVITYALBUMLARGEPICTURE = 2;

  private static final int LAYOUT_ACTIVITYLIVEVIEW = 3;

  private static final int LAYOUT_ACTIVITYSETTINGS = 4;

  private static final int LAYOUT_COMMONSETUPITEM = 5;

  private static final int LAYOUT_CONTENTALBUM = 6;

  private static final int LAYOUT_CONTENTALBUMLARGE = 7;

  private static final int LAYOUT_CONTENTLIVEVIEW = 8;

  private static final int LAYOUT_CONTENTSETTINGS = 9;

  private static final int LAYOUT_ITEMALBUM = 10;

  private static final int LAYOUT_ITEMMENU = 11;

  private static final int LAYOUT_ITEMSLIDERVIEW = 12;

  private static final int LAYOUT_MENUCHANGEPHOTOMODE = 13;

  private static final int LAYOUT_MENUCHANGEVIDEOMODE = 14;

  private static final int LAYOUT_MENUPHOTONORMAL = 15;

  private static final int LAYOUT_MENUPHOTOSELFTIMER = 16;

  private static final int LAYOUT_MENUPHOTOTIMELAPSE = 17;

  private static final int LAYOUT_MENUVIDEOTIMELAPSE = 18;

  private static final int LAYOUT_TITLEBAR = 19;

  /**
   * Keys are R.layout ids and values the LAYOUT_ constants; filled once in the static block below
   * when the class is initialised, with capacity for the nineteen entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // A layout with a landscape variant still appears once here, because both variants share one
    // resource id; the variant is told apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_large_picture, LAYOUT_ACTIVITYALBUMLARGEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liveview, LAYOUT_ACTIVITYLIVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_setup_item, LAYOUT_COMMONSETUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_album, LAYOUT_CONTENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_album_large, LAYOUT_CONTENTALBUMLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_liveview, LAYOUT_CONTENTLIVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_settings, LAYOUT_CONTENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slider_view, LAYOUT_ITEMSLIDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_change_photo_mode, LAYOUT_MENUCHANGEPHOTOMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_change_video_mode, LAYOUT_MENUCHANGEVIDEOMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_photo_normal, LAYOUT_MENUPHOTONORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_photo_selftimer, LAYOUT_MENUPHOTOSELFTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_photo_timelapse, LAYOUT_MENUPHOTOTIMELAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_video_time_lapse, LAYOUT_MENUVIDEOTIMELAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titlebar, LAYOUT_TITLEBAR);
  }

  /**
   * Returns the binding for a layout with a single root view, null for a layout id this mapper
   * does not know, and throws for a known layout whose tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gives 0, skips the whole block and ends in return null instead of an
    // exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout the tag is required, since it is the only thing that selects between
      // variants.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout file, compared with equals, so
      // a misspelt tag or a tag that is not a String throws IllegalArgumentException quoting the
      // received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUM: {
          if("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUMLARGEPICTURE: {
          if("layout/activity_album_large_picture_0".equals(tag)) {
            return new ActivityAlbumLargePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_large_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEVIEW: {
          // Two tags are accepted: layout-land selects the Land binding and layout the portrait
          // one; both tests are exact matches, so their order does not change the result.
          if("layout-land/activity_liveview_0".equals(tag)) {
            return new ActivityLiveviewBindingLandImpl(component, view);
          }
          if("layout/activity_liveview_0".equals(tag)) {
            return new ActivityLiveviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liveview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSETUPITEM: {
          if("layout/common_setup_item_0".equals(tag)) {
            return new CommonSetupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_setup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTALBUM: {
          if("layout/content_album_0".equals(tag)) {
            return new ContentAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_album is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTALBUMLARGE: {
          if("layout/content_album_large_0".equals(tag)) {
            return new ContentAlbumLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_album_large is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLIVEVIEW: {
          // Example: layoutId R.layout.content_liveview with tag layout-land/content_liveview_0
          // maps to 8, fails this first test, matches the next and returns
          // ContentLiveviewBindingLandImpl.
          if("layout/content_liveview_0".equals(tag)) {
            return new ContentLiveviewBindingImpl(component, view);
          }
          if("layout-land/content_liveview_0".equals(tag)) {
            return new ContentLiveviewBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_liveview is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSETTINGS: {
          if("layout/content_settings_0".equals(tag)) {
            return new ContentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUM: {
          if("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLIDERVIEW: {
          if("layout/item_slider_view_0".equals(tag)) {
            return new ItemSliderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slider_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUCHANGEPHOTOMODE: {
          if("layout/menu_change_photo_mode_0".equals(tag)) {
            return new MenuChangePhotoModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_change_photo_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUCHANGEVIDEOMODE: {
          if("layout/menu_change_video_mode_0".equals(tag)) {
            return new MenuChangeVideoModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_change_video_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUPHOTONORMAL: {
          if("layout/menu_photo_normal_0".equals(tag)) {
            return new MenuPhotoNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_photo_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUPHOTOSELFTIMER: {
          if("layout/menu_photo_selftimer_0".equals(tag)) {
            return new MenuPhotoSelftimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_photo_selftimer is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUPHOTOTIMELAPSE: {
          if("layout/menu_photo_timelapse_0".equals(tag)) {
            return new MenuPhotoTimelapseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_photo_timelapse is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUVIDEOTIMELAPSE: {
          if("layout/menu_video_time_lapse_0".equals(tag)) {
            return new MenuVideoTimeLapseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_video_time_lapse is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if("layout/titlebar_0".equals(tag)) {
            return new TitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for titlebar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, since every one of the nineteen cases
    // either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts with several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a known layout whose first view has a tag, control falls
      // through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag to its R.layout id, and gives 0 for a null or unknown
   * tag. Example: layout-land/activity_liveview_0 and layout/activity_liveview_0 both give
   * R.layout.activity_liveview, so orientation is not carried by the result.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises that holder class and builds its
    // map; a missing key gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 7 or any negative id, and that
    // null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one newly created mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class shares the simple name DataBinderMapperImpl with this
    // one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: by Java class initialisation rules, its table is filled only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 6 repeat the constants in BR with the same names, so any change there must be
     * mirrored here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "a");
      sKeys.put(2, "file");
      sKeys.put(3, "thumbPath");
      sKeys.put(4, "resolution");
      sKeys.put(5, "url");
      sKeys.put(6, "selected");
    }
  }

  /**
   * Holder class for the tag-to-resource table; it is filled only when getLayoutId first reads
   * sKeys with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 21 entries for nineteen layouts because activity_liveview and content_liveview
     * each have a portrait and a landscape tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_album_large_picture_0", R.layout.activity_album_large_picture);
      // This tag and the next both map to R.layout.activity_liveview, which is why tags, not ids,
      // must choose the binding class.
      sKeys.put("layout-land/activity_liveview_0", R.layout.activity_liveview);
      sKeys.put("layout/activity_liveview_0", R.layout.activity_liveview);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/common_setup_item_0", R.layout.common_setup_item);
      sKeys.put("layout/content_album_0", R.layout.content_album);
      sKeys.put("layout/content_album_large_0", R.layout.content_album_large);
      sKeys.put("layout/content_liveview_0", R.layout.content_liveview);
      sKeys.put("layout-land/content_liveview_0", R.layout.content_liveview);
      sKeys.put("layout/content_settings_0", R.layout.content_settings);
      sKeys.put("layout/item_album_0", R.layout.item_album);
      sKeys.put("layout/item_menu_0", R.layout.item_menu);
      sKeys.put("layout/item_slider_view_0", R.layout.item_slider_view);
      sKeys.put("layout/menu_change_photo_mode_0", R.layout.menu_change_photo_mode);
      sKeys.put("layout/menu_change_video_mode_0", R.layout.menu_change_video_mode);
      sKeys.put("layout/menu_photo_normal_0", R.layout.menu_photo_normal);
      sKeys.put("layout/menu_photo_selftimer_0", R.layout.menu_photo_selftimer);
      sKeys.put("layout/menu_photo_timelapse_0", R.layout.menu_photo_timelapse);
      sKeys.put("layout/menu_video_time_lapse_0", R.layout.menu_video_time_lapse);
      sKeys.put("layout/titlebar_0", R.layout.titlebar);
    }
  }
}
